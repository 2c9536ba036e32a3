/*
 * Pairs an ApiKey with a TaskCompletionSource<Boolean> created at construction, so the task for
 * that key can be completed through getCompleter.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;

final class RegistrationTask {
    private ApiKey<?> apiKey;
    private TaskCompletionSource<Boolean> completer;

    RegistrationTask(ApiKey<?> apiKey) {
        this.apiKey = apiKey;
        this.completer = new TaskCompletionSource<>();
    }

    public final TaskCompletionSource<Boolean> getCompleter() {
        return this.completer;
    }

    public final ApiKey<?> getApiKey() {
        return this.apiKey;
    }
}
