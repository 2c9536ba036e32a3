/*
 * Unsupported-operation error whose message is "Missing " followed by the key's string form, or
 * "null" when there is no key.
 */
package o;

public final class MissingApiException 
	extends UnsupportedOperationException {
	private final ApiKey apiKey;

	public MissingApiException(ApiKey paramApiKey) {
		apiKey = paramApiKey;
	}

	@Override
	public final String getMessage() {
		return "Missing ".concat(String.valueOf(String.valueOf(apiKey)));
	}
}
