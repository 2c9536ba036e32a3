/*
 * A value type whose nine fields are all fixed at null or false, shared through the static
 * INSTANCE. No field can ever differ between instances, so hashCode hashes a constant array and
 * equals treats every instance of this class as equal to every other.
 */
package o;

import java.util.Arrays;

public final class CallingUriPermissions implements ClientOptions {
    public static final CallingUriPermissions INSTANCE = new CallingUriPermissions();
    
    private final String name = null;
    
    private final String label = null;
    
    private final String tag = null;
    
    private final Long startTime = null;
    
    private final Long endTime = null;
    
	private final boolean canRead = false;
    
	private final boolean canWrite = false;  
    
    private final boolean enabled = false;
    
	private final boolean visible = false;
    
    /**
     * The array holds the nine field values in the order canRead, canWrite, name, enabled,
     * visible, label, tag, startTime, endTime, so every instance gets the same hash.
     */
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null});
    }
    
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CallingUriPermissions)) {
            return false;
        }
        // The fields are read into locals but never compared; since all of them are constants, any
        // instance of this class matches.
        CallingUriPermissions callingUriPermissions = (CallingUriPermissions) obj;
        boolean bool = callingUriPermissions.canRead;
        boolean bool1 = callingUriPermissions.canWrite;
        String str1 = callingUriPermissions.name;
        boolean bool2 = callingUriPermissions.enabled;
        boolean bool3 = callingUriPermissions.visible;
        String str2 = callingUriPermissions.label;
        String str3 = callingUriPermissions.tag;
        Long long1 = callingUriPermissions.startTime;
        Long long2 = callingUriPermissions.endTime;
        return true;
    }
    
    CallingUriPermissions() {}
}
