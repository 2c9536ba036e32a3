/*
 * Scheduled for each request; when it runs, it asks the connection to time out that request by its
 * id.
 */
package app;

final class RequestTimeoutTask implements Runnable {
   private final Request request;
   private final Connection connection;

   @Override
   public final void run() {
      this.connection.timeoutRequest(this.request.id);
   }

   RequestTimeoutTask(Connection connection, Request request) {
      this.connection = connection;
      this.request = request;
   }
}
