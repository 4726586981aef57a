/*
 * Parses the M3U list found at the input URI into database entry models through M3uRepository,
 * with the parse run through RequestExecutor. Unlike SaveM3uUseCase, it stores nothing and does
 * not skip an empty URI.
 */
package app.usecase;

import com.syteto.data.repository.database.model.MiraDBM3uModel;

import java.util.ArrayList;

import domain.UriInput;
import domain.UseCase;
import kotlin.jvm.functions.Function0;
import m3u.M3uRepository;
import util.RequestExecutor;

import javax.inject.Inject;

public final class LoadM3uUseCase extends UseCase<UriInput, ArrayList<MiraDBM3uModel>> {
    public final M3uRepository m3uRepository;

    @Inject
    public LoadM3uUseCase(M3uRepository m3uRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(m3uRepository, "m3uRepository");
        this.m3uRepository = m3uRepository;
    }

    @Override
    public io.reactivex.Observable<ArrayList<MiraDBM3uModel>> execute(UriInput input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        return RequestExecutor.INSTANCE.execute(new Function0<ArrayList<MiraDBM3uModel>>() {
            @Override
            public ArrayList<MiraDBM3uModel> invoke() {
                // The parsed list is returned as is, with no filtering. It has the same type
                // BundleImportRequest holds in m3uList, and no package id is set on its entries.
                return m3uRepository.parseM3u(input.getUri());
            }
        });
    }
}
