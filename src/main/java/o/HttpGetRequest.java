/*
 * A request whose method is always GET, optionally built from a URI string.
 */
package o;

import java.net.URI;

public final class HttpGetRequest extends BaseHttpRequest {
	
	public HttpGetRequest() {
	}
	
	public HttpGetRequest(String uri) {
		setUri(URI.create(uri));
	}
	
	@Override
	public final String getMethod() {
		return "GET";
	}
}
