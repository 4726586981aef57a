/*
 * Resolves a link model into an AppResult through the remote repository. The repository's
 * Observable is returned as it is, without wrapping the call in RequestExecutor.
 */
package app.usecase;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraLinkModel;

import app.remote.MiraApiRepository;
import domain.UseCase;

import javax.inject.Inject;

public final class FetchLinkUseCase extends UseCase<LinkRequest, AppResult<MiraLinkModel>> {
    public final MiraApiRepository apiRepository;

    @Inject
    public FetchLinkUseCase(MiraApiRepository apiRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        this.apiRepository = apiRepository;
    }

    @Override
    public io.reactivex.Observable<AppResult<MiraLinkModel>> execute(LinkRequest input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        MiraLinkModel link = input.getLink();
        // The request's link field is nullable. A null link throws NullPointerException here, at
        // execute time, before any Observable is built.
        kotlin.jvm.internal.Intrinsics.checkNotNull(link);
        return this.apiRepository.resolveLink(link);
    }
}
