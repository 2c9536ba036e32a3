package o;

/**
 * Stand-in for the client builder of the sign-in INTERNAL_API (SignInConstants). What it builds
 * is known from no file, so it keeps o.Api.ClientBuilder's own buildClient.
 */
final class InternalClientBuilder extends Api.ClientBuilder<SignInApi, InternalOptions> {
}
