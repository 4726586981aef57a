package ads.measurement;

/** Creates a new {@link ProvidedValue} on each call. */
public final class ValueProvider implements Factory {
  /**
   * The module is accepted but never stored or read.
   */
  public ValueProvider(ValueModule module) {}

  @Override
  public final Object get() {
    return new ProvidedValue();
  }
}
