/*
 * Immutable settings bundle that wraps a BaseConfig together with two flags, two int arrays and a
 * count, and writes them to a Parcel. The nested config and each array are written as
 * length-prefixed fields and left out when null. The getters return the stored references
 * directly.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendedConfig extends BaseParcelable {
    public static final Parcelable.Creator<ExtendedConfig> CREATOR = new ExtendedConfigCreator();
    private final int[] primaryIds;
    private final boolean strict;
    private final boolean enabled;
    private final int count;
    private final int[] secondaryIds;
    private final BaseConfig config;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // object header; its length is patched in once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        // The nested config writes itself through its own writeToParcel inside this field's length
        // span. Its byte count is then patched into the placeholder.
        Parcelable config = this.config;
        if (config != null) {
            parcel.writeInt(-65535);
            parcel.writeInt(0);
            int fieldStart = parcel.dataPosition();
            config.writeToParcel(parcel, i);
            int fieldEnd = parcel.dataPosition();
            parcel.setDataPosition(fieldStart - 4);
            parcel.writeInt(fieldEnd - fieldStart);
            parcel.setDataPosition(fieldEnd);
        }
        // Booleans are written as ints: 1 for true, 0 for false.
        int enabledValue = this.enabled ? 1 : 0;
        parcel.writeInt(262146);
        parcel.writeInt(enabledValue);
        int strictValue = this.strict ? 1 : 0;
        parcel.writeInt(262147);
        parcel.writeInt(strictValue);
        int[] primaryIds = this.primaryIds;
        // Each array field's length placeholder is back-filled after writeIntArray, exactly as for
        // strings.
        if (primaryIds != null) {
            parcel.writeInt(-65532);
            parcel.writeInt(0);
            int fieldStart = parcel.dataPosition();
            parcel.writeIntArray(primaryIds);
            int fieldEnd = parcel.dataPosition();
            parcel.setDataPosition(fieldStart - 4);
            parcel.writeInt(fieldEnd - fieldStart);
            parcel.setDataPosition(fieldEnd);
        }
        int count = this.count;
        parcel.writeInt(262149);
        parcel.writeInt(count);
        int[] secondaryIds = this.secondaryIds;
        if (secondaryIds != null) {
            parcel.writeInt(-65530);
            parcel.writeInt(0);
            int fieldStart = parcel.dataPosition();
            parcel.writeIntArray(secondaryIds);
            int fieldEnd = parcel.dataPosition();
            parcel.setDataPosition(fieldStart - 4);
            parcel.writeInt(fieldEnd - fieldStart);
            parcel.setDataPosition(fieldEnd);
        }
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public final BaseConfig getConfig() {
        return this.config;
    }

    public final boolean isStrict() {
        return this.strict;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by a caller show up in this
     * object.
     */
    public final int[] getSecondaryIds() {
        return this.secondaryIds;
    }

    public final int[] getPrimaryIds() {
        return this.primaryIds;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * The arrays and the config are kept as the passed references, with no copying or null checks.
     */
    public ExtendedConfig(BaseConfig baseConfig, boolean z, boolean z2, int[] iArr, int i, int[] iArr2) {
        this.config = baseConfig;
        this.enabled = z;
        this.strict = z2;
        this.primaryIds = iArr;
        this.count = i;
        this.secondaryIds = iArr2;
    }
}
