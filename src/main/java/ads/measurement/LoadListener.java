package ads.measurement;

import java.io.IOException;

/** Listener callbacks for {@link com.google.android.gms.internal.ads.b3_2} objects. */
public interface LoadListener<T extends com.google.android.gms.internal.ads.b3_2> {

  /** Invoked when a load has completed. */
  void onLoadCompleted(T loadable, long elapsedRealtimeMs, long loadDurationMs);

  /** Invoked when a load has been canceled. */
  void onLoadCanceled(T loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

  /**
   * Invoked when a load fails.
   *
   * @return The action to take.
   */
  int onLoadError(
      T loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error);
}
