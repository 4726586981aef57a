/*
 * Joins two mappers into one, so a binding lookup through DataBindingUtil finds layouts from both
 * the library adapters and the app module.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates in its static initializer. The data-binding compiler writes it
 * into each app; here it is written by hand: the library adapters' mapper, then the app's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.pelravo.iptv.player.DataBinderMapperImpl());
    }
}
