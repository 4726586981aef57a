package ads.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates {@link ParcelData} instances from a {@link Parcel}.
 */
public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelData(parcel);
    }

    /**
     * The array is typed ParcelData[], so callers can cast it to that element type.
     */
    @Override
    public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
