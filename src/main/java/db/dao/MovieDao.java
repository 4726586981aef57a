/*
 * Declares the movie operations, each scoped to one bundle id: paged listing, paged search, paged
 * listing per group, group titles, a single insert and a bulk delete.
 */
package db.dao;

import com.syteto.data.repository.database.model.MiraDBM3uModel;

import java.util.List;

public interface MovieDao {

    List<MiraDBM3uModel> searchMovies(long bundle_id, int offset, int limit, String query);

    List<MiraDBM3uModel> findGroupTitles(long bundle_id);

    List<MiraDBM3uModel> findMoviesByGroup(long bundle_id, int offset, int limit, String group);

    List<MiraDBM3uModel> findMoviesByBundle(long bundle_id, int offset, int limit);

    long insertMovie(MiraDBM3uModel model);

    int deleteMoviesByBundle(long bundle_id);

}
