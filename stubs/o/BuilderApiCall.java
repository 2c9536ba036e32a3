package o;

import android.os.RemoteException;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for the ApiCall that ApiCall.Builder builds: runs the builder's remote call, failing the result when it throws. */
final class BuilderApiCall<A extends Api.ClientBase, ResultT> extends ApiCall<A, ResultT> {
    private final RemoteCall<A, TaskCompletionSource<ResultT>> call;

    @SuppressWarnings("unchecked")
    BuilderApiCall(ApiCall.Builder<A, ResultT> builder, Feature[] features, boolean autoResolve, int flags) {
        super(features, autoResolve, flags);
        this.call = ApiCall.Builder.getExecutor(builder);
    }

    @Override
    protected void doExecute(A client, TaskCompletionSource<ResultT> completionSource) {
        try {
            call.accept(client, completionSource);
        } catch (RemoteException e) {
            completionSource.trySetException(e);
        }
    }
}
