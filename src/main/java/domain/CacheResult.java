package domain;

/**
 * What a cache task hands back once it has run; observers take its arrival as "the caches were
 * reset".
 */
public final class CacheResult {
}
