/*
 * Client for a remote sign-in service reached through a binder. Its getters report the start
 * action, service descriptor and minimum version to ServiceClientBase. createServiceInterface
 * turns a binder into a SignInServiceProxy, which the remote calls reach through getService. The
 * session id from the client config is shared by signIn, saveDefaultAccount and
 * clearAccountFromSessionStore. buildSignInOptions prepares a bundle from a ClientConfig, while
 * getGetServiceRequestExtraArgs returns the extras bundle given to the constructor.
 */
package o;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;
import app.AccountAccessor;
import app.ClientConfig;

public final class SignInServiceClient extends ServiceClientBase implements SignInApi {
    public static final int DEFAULT_VALUE;
    /**
     * Set to true in the constructor, so requiresSignIn returns true for every instance.
     */
    private final boolean enabled;
    private final ClientConfig options;
    private final Bundle extras;
    /**
     * Taken from the config and may be null; each remote call unwraps it with
     * Objects.requireNonNull, whose NullPointerException is not caught by the RemoteException
     * handlers.
     */
    private final Integer sessionId;

    static {
        DEFAULT_VALUE = 0;
    }

    public SignInServiceClient(Context context, Looper looper, boolean flag, ClientConfig clientConfig, Bundle bundle, common.ConnectionCallbacks callbacks, ClientStateListener failureListener) {
        super(context, looper, 44, clientConfig, callbacks, failureListener);
        this.enabled = true;
        this.options = clientConfig;
        this.extras = bundle;
        this.sessionId = clientConfig.sessionId;
    }

    @Override
    public final boolean requiresSignIn() {
        return this.enabled;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.signin.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.signin.internal.ISignInService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        SignInServiceProxy serviceProxy;
        // A null binder yields a null interface.
        if (iBinder == null) {
            serviceProxy = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.signin.internal.ISignInService");
            // When the binder lives in this process, queryLocalInterface returns the existing
            // object and it is reused; otherwise a new proxy is built around the binder.
            if (localInterface instanceof SignInServiceProxy) {
                serviceProxy = (SignInServiceProxy) localInterface;
            } else {
                serviceProxy = new SignInServiceProxy(iBinder);
            }
        }
        return serviceProxy;
    }

    // Passes the real client package along when it differs from the hosting package.
    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // The extra is put into the stored extras bundle itself, so it stays there for every later
        // call and for anything else holding that bundle.
        if (!getContext().getPackageName().equals(this.options.primaryTag)) {
            this.extras.putString("com.google.android.gms.signin.internal.realClientPackageName", this.options.primaryTag);
        }
        return this.extras;
    }

    @Override
    public final void clearAccountFromSessionStore() {
        try {
            ((SignInServiceProxy) getService()).clearAccountFromSessionStore(Objects.requireNonNull(this.sessionId, "null reference").intValue());
        } catch (RemoteException e) {
            Log.w("SignInClientImpl", "Remote service probably died when clearAccountFromSessionStore is called");
        }
    }

    @Override
    public final void signIn(SignInCallbacks signInCallbacks) {
        if (signInCallbacks == null) {
            throw new NullPointerException("Expecting a valid ISignInCallbacks");
        }
        try {
            Account account = this.options.account;
            // With no configured account, a placeholder default account is used. Only that
            // placeholder name triggers loading the saved default GoogleSignInAccount from
            // Storage; a real account sends null.
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            GoogleSignInAccount savedAccount = "<<default account>>".equals(account.name) ? Storage.getInstance(getContext()).getSavedDefaultGoogleSignInAccount() : null;
            int session = Objects.requireNonNull(this.sessionId, "null reference").intValue();
            AccountRequest request = new AccountRequest(account, session, savedAccount);
            ((SignInServiceProxy) getService()).signIn(new SignInRequestData(1, request), signInCallbacks);
        } catch (RemoteException e) {
            // The failure is then reported by calling onSignInComplete directly with a
            // ConnectionResult of code 8, so the callbacks still receive a completion.
            Log.w("SignInClientImpl", "Remote service probably died when signIn is called");
            // Report the failed sign-in straight to the callbacks.
            try {
                signInCallbacks.onSignInComplete(new SignInResponseData(1, new ConnectionResult(8, null), null));
            } catch (RemoteException inner) {
                Log.wtf("SignInClientImpl", "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.", e);
            }
        }
    }

    @Override
    public final void connect() {
        // The no-argument connect supplies a LegacyClientCallbackAdapter to the overload that
        // takes callbacks.
        connect(new LegacyClientCallbackAdapter());
    }

    @Override
    public final void saveDefaultAccount(AccountAccessor accountAccessor, boolean flag) {
        try {
            ((SignInServiceProxy) getService()).saveDefaultAccount(accountAccessor, Objects.requireNonNull(this.sessionId, "null reference").intValue(), flag);
        } catch (RemoteException e) {
            Log.w("SignInClientImpl", "Remote service probably died when saveDefaultAccount is called");
        }
    }

    /**
     * Builds a fresh bundle from a config. The requested account is always stored, even when null,
     * and the session id only when present; every other sign-in option gets a fixed value.
     */
    public static Bundle buildSignInOptions(ClientConfig clientConfig) {
        ClientOptions signInOptions = clientConfig.options;
        Integer num = clientConfig.sessionId;
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", clientConfig.account);
        if (num != null) {
            bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", num.intValue());
        }
        bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
        bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
        bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
        bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
        bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
        bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
        bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
        bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
        return bundle;
    }
}
