// Stand-in for Apache HttpCore's AbstractHttpMessage under the name the tree's CopyableBase
// extends: the message's headers and parameters, held in the served HeaderGroup and HttpParams.
package o;

import org.apache.http.message.HeaderGroup;
import org.apache.http.params.HttpParams;

public abstract class MessageBase {
    protected HeaderGroup headers = new HeaderGroup();
    protected HttpParams params;
}
