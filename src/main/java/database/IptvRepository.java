/*
 * Stores and reads IPTV packages and the entries of their M3U playlists in the Room database,
 * turning rows into the app's package and video models. The constructor takes the package and
 * movie DAOs from the database once, and most calls go through them. The combined count uses a raw
 * query, and removing a whole package runs in a transaction. Playlist entries point to their
 * package through bundle_id, so a package id is the key for counting, paging and deleting its
 * entries.
 */
package database;

import android.database.Cursor;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraIPTVPackageModel;
import com.syteto.data.model.MiraLinkModel;
import com.syteto.data.model.MiraVideoModel;
import com.syteto.data.repository.database.MiraAppDatabase;
import com.syteto.data.repository.database.model.MiraDBM3uModel;
import com.syteto.data.repository.database.model.MiraDBPackageModel;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import db.dao.MovieDao;
import db.dao.PackageDao;
import repository.ModelRepository;

/**
 * The stored packages and the entries of the stored M3U playlists, over the app's database. The
 * calls block: the use cases run them off the main thread.
 */
public final class IptvRepository implements ModelRepository {
    public final MiraAppDatabase database;
    public final PackageDao packageDao;
    public final MovieDao movieDao;

    /**
     * Both DAOs are resolved once here, so the database must already be built when the repository
     * is made.
     */
    public IptvRepository(MiraAppDatabase database) {
        this.database = database;
        this.packageDao = database.getPackageDao();
        this.movieDao = database.getM3uMovieDao();
    }

    /**
     * The stored package with this uri, or null.
     */
    public final MiraDBPackageModel findPackage(String uri) {
        return this.packageDao.findPackageByUri(uri);
    }

    /**
     * The new row's id, or -1 when it could not be stored.
     */
    public final long insertPackage(MiraDBPackageModel bundle) {
        return this.packageDao.insertPackage(bundle);
    }

    public final long insertM3u(MiraDBM3uModel item) {
        return this.movieDao.insertMovie(item);
    }

    /**
     * The stored IPTV server packages, the ones that feed the Home tab.
     */
    public final int countHomePackages() {
        return this.packageDao.countNonM3u();
    }

    public final int countBundles() {
        return this.packageDao.getCount();
    }

    /**
     * The rows stored for a package: its own row and its playlist's entries.
     */
    public final int countByBundle(long bundleId) {
        // Adds the package's own row (0 or 1) to its entries' count in one query; a package with
        // 40 entries gives 41, and an unknown id gives 0.
        Cursor cursor = this.database.query("SELECT (SELECT COUNT(id) FROM mira_packages WHERE id = ?)"
                + " + (SELECT COUNT(id) FROM mira_m3u_movies WHERE bundle_id = ?)", new Object[]{bundleId, bundleId});
        try {
            // A result with no row counts as 0, and the finally closes the cursor on every path,
            // including an exception from getInt.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Removes a playlist's entries and keeps the package, so that a reload can store them anew.
     */
    public final void deleteByBundle(long bundleId) {
        // Only the movie table is touched, so the package row and its id stay valid for the
        // reload.
        this.movieDao.deleteMoviesByBundle(bundleId);
    }

    /**
     * Removes a package with its playlist's entries.
     */
    public final void deleteBundle(long bundleId) {
        // Entries are deleted before the package, and both deletes commit together, so an
        // exception in either rolls back both.
        this.database.runInTransaction(() -> {
            this.movieDao.deleteMoviesByBundle(bundleId);
            this.packageDao.deletePackage(bundleId);
        });
    }

    /**
     * Lets go of the open database; the next call opens it again.
     */
    public final void clear() {
        this.database.close();
    }

    /**
     * The stored packages, newest first.
     */
    public final ArrayList<MiraIPTVPackageModel> fetchPackages() {
        ArrayList<MiraIPTVPackageModel> packages = new ArrayList<>();
        for (MiraDBPackageModel row : this.packageDao.getAllPackages()) {
            packages.add(new MiraIPTVPackageModel(row.getId(), row.getName(), row.getUri(), row.getApiKey(),
                    row.getSha1(), row.isM3u(), row.getVersionCode()));
        }
        return packages;
    }

    /**
     * The groups (group-title) of a playlist's entries, in order, each once.
     */
    public final ArrayList<String> fetchGroupTitles(long bundleId) {
        ArrayList<String> groups = new ArrayList<>();
        for (MiraDBM3uModel row : this.movieDao.findGroupTitles(bundleId)) {
            groups.add(row.getGroup());
        }
        return groups;
    }

    /**
     * A page of a playlist's entries as videos, newest first: those whose name or group holds the
     * query when there is one, else those of the group when there is one, else all of them.
     */
    public final AppResult<MiraVideoModel> fetchGroupVideos(long bundleId, int offset, int limit, String query, String group) {
        List<MiraDBM3uModel> rows;
        // A non-empty query wins over the group, and an empty string counts as absent, just like
        // null.
        if (query != null && query.length() > 0) {
            // The query is wrapped in the SQL LIKE wildcard on both sides, so an entry matches
            // wherever the text appears.
            rows = this.movieDao.searchMovies(bundleId, offset, limit, "%" + query + "%");
        } else if (group != null && group.length() > 0) {
            rows = this.movieDao.findMoviesByGroup(bundleId, offset, limit, group);
        } else {
            rows = this.movieDao.findMoviesByBundle(bundleId, offset, limit);
        }
        ArrayList<MiraVideoModel> videos = new ArrayList<>();
        for (MiraDBM3uModel row : rows) {
            // The entry's uri is its one link; marked as an episode, it plays without a language choice.
            ArrayList<MiraLinkModel> links = new ArrayList<>();
            links.add(new MiraLinkModel("la", row.getUri(), row.getUri()));
            // Each row becomes one video with the entry's id, name, image, created date and group,
            // and its uri in the link as well as in the later uri slot.
            videos.add(new MiraVideoModel(row.getId(), row.getName(), row.getImg(), row.getCreatedDate(), links,
                    null, row.getGroup(), 0L, true, true, row.getUri(), null));
        }
        // Always HTTP 200 with a null second field, even when the page is empty.
        return new AppResult<>(HttpURLConnection.HTTP_OK, null, videos);
    }
}
