// Stand-in for Play services' sign-in client interface (served only under obfuscated names): the
// calls o.SignInServiceClient offers.
package o;

public interface SignInApi {
    void connect();

    void signIn(SignInCallbacks callbacks);

    void saveDefaultAccount(app.AccountAccessor accountAccessor, boolean flag);

    void clearAccountFromSessionStore();
}
