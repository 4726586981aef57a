/*
 * Declares an empty final class with no declared fields, constructors or methods.
 */
package ads.measurement;

public final class PlaceholderHolder {}
