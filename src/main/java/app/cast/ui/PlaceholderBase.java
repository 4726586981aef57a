/*
 * Empty non-final base class that ObjectEqualityUtil extends.
 */
package app.cast.ui;

public class PlaceholderBase {
}
