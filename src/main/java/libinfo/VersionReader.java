package libinfo;

public final class VersionReader {
    /**
     * Returns null when the class is missing at runtime, so callers must handle null.
     */
    public static String getRuntimeVersion() {
        try {
            return ef.f_2.r.toString();
        } catch (NoClassDefFoundError unused) {
            // the class may be missing at runtime
            return null;
        }
    }
}
