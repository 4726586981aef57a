/*
 * Holds cast configuration that is made either by the nested Builder or by CastOptionsCreator from
 * a Parcel, and is written back with writeToParcel. The constructor fills in defaults for missing
 * input. A null or empty applicationId becomes an empty string, null categories become an empty
 * list, and a null LaunchOptions becomes a new default instance. adsOptions is kept as given, so
 * it may be null. Field ids 2 to 12 in writeToParcel must stay in step with the switch in
 * CastOptionsCreator, or values are read into the wrong fields or skipped.
 */
package app.cast;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import app.cast.ui.ValueProvider;
import castmodel.LaunchOptions;
import castmedia.AdsOptions;

public class CastOptions extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final android.os.Parcelable.Creator<CastOptions> CREATOR = new CastOptionsCreator();
    /**
     * Not final, unlike most fields, so it can be reassigned after construction. The constructor
     * still guarantees it starts non-null.
     */
    public String applicationId;
    /**
     * The constructor fills this with its own ArrayList copy, so later changes to the caller's
     * list are not seen here.
     */
    public final List<String> supportedCategories;
    public boolean resumeSavedSession;
    public LaunchOptions launchOptions;
    public final boolean castingEnabled;
    public final boolean autoplay;
    public final double volumeDelta;
    public final AdsOptions adsOptions;
    public final boolean enableRemoteControl;
    public final boolean skipDiscovery;
    public final boolean enableDebugLogging;

    public CastOptions(
        String applicationId,
        List<String> supportedCategories,
        boolean resumeSavedSession,
        LaunchOptions launchOptions,
        boolean castingEnabled,
        AdsOptions adsOptions,
        boolean autoplay,
        double volumeDelta,
        boolean enableRemoteControl,
        boolean skipDiscovery,
        boolean enableDebugLogging) {
        this.applicationId = true == TextUtils.isEmpty(applicationId) ? "" : applicationId;
        // A null list counts as zero items, so addAll is never reached with null. The capacity
        // matches the input size, for example 3 for three categories.
        int count = supportedCategories == null ? 0 : supportedCategories.size();
        this.supportedCategories = new ArrayList<>(count);
        if(count > 0) {
            this.supportedCategories.addAll(supportedCategories);
        }
        this.resumeSavedSession = resumeSavedSession;
        this.launchOptions = launchOptions == null ? new LaunchOptions() : launchOptions;
        this.castingEnabled = castingEnabled;
        // Unlike launchOptions, this gets no default. Options read from a Parcel without field 7
        // keep null here, which matches the @RecentlyNullable getter.
        this.adsOptions = adsOptions;
        this.autoplay = autoplay;
        this.volumeDelta = volumeDelta;
        this.enableRemoteControl = enableRemoteControl;
        this.skipDiscovery = skipDiscovery;
        this.enableDebugLogging = enableDebugLogging;
    }

    @RecentlyNonNull
    public LaunchOptions getLaunchOptions() {
        return this.launchOptions;
    }

    @RecentlyNonNull
    public String getApplicationId() {
        return this.applicationId;
    }

    public boolean isCastingEnabled() {
        return this.castingEnabled;
    }

    public boolean isResumeSavedSession() {
        return this.resumeSavedSession;
    }

    @RecentlyNonNull
    public List<String> getSupportedCategories() {
        // Callers get a read-only view, so they cannot add or remove categories. Changes made
        // inside this object would still show through the view.
        return Collections.unmodifiableList(this.supportedCategories);
    }

    public double getVolumeDelta() {
        return this.volumeDelta;
    }

    public final boolean isEnableDebugLogging() {
        return this.enableDebugLogging;
    }

    public final boolean isSkipDiscovery() {
        return this.skipDiscovery;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        // The header start is kept so that finishObjectHeader can write the total length after all
        // fields. The reader relies on that length to find the object's end.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.getApplicationId(), false);
        SafeParcelWriter.writeStringList(dest, 3, this.getSupportedCategories(), false);
        SafeParcelWriter.writeBoolean(dest, 4, this.isResumeSavedSession());
        SafeParcelWriter.writeParcelable(dest, 5, this.getLaunchOptions(), flags, false);
        SafeParcelWriter.writeBoolean(dest, 6, this.isCastingEnabled());
        // The value may be null when it came from a Parcel. The trailing false argument is passed
        // the same way as for the other fields.
        SafeParcelWriter.writeParcelable(dest, 7, this.getAdsOptions(), flags, false);
        SafeParcelWriter.writeBoolean(dest, 8, this.isAutoplayEnabled());
        SafeParcelWriter.writeDouble(dest, 9, this.getVolumeDelta());
        SafeParcelWriter.writeBoolean(dest, 10, this.enableRemoteControl);
        SafeParcelWriter.writeBoolean(dest, 11, this.skipDiscovery);
        SafeParcelWriter.writeBoolean(dest, 12, this.enableDebugLogging);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    @RecentlyNullable
    public AdsOptions getAdsOptions() {
        return this.adsOptions;
    }

    public boolean isAutoplayEnabled() {
        return this.autoplay;
    }

    /**
     * Collects settings and passes them to the main constructor. Categories start empty, launch
     * options start as a default instance, casting and autoplay start enabled, and
     * resumeSavedSession starts false. applicationId stays null until set, and the constructor
     * later turns that null into an empty string.
     */
    public static final class Builder {
        public String applicationId;
        public List<String> supportedCategories;
        public boolean resumeSavedSession;
        public LaunchOptions launchOptions;
        public boolean castingEnabled;
        public ValueProvider<AdsOptions> adsOptionsProvider;
        public boolean autoplay;
        public double volumeDelta;

        public Builder() {
            this.supportedCategories = new ArrayList<>();
            this.launchOptions = new LaunchOptions();
            this.castingEnabled = true;
            this.adsOptionsProvider = null;
            this.autoplay = true;
            this.volumeDelta = 0.05000000074505806;
        }

        @RecentlyNonNull
        public CastOptions.Builder setApplicationId(@RecentlyNonNull String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        @RecentlyNonNull
        public CastOptions.Builder setAdsOptions(@RecentlyNonNull AdsOptions adsOptions) {
            // The ads options are wrapped in a provider and resolved only in build().
            this.adsOptionsProvider = ValueProvider.of(adsOptions);
            return this;
        }

        @RecentlyNonNull
        public CastOptions build() {
            // With no ads options set, build() creates a default AdsOptions from its own Builder,
            // so options from this Builder do not take the null path that parcel input can take.
            AdsOptions adsOptions = adsOptionsProvider != null ? adsOptionsProvider.get() : new AdsOptions.Builder().build();
            // The last three flags (remote control, skip discovery, debug logging) are always
            // false from the Builder. Only a Parcel carrying fields 10 to 12 can set them true.
            return new CastOptions(
                this.applicationId,
                this.supportedCategories,
                this.resumeSavedSession,
                this.launchOptions,
                this.castingEnabled,
                adsOptions,
                this.autoplay,
                this.volumeDelta,
                false,
                false,
                false
            );
        }
    }
}
