package o;

/** Stand-in for the options type of the sign-in INTERNAL_API (SignInConstants); nothing reads them, so it has no members. */
public interface InternalOptions extends Api.ApiOptions {
}
