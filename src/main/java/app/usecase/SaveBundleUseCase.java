/*
 * Inserts a package row and then each of its M3U entries under the new row id, returning how many
 * entries were stored. All of the work runs through RequestExecutor.
 */
package app.usecase;

import com.syteto.data.repository.database.model.MiraDBM3uModel;

import java.util.ArrayList;

import database.IptvRepository;
import domain.UseCase;
import kotlin.jvm.functions.Function0;
import util.RequestExecutor;

import javax.inject.Inject;

public final class SaveBundleUseCase extends UseCase<BundleImportRequest, Long> {
    public final IptvRepository dbRepository;

    @Inject
    public SaveBundleUseCase(IptvRepository dbRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbRepository, "dbRepository");
        this.dbRepository = dbRepository;
    }

    @Override
    public io.reactivex.Observable<Long> execute(BundleImportRequest input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        return RequestExecutor.INSTANCE.execute(new Function0<Long>() {
            @Override
            public Long invoke() {
                long totalItemSize = 0;
                ArrayList<MiraDBM3uModel> m3uList = input.getM3uList();
                // A null list means nothing is written, not even the package row, and 0 is
                // returned.
                if (m3uList != null) {
                    long rowId = dbRepository.insertPackage(input.getBundle());
                    // A row id of 0 or less counts as a failed insert, so no entries are saved and
                    // 0 is returned.
                    if (rowId > 0L) {
                        for (MiraDBM3uModel item : m3uList) {
                            // Entries with a null or empty URI are skipped. Each kept entry is
                            // given the package id, which changes the caller's objects, and only
                            // inserts that return a positive id are counted. For example, four
                            // entries where one has an empty URI and one insert fails give 2.
                            if (item.getUri() != null) {
                                if (item.getUri().length() > 0) {
                                    item.setBundleId(rowId);
                                    if (dbRepository.insertM3u(item) > 0L) {
                                        totalItemSize += 1L;
                                    }
                                }
                            }
                        }
                    }
                }
                return totalItemSize;
            }
        });
    }
}
