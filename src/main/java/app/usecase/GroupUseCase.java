/*
 * Loads on the request executor the group titles of one stored playlist, whose id comes from the
 * input's category field.
 */
package app.usecase;

import java.util.ArrayList;

import database.IptvRepository;
import domain.UseCase;
import io.reactivex.Observable;
import util.RequestExecutor;
import viewmodel.list.FilterPagingInput;

/**
 * The groups (group-title) of a stored M3U playlist, in order; the input's category is the
 * package.
 */
public final class GroupUseCase extends UseCase<FilterPagingInput, ArrayList<String>> {
    public final IptvRepository dbRepository;

    public GroupUseCase(IptvRepository dbRepository) {
        this.dbRepository = dbRepository;
    }

    @Override
    public Observable<ArrayList<String>> execute(FilterPagingInput input) {
        // Read before the task is built, so the task holds a plain long and not the input.
        long bundleId = input.getCategoryId();
        return RequestExecutor.INSTANCE.execute(() -> this.dbRepository.fetchGroupTitles(bundleId));
    }
}
