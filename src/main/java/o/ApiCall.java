/*
 * Describes one call to run against a client: subclasses run it in doExecute and report through
 * the given TaskCompletionSource, while each instance carries required features, an auto-resolve
 * switch and flags. Builder gathers the executor, features and auto-resolve setting, then build()
 * passes itself and those values to BuilderApiCall.
 */
package o;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ApiCall<A extends Api.ClientBase, ResultT> {
   private final Feature[] features;
   private final boolean autoResolve;
   private final int flags;

   public final Feature[] getFeatures() {
     return this.features;
   }

   public final int getFlags() {
     return this.flags;
   }

   public boolean isAutoResolve() {
     return this.autoResolve;
   }

   public static <A extends Api.ClientBase, ResultT> Builder<A, ResultT> builder() {
      return new Builder<>(null);
   }

   public static final class Builder<A extends Api.ClientBase, ResultT> {
      private RemoteCall<A, TaskCompletionSource<ResultT>> executor;
      private Feature[] features;
      private boolean autoResolve = true;
      private int flags = 0;

      public final ApiCall<A, ResultT> build() {
         // run(...) must be called before build(); otherwise an IllegalArgumentException is
         // thrown, while features may stay null.
         if (this.executor == null) {
            throw new IllegalArgumentException("execute parameter required");
         }
         // Builder has no setter for flags, so every built call gets 0.
         return new BuilderApiCall(this, this.features, this.autoResolve, this.flags);
      }

      public final Builder<A, ResultT> setFeatures(Feature... features) {
         this.features = features;
         return this;
      }

      public final Builder<A, ResultT> setAutoResolve(boolean autoResolve) {
         this.autoResolve = autoResolve;
         return this;
      }

      public final Builder<A, ResultT> run(RemoteCall<A, TaskCompletionSource<ResultT>> executor) {
         this.executor = executor;
         return this;
      }

      /**
       * Static accessor that reads the executor from any Builder, including a raw-typed one.
       */
      static RemoteCall getExecutor(Builder builder) {
         return builder.executor;
      }

      /**
       * The token is ignored; builder() calls this with null.
       */
      Builder(BuilderToken token) {}

      private Builder() {}
   }

   protected abstract void doExecute(A client, TaskCompletionSource<ResultT> completionSource);

   /**
    * Leaves features null and auto-resolve off, the same result the other constructor gives when
    * features is null.
    */
   @Deprecated
   public ApiCall() {
      this.features = null;
      this.autoResolve = false;
      this.flags = 0;
   }

   protected ApiCall(Feature[] features, boolean autoResolve, int flags) {
      this.features = features;
      // Auto-resolve survives only with a non-null feature array, e.g. (null, true) stores false.
      this.autoResolve = features != null && autoResolve;
      this.flags = flags;
   }
}
