/*
 * Holds the settings for one list screen: source url, labels, position, paging limits, and flags
 * for caching, refresh, load-more, tab mode and offline data. A FragmentConfigBuilder, usually
 * taken from one of the Presets, collects the values, and build() copies them into a new model.
 * The model is Parcelable so it can be passed between Android components, and writeToParcel and
 * the Parcel constructor must handle the fields in the same order. PageViewModel.setConfig later
 * takes maxPage and numberItemPerPage from it to drive paging.
 */
package fragment.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragmentConfigModel implements Parcelable {
    /**
     * Each setter returns the builder so calls chain. contentType and showWhenNoData have no
     * setter and change only by assigning the public fields, while offlineData, isTab and
     * allowReadCache are fixed by whichever constructor is chosen.
     */
    public static final class FragmentConfigBuilder {
        /**
         * One shared Presets instance; each of its methods returns a new builder, so changes made
         * to one preset result never reach another.
         */
        public static final Presets PRESETS = new Presets(null);
        public String url;
        public int contentType;
        public String title;
        public String subtitle;
        public boolean showWhenNoData;
        public boolean alwaysUpdateWhenOnline;
        /**
         * Stays -1 until setPosition runs; every preset calls it, so only builders made directly
         * keep -1.
         */
        public int position = -1;
        /**
         * Starts true and the two-argument constructor leaves it alone, so forMinimal builds a
         * refreshable config.
         */
        public boolean allowRefresh = true;
        public boolean offlineData;
        public boolean isTab;
        public boolean allowReadCache;
        public boolean getFromCacheWhenNoData;
        public boolean allowLoadMore;
        /**
         * Stays 0 unless load-more is enabled in the five-argument constructor or setMaxPage is
         * called; PageViewModel.canLoadMore reads a maxPage of 0 as no page limit.
         */
        public int maxPage;
        public int numberItemPerPage;

        public final FragmentConfigBuilder setMaxPage(int maxPage) {
            this.maxPage = maxPage;
            return this;
        }

        public final int getMaxPage() {
            return this.maxPage;
        }

        public final FragmentConfigBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public final FragmentConfigBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public final FragmentConfigBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public final FragmentConfigBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public final int getContentType() {
            return this.contentType;
        }

        public final String getUrl() {
            return this.url;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final int getPosition() {
            return this.position;
        }

        public final boolean isAllowLoadMore() {
            return this.allowLoadMore;
        }

        public final boolean isAlwaysUpdateWhenOnline() {
            return this.alwaysUpdateWhenOnline;
        }

        public final boolean isShowWhenNoData() {
            return this.showWhenNoData;
        }

        public final boolean isAllowRefresh() {
            return this.allowRefresh;
        }

        public final boolean isAllowReadCache() {
            return this.allowReadCache;
        }

        public final boolean isGetFromCacheWhenNoData() {
            return this.getFromCacheWhenNoData;
        }

        public final int getNumberItemPerPage() {
            return this.numberItemPerPage;
        }

        public final boolean isOfflineData() {
            return this.offlineData;
        }

        public final boolean isTab() {
            return this.isTab;
        }

        public final FragmentConfigBuilder setAlwaysUpdateWhenOnline(boolean alwaysUpdateWhenOnline) {
            this.alwaysUpdateWhenOnline = alwaysUpdateWhenOnline;
            return this;
        }

        public final FragmentConfigBuilder setGetFromCacheWhenNoData(boolean getFromCacheWhenNoData) {
            this.getFromCacheWhenNoData = getFromCacheWhenNoData;
            return this;
        }

        public final FragmentConfigBuilder setAllowLoadMore(boolean allowLoadMore) {
            this.allowLoadMore = allowLoadMore;
            return this;
        }

        public final FragmentConfigBuilder setAllowRefresh(boolean allowRefresh) {
            this.allowRefresh = allowRefresh;
            return this;
        }

        public static final class Presets {
            public Presets() {
            }

            /**
             * Sets offlineData and isTab only. Load-more, cache read and cache fallback stay
             * false, refresh stays true, and maxPage and numberItemPerPage stay 0.
             */
            public final FragmentConfigBuilder forMinimal(int position) {
                return new FragmentConfigBuilder(true, true, (DefaultConstructorMarker) null).setPosition(position);
            }

            /**
             * Turns on cache read, cache fallback, refresh and tab mode with load-more off, so
             * both paging limits stay 0.
             */
            public final FragmentConfigBuilder forNoLoadMore(int position) {
                return new FragmentConfigBuilder(true, true, true, false, true, (DefaultConstructorMarker) null).setPosition(position);
            }

            /**
             * Turns on cache read, cache fallback, refresh and load-more but not tab mode;
             * load-more gives maxPage 10 and 21 items per page.
             */
            public final FragmentConfigBuilder forDefault(int position) {
                return new FragmentConfigBuilder(true, true, true, true, false, (DefaultConstructorMarker) null).setPosition(position);
            }

            /**
             * Same as forDefault but with isTab set.
             */
            public final FragmentConfigBuilder forFullyEnabled(int position) {
                return new FragmentConfigBuilder(true, true, true, true, true, (DefaultConstructorMarker) null).setPosition(position);
            }

            /**
             * The marker argument is ignored; it only selects this overload.
             */
            public Presets(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * All other fields keep their initial values: allowRefresh true, position -1, and the rest
         * false, 0 or null.
         */
        public FragmentConfigBuilder(boolean offlineData, boolean isTab) {
            this.offlineData = offlineData;
            this.isTab = isTab;
        }

        public FragmentConfigBuilder(boolean offlineData, boolean isTab, DefaultConstructorMarker marker) {
            this(offlineData, isTab);
        }

        /**
         * Field initializers run before this body, so allowRefresh is written over its default
         * true and position starts at -1; offlineData is left false.
         */
        public FragmentConfigBuilder(boolean allowReadCache, boolean getFromCacheWhenNoData, boolean allowRefresh,
                boolean allowLoadMore, boolean isTab) {
            this.allowReadCache = allowReadCache;
            this.getFromCacheWhenNoData = getFromCacheWhenNoData;
            this.allowRefresh = allowRefresh;
            this.isTab = isTab;
            this.allowLoadMore = allowLoadMore;
            // Paged lists start with default paging limits.
            if (allowLoadMore) {
                // Worked limit: with 10 pages of 21 items, PageViewModel.canLoadMore stops after
                // 210 items, since floor(210 / 21) = 10 is not below 10.
                this.maxPage = 10;
                this.numberItemPerPage = 21;
            }
        }

        public FragmentConfigBuilder(boolean allowReadCache, boolean getFromCacheWhenNoData, boolean allowRefresh,
                boolean allowLoadMore, boolean isTab, DefaultConstructorMarker marker) {
            this(allowReadCache, getFromCacheWhenNoData, allowRefresh, allowLoadMore, isTab);
        }

        /**
         * Values are copied at this moment, so later setter calls on the same builder only affect
         * models built afterwards.
         */
        public final FragmentConfigModel build() {
            return new FragmentConfigModel(this, null);
        }
    }

    /**
     * Rebuilds models from parcels for the Android framework, which reaches it through the static
     * CREATOR field.
     */
    public static final class FragmentConfigCreator implements Parcelable.Creator<FragmentConfigModel> {
        public FragmentConfigCreator() {
        }

        public FragmentConfigCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public FragmentConfigModel createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which must consume fields in writeToParcel
            // order.
            return new FragmentConfigModel(parcel);
        }

        @Override
        public FragmentConfigModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new FragmentConfigModel[size];
        }
    }

    /**
     * Android looks up this exact static field name when unparceling, so renaming it stops models
     * from being read from a Parcel.
     */
    public static final FragmentConfigCreator CREATOR = new FragmentConfigCreator(null);

    public boolean alwaysUpdateWhenOnline;
    public boolean allowLoadMore;
    public boolean getFromCacheWhenNoData;
    public int maxPage;
    public int contentType;
    public int position;
    public int numberItemPerPage;
    /**
     * Defaults to true and is changed only through setEnabled. The builder and the parcel methods
     * do not carry it, so a model that is built or read from a Parcel always starts enabled.
     */
    public boolean enabled = true;
    public boolean isTab;
    public boolean allowReadCache;
    public boolean offlineData;
    public boolean showWhenNoData;
    public boolean allowRefresh;
    public String url;
    public String subtitle;
    public String title;

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parceled data holds no file descriptors.
        return 0;
    }

    public FragmentConfigModel() {
    }

    /**
     * Copies each builder field through its getter; enabled is not among them and keeps its
     * initial true.
     */
    public FragmentConfigModel(FragmentConfigBuilder fragmentConfigBuilder) {
        this();
        this.url = fragmentConfigBuilder.getUrl();
        this.contentType = fragmentConfigBuilder.getContentType();
        this.title = fragmentConfigBuilder.getTitle();
        this.subtitle = fragmentConfigBuilder.getSubtitle();
        this.position = fragmentConfigBuilder.getPosition();
        this.allowLoadMore = fragmentConfigBuilder.isAllowLoadMore();
        this.showWhenNoData = fragmentConfigBuilder.isShowWhenNoData();
        this.allowRefresh = fragmentConfigBuilder.isAllowRefresh();
        this.isTab = fragmentConfigBuilder.isTab();
        this.numberItemPerPage = fragmentConfigBuilder.getNumberItemPerPage();
        this.maxPage = fragmentConfigBuilder.getMaxPage();
        this.allowReadCache = fragmentConfigBuilder.isAllowReadCache();
        this.offlineData = fragmentConfigBuilder.isOfflineData();
        this.getFromCacheWhenNoData = fragmentConfigBuilder.isGetFromCacheWhenNoData();
        this.alwaysUpdateWhenOnline = fragmentConfigBuilder.isAlwaysUpdateWhenOnline();
    }

    public FragmentConfigModel(FragmentConfigBuilder fragmentConfigBuilder, DefaultConstructorMarker marker) {
        this(fragmentConfigBuilder);
    }

    public final boolean isOfflineData() {
        return this.offlineData;
    }

    public final boolean isTab() {
        return this.isTab;
    }

    public final int getContentType() {
        return this.contentType;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getPosition() {
        return this.position;
    }

    public final boolean isAllowLoadMore() {
        return this.allowLoadMore;
    }

    public final boolean isAlwaysUpdateWhenOnline() {
        return this.alwaysUpdateWhenOnline;
    }

    public final boolean isAllowRefresh() {
        return this.allowRefresh;
    }

    public final boolean isAllowReadCache() {
        return this.allowReadCache;
    }

    public final boolean isGetFromCacheWhenNoData() {
        return this.getFromCacheWhenNoData;
    }

    public final int getNumberItemPerPage() {
        return this.numberItemPerPage;
    }

    public final int getMaxPage() {
        return this.maxPage;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isShowWhenNoData() {
        return this.showWhenNoData;
    }

    @Override
    public String toString() {
        return "FragmentConfigModel{type=" + this.position + ", isAllowLoadMore=" + this.allowLoadMore + ", isShowWhenNoData=" + this.showWhenNoData + ", isAllowRefresh=" + this.allowRefresh + ", isTab=" + this.isTab + ", numberItemPerPage=" + this.numberItemPerPage + ", maxPage=" + this.maxPage + ", isAllowReadCache=" + this.allowReadCache + ", isOfflineData=" + this.offlineData + ", isGetFromCacheWhenNoData=" + this.getFromCacheWhenNoData + ", isAlwaysUpdateWhenOnline=" + this.alwaysUpdateWhenOnline + '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes: url, contentType, title, subtitle,
     * position, four flags, numberItemPerPage, maxPage, then four more flags. Any nonzero byte
     * counts as true.
     */
    public FragmentConfigModel(Parcel parcel) {
        this();
        this.url = parcel.readString();
        this.contentType = parcel.readInt();
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.position = parcel.readInt();
        this.allowLoadMore = parcel.readByte() != ((byte) 0);
        this.showWhenNoData = parcel.readByte() != ((byte) 0);
        this.allowRefresh = parcel.readByte() != ((byte) 0);
        this.isTab = parcel.readByte() != ((byte) 0);
        this.numberItemPerPage = parcel.readInt();
        this.maxPage = parcel.readInt();
        this.allowReadCache = parcel.readByte() != ((byte) 0);
        this.offlineData = parcel.readByte() != ((byte) 0);
        this.getFromCacheWhenNoData = parcel.readByte() != ((byte) 0);
        this.alwaysUpdateWhenOnline = parcel.readByte() != ((byte) 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Adding or moving a field here needs the same change at the same place in the Parcel
        // constructor; otherwise every later value is read from the wrong bytes.
        parcel.writeString(this.url);
        parcel.writeInt(this.contentType);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeInt(this.position);
        // Booleans go out as one byte each, 1 for true and 0 for false.
        parcel.writeByte(this.allowLoadMore ? (byte) 1 : 0);
        parcel.writeByte(this.showWhenNoData ? (byte) 1 : 0);
        parcel.writeByte(this.allowRefresh ? (byte) 1 : 0);
        parcel.writeByte(this.isTab ? (byte) 1 : 0);
        parcel.writeInt(this.numberItemPerPage);
        parcel.writeInt(this.maxPage);
        parcel.writeByte(this.allowReadCache ? (byte) 1 : 0);
        parcel.writeByte(this.offlineData ? (byte) 1 : 0);
        parcel.writeByte(this.getFromCacheWhenNoData ? (byte) 1 : 0);
        parcel.writeByte(this.alwaysUpdateWhenOnline ? (byte) 1 : 0);
    }
}
