/*
 * Runs one API call against a client and routes its outcome into the pending result that this
 * object itself is. Subclasses supply the call in doExecute. run wraps it so that any
 * RemoteException becomes a failed result, and a DeadObjectException is also rethrown to the
 * caller. Results arrive either through setResult, inherited from BasePendingResult, or through
 * applyResult from ResultSetter.
 */
package o;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.Preconditions;

public final class ApiMethods {
	public static abstract class ApiMethodImpl<R extends Result, A extends Api.ClientBase>
			extends BasePendingResult<R> implements
			ApiMethods.ResultSetter {
		public ApiMethodImpl(Api<?> api, GoogleApiClient googleApiClient) {
			super(Preconditions.checkNotNull(googleApiClient,
					"GoogleApiClient must not be null"));
			Preconditions.checkNotNull(api, "Api must not be null");
			// Unchecked cast: the client type A is taken on trust from the Api's key.
			clientKey = (Api.ClientKey<A>) api.getClientKey();
			this.api = api;
		}

		protected abstract void doExecute(A client) throws RemoteException;

		private final Api.ClientKey<A> clientKey;
		private final Api<?> api;

		private void failWithException(RemoteException re) {
			setFailedResult(new Status(8, re.getLocalizedMessage(), null));
		}

		public final void run(A client) throws DeadObjectException {
			try {
				doExecute(client);
				return;
			} catch (DeadObjectException localDeadObjectException) {
				// The failure is recorded before rethrowing, so waiters still get a result while
				// the caller learns the remote side is gone.
				failWithException(localDeadObjectException);
				throw localDeadObjectException;
			} catch (RemoteException localRemoteException) {
				failWithException(localRemoteException);
			}
		}

		public final void setFailedResult(Status status) {
			Preconditions.checkArgument(!status.isSuccess(),
					"Failed result must not be success");

			R localResult = createFailedResult(status);

			setResult(localResult);
			onResultSet(localResult);
		}

		protected void onResultSet(R r) {
		}

		public final Api.ClientKey<A> getClientKey() {
			return clientKey;
		}

		public final Api<?> getApi() {
			return api;
		}

		@Override
		public void applyResult(Object paramObject) {
			super.setResult((R) (Result) paramObject);
		}

	}

	public static abstract interface ResultSetter<R> {
		public abstract void applyResult(R paramR);
	}
}
