/*
 * Describes a step that turns one result into a new pending result; the status hook returns its
 * input unchanged.
 */
package o;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public abstract class ResultTransform<R extends Result, S extends Result> {
	public abstract PendingResult<S> scheduleSequentialTask(R paramR);

	public final Status getStatusOfSequentialTask(Status paramStatus) {
		return paramStatus;
	}

}
