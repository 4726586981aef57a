package handler;

/**
 * Something on screen that takes the back key first, such as an open search.
 */
public interface BackHandler {

    /**
     * Whether it used the back key.
     */
    boolean isBackHandled();
}
