package repository;

/**
 * A source that the paged lists fetch from: the IPTV server or the device's database.
 */
public interface ModelRepository {
}
