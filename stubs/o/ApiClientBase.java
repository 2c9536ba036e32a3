package o;

import android.content.Context;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play services' GoogleApi&lt;O&gt;, which TelemetryClient names ApiClient&lt;O&gt; (the
 * tree's o.ApiClient is GoogleApiClient). The served GoogleApi does the work; submit hands the
 * tree's ApiCall to its doWrite, whose clients are the tree's Api.ClientBase too.
 */
public abstract class ApiClientBase<O extends Api.ApiOptions> extends GoogleApi<O> {
    protected ApiClientBase(Context context, Api<O> api, O options, Settings settings) {
        super(context, api, options, settings);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final <R> Task<R> submit(ApiCall<?, R> call) {
        return doWrite(TaskApiCall.<Api.AnyClient, R>builder()
                .setFeatures(call.getFeatures())
                .setAutoResolveMissingFeatures(call.isAutoResolve())
                .run((client, result) -> ((ApiCall) call).doExecute((o.Api.ClientBase) client, result))
                .build());
    }
}
