/*
 * Parcelable.Creator for ParceledValue; newArray turns a negative size into zero, so a size of -3
 * yields an empty array rather than NegativeArraySizeException.
 */
package ads.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** A {@code Parcelable.Creator} for {@link ParceledValue}. */
public final class ParcelableCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new ParceledValue(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParceledValue[Math.max(size, 0)];
  }
}
