package o;

import java.util.List;

/**
 * Response wrapper holding a list of items and a success flag. For example, data [a] with success
 * true prints as Data{data = '[a]',success = 'true'}.
 */
public class ContactListResponse {

    List<DataItem> data;

    boolean success;

    @Override
    public String toString() {
        return new StringBuilder()
                .append("Data{data = '").append(data).append('\'')
                .append(",success = '").append(success).append('\'')
                .append("}").toString();
    }
}
