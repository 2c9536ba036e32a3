/*
 * Defines the sign-in Api descriptors as static constants: API and INTERNAL_API, each built from
 * its own client key and builder, plus the "profile" and "email" scopes. Everything is assigned
 * once in the static initializer.
 */
package o;

import com.google.android.gms.common.api.Scope;

public final class SignInConstants
{
    public static final Api.ApiClientKey<SignInApi> CLIENT_KEY;
    public static final Api.ClientBuilder<SignInApi, ClientOptions> CLIENT_BUILDER;
    public static final Scope PROFILE_SCOPE;
    public static final Scope EMAIL_SCOPE;
    public static final Api<ClientOptions> API;
    public static final Api.ApiClientKey<SignInApi> INTERNAL_CLIENT_KEY;
    static final Api.ClientBuilder<SignInApi, InternalOptions> INTERNAL_CLIENT_BUILDER;
    public static final Api<InternalOptions> INTERNAL_API;
    
    static {
        CLIENT_KEY = new Api.ApiClientKey<SignInApi>();
        INTERNAL_CLIENT_KEY = new Api.ApiClientKey<SignInApi>();
        CLIENT_BUILDER = new SignInClientBuilder();
        INTERNAL_CLIENT_BUILDER = new InternalClientBuilder();
        PROFILE_SCOPE = new Scope("profile");
        EMAIL_SCOPE = new Scope("email");
        // The keys and builders must be assigned above this line; reading them earlier through the
        // class name would pass null into the Api constructor.
        API = new Api<ClientOptions>("SignIn.API", SignInConstants.CLIENT_BUILDER, SignInConstants.CLIENT_KEY);
        INTERNAL_API = new Api<InternalOptions>("SignIn.INTERNAL_API", SignInConstants.INTERNAL_CLIENT_BUILDER, SignInConstants.INTERNAL_CLIENT_KEY);
    }
}
