package o;

import org.apache.http.client.utils.CloneUtils;

public abstract class AbstractCloneableRequest extends BaseHttpRequest implements RouteTarget {
	
	public Resource resource;
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		AbstractCloneableRequest clone = (AbstractCloneableRequest) super.clone();
		// The clone gets the result of CloneUtils.cloneObject in place of the original's
		// reference. A null resource is left as is.
		if (resource != null) {
			clone.resource = CloneUtils.cloneObject(resource);
		}
		return clone;
	}
}
