package ads.measurement;

/** Callback for receiving a result. */
public interface ResultListener<T extends ListenerResult> {
  /**
   * Handles the given result.
   *
   * @param t The result
   */
  void onResult(T t);
}
