/*
 * Turns a use case's stream into a running job: the job subscribes on the IO scheduler, delivers
 * on the main thread into an observer from the given MergedLiveData, and records each subscription
 * in one CompositeDisposable.
 */
package domain;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import livedata.MergedLiveData;

/**
 * One job of the app: execute(I) describes it as a stream; execute(I, state) runs it off the main
 * thread and hands its value and its loading state to the screen's live data.
 */
public abstract class UseCase<I, O> {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public UseCase() {
    }

    public abstract Observable<O> execute(I input);

    public void execute(I input, MergedLiveData<O> state) {
        // Each call adds another subscription without cancelling earlier ones, so repeated calls
        // can run at the same time until dispose.
        this.disposables.add(execute(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(state.newObserver()));
    }

    /**
     * Stops what is running; the use case can run again afterwards.
     */
    public void dispose() {
        // clear, not dispose, so the CompositeDisposable still accepts new subscriptions
        // afterwards.
        this.disposables.clear();
    }
}
