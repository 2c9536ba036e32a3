package o;

public abstract class AbstractCloneableRequest extends BaseHttpRequest implements RouteTarget {
	
	public Resource resource;
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		AbstractCloneableRequest clone = (AbstractCloneableRequest) super.clone();
		// The clone gets the result of ObjectCloner.cloneObject in place of the original's
		// reference. A null resource is left as is.
		if (resource != null) {
			clone.resource = ObjectCloner.cloneObject(resource);
		}
		return clone;
	}
}
