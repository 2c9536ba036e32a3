/*
 * Holds the single result of an asynchronous call and hands it out at most once, either to a
 * callback run on a Handler's looper or through consumeResult. Mutable state is guarded by lock,
 * and the latch drops to zero once a result is stored; isReady reads that latch. setResult,
 * setFailureResult and cancel each lead into doSetResult, which stores the result, notifies status
 * listeners once and clears them. After cancellation or a forced failure, later results are
 * released instead of stored.
 */
package o;

import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import android.os.Handler;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.internal.Preconditions;

public abstract class BasePendingResult<R extends Result> extends
		PendingResult<R> {
	/**
	 * Per-thread switch read by flagIfThreadFlagged; once it has marked this result, tryCancel
	 * will not cancel while the client is still referenced.
	 */
	static final ThreadLocal<Boolean> threadFlag = new ThreadFlag();
	protected final CallbackHandler<R> handler;
	/**
	 * Weak, so this result does not keep the client alive; tryCancel treats a cleared reference as
	 * permission to cancel.
	 */
	protected final WeakReference<GoogleApiClient> clientRef;

	private final Object lock = new Object();
	/**
	 * Count one means no result yet. It is counted down in doSetResult, so isReady stays true from
	 * then on.
	 */
	private final CountDownLatch latch = new CountDownLatch(1);
	private ResultForwarder resultForwarder;
	private final ArrayList<PendingResult.StatusListener> statusListeners = new ArrayList();
	private ResultCallback<? super R> resultCallback;
	private final AtomicReference<ResultReleaser> resultReleaser = new AtomicReference();
	private volatile ResultChain<R> resultChain;
	private R result;
	private Status status;
	/**
	 * Set by setFailureResult after it stores its failure, so a later setResult releases the late
	 * result instead of failing the already-set check.
	 */
	private boolean statusFailed;
	private boolean canceled;
	private RemoteDeathRecipient deathRecipient;
	private volatile boolean consumed;
	private boolean flagged = false;

	@Deprecated
	BasePendingResult() {
		handler = new CallbackHandler(Looper.getMainLooper());

		clientRef = new WeakReference(null);
	}

	protected BasePendingResult(GoogleApiClient paramGoogleApiClient) {
		handler = new CallbackHandler(
				paramGoogleApiClient != null ? paramGoogleApiClient.getLooper()
						: Looper.getMainLooper());

		clientRef = new WeakReference(paramGoogleApiClient);
	}

	protected abstract R createFailedResult(Status paramStatus);

	/**
	 * Caller must hold lock. If canceled, the callback is dropped. If no callback is set and the
	 * result is Releasable, a ResultForwarder is created. Otherwise any pending timeout message is
	 * removed and the result is consumed and posted to the callback.
	 */
	private final void doSetResult(R paramResult) {
		result = paramResult;
		status = result.getStatus();
		deathRecipient = null;
		latch.countDown();
		if (canceled) {
			resultCallback = null;
		} else if (resultCallback == null) {
			if ((result instanceof Releasable)) {
				resultForwarder = new ResultForwarder(this, null);
			}
		} else {
			handler.removeMessages(2);
			handler.deliver(resultCallback, consumeResult());
		}
		// Listeners get only the Status, once each; clearing them means addStatusListener calls
		// later listeners directly.
		ArrayList localArrayList = statusListeners;
		int i = 0;
		int j = localArrayList.size();
		for (; i < j; i++) {
			PendingResult.StatusListener localStatusListener = (PendingResult.StatusListener) localArrayList
					.get(i);
			localStatusListener.onComplete(status);
		}
		statusListeners.clear();
	}

	public static void releaseResult(Result paramResult) {
		if ((paramResult instanceof Releasable))
			try {
				((Releasable) paramResult).release();
				return;
			} catch (RuntimeException localRuntimeException) {
				String str = String.valueOf(paramResult);
				StringBuilder localStringBuilder = new StringBuilder(
						18 + String.valueOf(str).length());
				localStringBuilder.append("Unable to release ").append(str);
				Log.w("BasePendingResult", localStringBuilder.toString(),
						localRuntimeException);
				return;
			}
	}

	public final void setResult(R paramR) {
		synchronized (lock) {
			// A result arriving after cancel or a forced failure is released so its resources are
			// not leaked; otherwise a second set, or a set after consumption, fails its check.
			if ((this.statusFailed) || (this.canceled)) {
				releaseResult(paramR);
				return;
			} else {
				boolean bool = isReady();
				Preconditions
						.checkState(!bool, "Results have already been set");
				bool = consumed;
				Preconditions.checkState(!bool,
						"Result has already been consumed");
				doSetResult(paramR);
			}
		}
	}

	public final boolean isCanceled() {
		synchronized (lock) {
			boolean bool = canceled;
			return bool;
		}
	}

	public final boolean tryCancel() {
		synchronized (lock) {
			GoogleApiClient localGoogleApiClient = (GoogleApiClient) clientRef
					.get();
			// A flagged result stays live while its client is reachable; the return value reports
			// whether it ended up canceled, including when it already was.
			if ((localGoogleApiClient == null) || (!flagged))  {
				cancel();
			}
			return isCanceled();
		}
	}

	public final void flagIfThreadFlagged() {
		Boolean localBoolean = (Boolean) threadFlag.get();
		flagged = ((this.flagged) || (localBoolean.booleanValue()));
	}

	@Deprecated
	public final void setFailureResult(Status paramStatus) {
		synchronized (lock) {
			// Does nothing once a result is ready, so a timeout arriving after a real result
			// leaves that result in place.
			if (!isReady()) {
				setResult(createFailedResult(paramStatus));
				statusFailed = true;
				return;
			}
		}
	}

	public void cancel() {
		synchronized (lock) {
			if ((canceled) || (consumed)) {
				return;
			} else {
				if (deathRecipient != null) {
					try {
						// keeps the RemoteException handler valid for the compiler
						if (false) {
							throw (RemoteException) null;
						}
						deathRecipient.unlinkToDeath();
					} catch (RemoteException localRemoteException) {
						;
					}
				}
				// Any stored result is released first. A RESULT_CANCELED failure is then stored,
				// which still wakes waiters and listeners, while doSetResult drops the callback
				// because canceled is now set.
				releaseResult(result);
				canceled = true;

				R localResult = createFailedResult(Status.RESULT_CANCELED);
				doSetResult(localResult);
			}
		}
	}

	public final boolean isReady() {
		return latch.getCount() == 0L;
	}

	public final void setResultReleaser(ResultReleaser paramResultReleaser) {
		resultReleaser.set(paramResultReleaser);
	}

	/**
	 * Hands the result out and clears the field and the callback, so a second call fails its
	 * consumed check. getAndSet lets only one consumer call remove on the releaser owner's
	 * pendingResult.
	 */
	private final R consumeResult() {
		R localResult;
		synchronized (lock) {
			boolean bool = consumed;
			Preconditions.checkState(!bool, "Result has already been consumed.");
			bool = isReady();
			Preconditions.checkState(bool, "Result is not ready.");
			localResult = result;
			result = null;
			resultCallback = null;
			consumed = true;
		}

		ResultReleaser localResultReleaser = (ResultReleaser) resultReleaser
				.getAndSet(null);
		if (localResultReleaser != null) {
			localResultReleaser.owner.pendingResult.remove(this);
		}

		return (R) Preconditions.checkNotNull(localResult);
	}

	@Override
	public final void addStatusListener(PendingResult.StatusListener paramStatusListener) {
		boolean bool;
		if (paramStatusListener != null)
			bool = true;
		else {
			bool = false;
		}

		Preconditions.checkArgument(bool, "Callback cannot be null.");
		synchronized (lock) {
			// A listener added after completion runs at once on the calling thread instead of
			// being queued.
			if (isReady()) {
				paramStatusListener.onComplete(status);
			} else {
				statusListeners.add(paramStatusListener);
			}
		}
	}

	@Override
	public final void setResultCallback(ResultCallback<? super R> paramResultCallback) {
		synchronized (lock) {
			if (paramResultCallback == null) {
				resultCallback = null;
				return;
			}
			boolean bool1 = consumed;
			Preconditions.checkState(!bool1, "Result has already been consumed.");
			boolean bool2;
			if (resultChain != null)
				bool2 = true;
			else {
				bool2 = false;
			}

			Preconditions.checkState(!bool2,
					"Cannot set callbacks if then() has been called.");
			// A callback set after cancel is ignored; one set when the result is ready gets it
			// posted now, which consumes it.
			if (isCanceled()) {
				return;
			}

			if (isReady()) {
				handler.deliver(paramResultCallback, consumeResult());
			} else {
				resultCallback = paramResultCallback;
			}
		}
	}

	static Result getResultUnchecked(BasePendingResult paramBasePendingResult) {
		BasePendingResult localBasePendingResult = paramBasePendingResult;
		return localBasePendingResult.result;
	}

	public static final class CallbackHandler<R extends Result> extends
			Handler {
		public CallbackHandler() {
			this(Looper.getMainLooper());
		}

		public CallbackHandler(Looper paramLooper) {
			super(paramLooper);
		}

		/**
		 * Packs callback and result into a Pair in message 1, so the callback runs later on this
		 * handler's looper.
		 */
		public final void deliver(
				ResultCallback<? super R> paramResultCallback, R paramR) {
			Objects.requireNonNull(paramResultCallback, "null reference");
			sendMessage(obtainMessage(
					1,
					new Pair(paramResultCallback, paramR)));
		}

		@Override
		public final void handleMessage(Message paramMessage) {
			switch (paramMessage.what) {
			default:
				int i = paramMessage.what;
				StringBuilder localStringBuilder = new StringBuilder(45);
				localStringBuilder.append("Don't know how to handle message: ")
						.append(i);
				Exception localException = new Exception();
				Log.wtf("BasePendingResult", localStringBuilder.toString(),
						localException);
				break;
			case 1:
				Pair localPair = (Pair) paramMessage.obj;
				ResultCallback localResultCallback = (ResultCallback) localPair.first;
				Result localResult = (Result) localPair.second;
				try {
					localResultCallback.onResult(localResult);
					return;
				} catch (RuntimeException localRuntimeException) {
					BasePendingResult.releaseResult(localResult);
					throw localRuntimeException;
				}
			case 2:
				((BasePendingResult) paramMessage.obj).setFailureResult(Status.RESULT_TIMEOUT);
				return;
			}
		}
	}
}
