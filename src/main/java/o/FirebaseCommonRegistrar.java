/*
 * Handles sign-in and connection results for one client entry. A successful sign-in stores the
 * response and scopes, and flushSignIn hands them to the receiver only after responseReceived has
 * been set through setResponseReceived, so either event may come first. read posts a task built
 * from this listener and the failure to the handler taken from description. The connection-result
 * overload of IconCompatParcelizer looks up the instance stored under mode and passes the result
 * to it.
 */
package o;

import android.util.Log;

import java.util.Set;

final class FirebaseCommonRegistrar implements TypeAdapters22.AudioAttributesCompatParcelizer, readObject {
    final setErrorContentDescription description;
    private TypeAdapters28 signInResponse;
    private Set<com.google.android.gms.common.api.Scope> scopes;
    private boolean responseReceived;
    private final setBoxCornerRadii.MediaBrowserCompatCustomActionResultReceiver receiver;
    private final setEndIconMode<?> mode;

    /**
     * Does nothing until both the flag is set and a response is stored; callers on either side can
     * invoke it, and the later call delivers.
     */
    final void flushSignIn() {
        if (!this.responseReceived || this.signInResponse == null) {
            return;
        }
        this.receiver.write(this.signInResponse, this.scopes);
    }

    public FirebaseCommonRegistrar(setErrorContentDescription getApiManager, setBoxCornerRadii.MediaBrowserCompatCustomActionResultReceiver getClient,
                                   setEndIconMode apiKey) {
        description = getApiManager;
        signInResponse = null;
        scopes = null;
        responseReceived = false;
        receiver = getClient;
        mode = apiKey;
    }

    @Override
    public final void IconCompatParcelizer(FloatingActionButtonBaseBehavior connectionResult) {
        // Lookup is keyed by mode in the map obtained from description; if no entry exists, the
        // result is dropped.
        setActiveSelection apiManager$ApiInstance =
                (setActiveSelection) setErrorContentDescription.MediaBrowserCompatItemReceiver(description).get(mode);

        if (apiManager$ApiInstance != null) {
            apiManager$ApiInstance.write(connectionResult);
        }
    }

    @Override
    public final void IconCompatParcelizer(TypeAdapters28 signInResponse, Set<com.google.android.gms.common.api.Scope> scopes) {
        // A null response or null scopes is logged and turned into a failure result with code 4
        // instead of being stored.
        if (signInResponse == null || scopes == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            IconCompatParcelizer(new FloatingActionButtonBaseBehavior(4));
            return;
        }
        // Storing before flushSignIn means a response that arrives before the flag is set is kept
        // for a later flush.
        this.signInResponse = signInResponse;
        this.scopes = scopes;
        flushSignIn();
    }

    @Override
    public final void read(FloatingActionButtonBaseBehavior connectionResult) {
        setErrorContentDescription.getHandler(description).post(new FabTransformationSheetBehavior(this, connectionResult));
    }

    /**
     * The flag is set to true whatever value is passed as received.
     */
    static void setResponseReceived(FirebaseCommonRegistrar signInConnectionListener, boolean received) {
        signInConnectionListener.responseReceived = true;
    }

    static setEndIconMode getMode(FirebaseCommonRegistrar signInConnectionListener) {
        return signInConnectionListener.mode;
    }

    static setBoxCornerRadii.MediaBrowserCompatCustomActionResultReceiver getReceiver(FirebaseCommonRegistrar signInConnectionListener) {
        return signInConnectionListener.receiver;
    }
}
