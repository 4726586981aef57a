/*
 * Bridges an RxJava stream into LiveData: newObserver() returns a DisposableObserver whose
 * callbacks put each emitted value into data and the run's loading state into response. onStart
 * posts state 0, onComplete posts state 1 with no error, and onError goes through the overridable
 * onError so that subclasses can add to the failure path before the ended state is posted. The
 * response live data is optional; without it only values are delivered.
 */
package livedata;

import androidx.lifecycle.MutableLiveData;

import com.syteto.base.entity.AppResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Where a running use case delivers: its value into one live data and, when given, its loading
 * state (0 started, 1 ended, with the error if it failed) into another.
 */
public class MergedLiveData<T> {
    public final MutableLiveData<T> data;
    public final MutableLiveData<AppResponse> response;

    public MergedLiveData(MutableLiveData<T> data) {
        this(data, null);
    }

    public MergedLiveData(MutableLiveData<T> data, MutableLiveData<AppResponse> response) {
        this.data = data;
        this.response = response;
    }

    /**
     * Does nothing when no response live data was given, so the one-argument constructor is enough
     * for callers that only need values.
     */
    public final void setState(int state, Throwable error) {
        if (this.response != null) {
            this.response.setValue(new AppResponse(state, error));
        }
    }

    /**
     * A failed run hands on no value, only its ended state.
     */
    public void onError(Throwable error) {
        error.printStackTrace();
        setState(1, error);
    }

    public DisposableObserver<T> newObserver() {
        return new DisposableObserver<T>() {
            @Override
            protected void onStart() {
                setState(0, null);
            }

            @Override
            public void onNext(T value) {
                // LiveData.setValue must run on the main thread, so the stream has to be observed
                // on it.
                data.setValue(value);
            }

            @Override
            public void onError(Throwable error) {
                // The qualified call reaches the outer method, so an override such as PagedState's
                // runs rather than the observer's own onError.
                MergedLiveData.this.onError(error);
            }

            @Override
            public void onComplete() {
                setState(1, null);
            }
        };
    }
}
