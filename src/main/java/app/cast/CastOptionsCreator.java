/*
 * Rebuilds a CastOptions from a Parcel by walking tagged fields until the object end that the
 * header records. Each field header gives an id, and ids 2 to 12 mirror the order used by
 * CastOptions.writeToParcel. Any other id is skipped, so extra fields do not break reading. Fields
 * that are absent keep the starting values set here, and then the CastOptions constructor applies
 * its own null defaults.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;
import castmodel.LaunchOptions;
import castmedia.AdsOptions;

public final class CastOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object ends. The loop
        // below stops there.
        int end = SafeParcelReader.readObjectEnd(parcel);
        String applicationId = null;
        ArrayList<String> supportedCategories = null;
        LaunchOptions launchOptions = null;
        AdsOptions adsOptions = null;
        // Defaults for absent fields differ from the Builder's defaults. For example, a parcel
        // without field 6 gives castingEnabled false, while the Builder starts it true. A parcel
        // without field 9 gives volumeDelta 0.0.
        double volumeDelta = 0.0;
        boolean resumeSavedSession = false;
        boolean castingEnabled = false;
        boolean autoplay = false;
        boolean enableRemoteControl = false;
        boolean skipDiscovery = false;
        boolean enableDebugLogging = false;
        // If an id appears twice, the loop simply overwrites the earlier value, so the last one
        // read wins.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readFieldHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            switch(id) {
                case 2:
                    applicationId = SafeParcelReader.readString(parcel, header);
                    break;
                case 3:
                    supportedCategories = SafeParcelReader.readStringList(parcel, header);
                    break;
                case 4:
                    resumeSavedSession = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    launchOptions = SafeParcelReader.readParcelable(parcel, header, LaunchOptions.CREATOR);
                    break;
                case 6:
                    castingEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    adsOptions = SafeParcelReader.readParcelable(parcel, header, AdsOptions.CREATOR);
                    break;
                case 8:
                    autoplay = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    volumeDelta = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 10:
                    enableRemoteControl = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    skipDiscovery = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    enableDebugLogging = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown ids are skipped using the length in their header, so the position stays
                // aligned for the next field.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading ended at the recorded end position. This runs after the loop and
        // before the object is built.
        SafeParcelReader.finishObject(parcel, end);
        // Null applicationId, categories and launchOptions from missing fields are replaced by the
        // constructor. A null adsOptions passes through as null.
        return new CastOptions(
            applicationId,
            supportedCategories,
            resumeSavedSession,
            launchOptions,
            castingEnabled,
            adsOptions,
            autoplay,
            volumeDelta,
            enableRemoteControl,
            skipDiscovery,
            enableDebugLogging
        );
    }

    /**
     * Gives the Parcelable framework a typed CastOptions array for the requested size.
     */
    @Override
    public final Object[] newArray(int size) {
        return new CastOptions[size];
    }
}
