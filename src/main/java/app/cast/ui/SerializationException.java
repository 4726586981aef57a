/*
 * Checked exception type that extends IOException and adds no state or behaviour.
 */
package app.cast.ui;

import java.io.IOException;

public class SerializationException extends IOException {
}
