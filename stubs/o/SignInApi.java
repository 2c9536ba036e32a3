// Stand-in for Play services' sign-in client interface (served only under obfuscated names): the
// calls o.SignInServiceClient offers. It is one of the tree's o.Api clients (SignInConstants keys its
// Api objects by it).
package o;

public interface SignInApi extends Api.Client {
    void connect();

    void signIn(SignInCallbacks callbacks);

    void saveDefaultAccount(app.AccountAccessor accountAccessor, boolean flag);

    void clearAccountFromSessionStore();
}
