/*
 * Drains a connection's pending request queue, sending each request as an IPC Message to the
 * connection's target Messenger. Each pass takes the connection's lock and stops if the state is
 * not 2. If the queue is empty it calls onIdle and stops; otherwise it moves the head request into
 * the in-flight map and schedules a 30-second timeout. Building and sending the message happens
 * outside the lock.
 */
package app;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

final class SendRequestsTask implements Runnable {
   private final Connection connection;

   @Override
   public final void run() {
      while(true) {
         Request request;
         synchronized(this.connection) {
            // Checked again on every pass, so a state change made by another thread stops the
            // drain.
            if (this.connection.state != 2) {
               return;
            }

            if (this.connection.pendingRequests.isEmpty()) {
               this.connection.onIdle();
               return;
            }

            request = this.connection.pendingRequests.poll();
            this.connection.requestsInFlight.put(request.id, request);
            // The request is registered before it is sent, so a reply or the timeout can find it
            // by id.
            this.connection.client.executor.schedule(new RequestTimeoutTask(this.connection, request), 30L, TimeUnit.SECONDS);
         }

         if (Log.isLoggable("MessengerIpcClient", 3)) {
            String description = String.valueOf(request);
            Log.d("MessengerIpcClient", (new StringBuilder(description.length() + 8)).append("Sending ").append(description).toString());
         }

         Context context = this.connection.client.appContext;
         Messenger replyTo = this.connection.messenger;
         Message message = Message.obtain();
         message.what = request.what;
         // arg1 carries the id that the in-flight map is keyed by.
         message.arg1 = request.id;
         message.replyTo = replyTo;
         Bundle bundle = new Bundle();
         bundle.putBoolean("oneWay", request.isOneWay());
         bundle.putString("pkg", context.getPackageName());
         bundle.putBundle("data", request.data);
         message.setData(bundle);

         try {
            this.connection.target.send(message);
         } catch (RemoteException e) {
            // A failed send reports code 2 to the connection, and the loop goes on; the next state
            // check decides whether to continue.
            this.connection.onFailure(2, e.getMessage());
         }
      }
   }

   SendRequestsTask(Connection connection) {
      this.connection = connection;
   }
}
