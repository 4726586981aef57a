/*
 * Parses the M3U list at a URI again and replaces the stored entries of an existing package with
 * the result. It returns 1 if at least one entry was inserted and 0 otherwise, and the whole
 * process runs through RequestExecutor.
 */
package app.usecase;

import com.syteto.data.repository.database.model.MiraDBM3uModel;

import java.util.ArrayList;

import database.IptvRepository;
import domain.UseCase;
import kotlin.jvm.functions.Function0;
import m3u.M3uRepository;
import util.RequestExecutor;

import javax.inject.Inject;

public final class SaveM3uUseCase extends UseCase<BundleUriRequest, Integer> {
    public final M3uRepository m3uRepository;
    public final IptvRepository dbRepository;

    @Inject
    public SaveM3uUseCase(M3uRepository m3uRepository, IptvRepository dbRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(m3uRepository, "m3uRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbRepository, "dbRepository");
        this.m3uRepository = m3uRepository;
        this.dbRepository = dbRepository;
    }

    @Override
    public io.reactivex.Observable<Integer> execute(BundleUriRequest input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        return RequestExecutor.INSTANCE.execute(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                // An empty URI skips parsing and leaves the list null, which counts as zero
                // entries below.
                ArrayList<MiraDBM3uModel> m3uList = input.getUri().length() > 0 ? m3uRepository.parseM3u(input.getUri()) : null;
                int listSize = 0;
                // Old entries are deleted only when the parse gave at least one entry and the
                // package id is positive. An empty parse, a null list or id 0 therefore leaves the
                // stored entries unchanged.
                if ((m3uList == null ? 0 : m3uList.size()) > 0 && input.getBundleId() > 0L) {
                    // replace the bundle's previous entries with the parsed ones
                    dbRepository.deleteByBundle(input.getBundleId());
                    for (MiraDBM3uModel item : m3uList) {
                        item.setBundleId(input.getBundleId());
                        // Unlike SaveBundleUseCase, entries are not filtered by URI before insert.
                        // Only inserts that return a positive id are counted.
                        if (dbRepository.insertM3u(item) > 0L) {
                            listSize = listSize + 1;
                        }
                    }
                }
                // The count becomes a flag: 5 of 7 entries inserted gives 1. No entries inserted
                // gives 0, even when the delete above has already run.
                return listSize <= 0 ? 0 : 1;
            }
        });
    }
}
