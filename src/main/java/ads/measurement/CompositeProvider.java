/*
 * Builds a new CompositeValue on each get() call from the current results of its two providers, a
 * CompositePart and a BackgroundExecutor, read in that order.
 */
package ads.measurement;

/** Factory for {@link CompositeValue}. */
public final class CompositeProvider implements Factory<CompositeValue> {

  public final Provider2<CompositePart> firstProvider;
  public final Provider2<BackgroundExecutor> secondProvider;

  public CompositeProvider(Provider2<CompositePart> firstProvider,
      Provider2<BackgroundExecutor> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final CompositeValue get() {
    return new CompositeValue(firstProvider.get(), secondProvider.get());
  }
}
