/*
 * Unchecked Android runtime exception carrying only a detail message.
 */
package o;

import android.util.AndroidRuntimeException;

final class RuntimeFailure extends AndroidRuntimeException {

    public RuntimeFailure(String detailMessage) {
        super(detailMessage);
    }

}
