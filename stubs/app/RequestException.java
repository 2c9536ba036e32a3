// Stand-in for the failure of a request of Firebase's cloud-messaging IPC client (not served):
// an error code with its message.
package app;

final class RequestException extends Exception {
    final int errorCode;

    RequestException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
