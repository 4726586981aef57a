/*
 * Inserts a package row and, when the insert succeeds, recounts home packages and stores that
 * count in shared preferences. It returns the insert's row id. Unlike SaveBundleUseCase, it
 * ignores the request's M3U list entirely.
 */
package app.usecase;

import database.IptvRepository;
import domain.UseCase;
import kotlin.jvm.functions.Function0;
import prefs.SharedPrefStorage;
import common.AppLogger;
import util.RequestExecutor;

import javax.inject.Inject;

public final class SaveHomeBundleUseCase extends UseCase<BundleImportRequest, Long> {
    public final IptvRepository dbRepository;
    public final SharedPrefStorage sharedPref;

    @Inject
    public SaveHomeBundleUseCase(IptvRepository dbRepository, SharedPrefStorage sharedPref) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbRepository, "dbRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        this.dbRepository = dbRepository;
        this.sharedPref = sharedPref;
    }

    @Override
    public io.reactivex.Observable<Long> execute(BundleImportRequest input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        return RequestExecutor.INSTANCE.execute(new Function0<Long>() {
            @Override
            public Long invoke() {
                long resultId = dbRepository.insertPackage(input.getBundle());
                // Only a positive id counts as success. On 0 or a negative id the stored home
                // count is left as it was, and that id is still returned.
                if (resultId > 0L) {
                    // The count is read after the insert so that the stored value reflects the new
                    // row.
                    int homeCount = dbRepository.countHomePackages();
                    AppLogger.INSTANCE.log("APPTODO_IPTV", "====>numHomeBundle=" + homeCount);
                    sharedPref.setHomeCount(homeCount);
                }
                return resultId;
            }
        });
    }
}
