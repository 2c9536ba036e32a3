package o;

import org.apache.http.client.utils.CloneUtils;

import java.util.concurrent.atomic.AtomicMarkableReference;

public abstract class CopyableBase extends MessageBase implements Cloneable, RouteSource {

    private final AtomicMarkableReference<Object> markedReference = new AtomicMarkableReference<>(null, false);

    protected CopyableBase() {
    }

    // The copy gets its own copies of the headers and parameters instead of sharing them.
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field references only, so the copy shares this object's
        // markedReference with the original.
        CopyableBase copyableBase = (CopyableBase) super.clone();
        copyableBase.headers = CloneUtils.cloneObject(this.headers);
        copyableBase.params = CloneUtils.cloneObject(this.params);
        return copyableBase;
    }
}
