package androidx.databinding;

/**
 * The component the data-binding compiler writes into each app, with getters for binding adapters
 * that are instance methods. Every adapter here is static, so it has none.
 */
public interface DataBindingComponent {
}
