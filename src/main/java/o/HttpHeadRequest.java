/*
 * A request whose method is always HEAD, optionally built from a URI string.
 */
package o;

import java.net.URI;

public final class HttpHeadRequest extends BaseHttpRequest {
	
	
	public HttpHeadRequest() {
	}
	
	public HttpHeadRequest(
			String uri) {
		setUri(URI.create(uri));
	}
	
	@Override
	public final String getMethod() {
		return "HEAD";
	}
}
