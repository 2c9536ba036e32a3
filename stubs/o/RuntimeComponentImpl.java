// Stand-in for Google datatransport's generated runtime component (not served): keeps the
// context it is built with.
package o;

import android.content.Context;

final class RuntimeComponentImpl implements RuntimeComponent {
    final Context context;

    private RuntimeComponentImpl(Context context) {
        this.context = context;
    }

    static final class Builder {
        private Context context;

        Builder(byte unused) {
        }

        Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        RuntimeComponent build() {
            return new RuntimeComponentImpl(context);
        }
    }
}
