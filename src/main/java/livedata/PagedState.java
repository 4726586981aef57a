/*
 * Extends MergedLiveData for paged results so that a failed fetch still sets data, with an
 * AppResult that holds only a status, before the ended state is posted.
 */
package livedata;

import androidx.lifecycle.MutableLiveData;

import com.syteto.base.entity.AppResponse;
import com.syteto.base.entity.AppResult;

import retrofit2.HttpException;

/**
 * Delivers pages. A page that could not be fetched still arrives, empty, with the HTTP status of
 * the failure (0 when the server could not be reached), so that the screen can tell the user.
 */
public final class PagedState<T> extends MergedLiveData<AppResult<T>> {

    public PagedState(MutableLiveData<AppResult<T>> data, MutableLiveData<AppResponse> response) {
        super(data, response);
    }

    @Override
    public void onError(Throwable error) {
        // Retrofit's HttpException carries the response code, for example 404; any other failure,
        // such as an IOException, gives 0.
        int status = error instanceof HttpException ? ((HttpException) error).code() : 0;
        // This is set before super.onError, so observers get the empty page before the ended
        // state.
        this.data.setValue(new AppResult<>(status, null, null));
        super.onError(error);
    }
}
