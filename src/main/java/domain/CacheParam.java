package domain;

/**
 * The input of a cache task: the task itself knows what to reset.
 */
public final class CacheParam implements Request {
}
