package ads.measurement;

/** An {@link Error} that wraps another error. */
public final class WrappedError extends Error {

    /**
     * Keeps the given error as the cause of this one.
     */
    public WrappedError(Error cause) {
        super(cause);
    }
}
