/*
 * Static list helpers: an ArrayList factory that first runs its capacity through
 * Checks.checkNonnegative, and a wrapper that pairs a source list with a mapping function.
 */
package ads.measurement;

import java.util.ArrayList;
import java.util.List;

/** Static utility methods pertaining to {@link List} instances. */
public final class Lists {

  public static <E> ArrayList<E> newArrayListWithCapacity(int initialArraySize) {
    Checks.checkNonnegative(initialArraySize, "initialArraySize");
    return new ArrayList<>(initialArraySize);
  }

  public static <F, T> List<T> transformList(List<F> fromList, Function<? super F, ? extends T> function) {
    return new TransformedList<>(fromList, function);
  }
}
