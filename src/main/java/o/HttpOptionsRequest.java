/*
 * A request that reports the OPTIONS method, with an optional URI string parsed by URI.create.
 */
package o;

import java.net.URI;

public final class HttpOptionsRequest extends BaseHttpRequest {
	
	public HttpOptionsRequest() {
	}
	
	public HttpOptionsRequest( String uri) {
		setUri(URI.create(uri));
	}
	
	@Override
	public final String getMethod() {
		return "OPTIONS";
	}
}
