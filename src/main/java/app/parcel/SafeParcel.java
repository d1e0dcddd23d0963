package app.parcel;

import android.os.Parcelable;

/** A Parcelable value object read back from its marshalled bytes. */
public abstract class SafeParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
