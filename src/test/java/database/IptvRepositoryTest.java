/*
 * Tests IptvRepository over a Room MiraAppDatabase, each test getting a fresh in-memory database
 * that is closed afterwards. storePlaylist inserts a package row marked as an M3U playlist and
 * returns its id, storeEntry inserts one playlist entry under a bundle id, and names turns a
 * result into an ordered list of names for comparison. Tests cover package listing order, lookup
 * by uri, counts, deletion of a bundle or only its entries, paging and filtering of entries by
 * group and query, the duplicate-id constraint, and a named database file reopened with its data.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraIPTVPackageModel;
import com.syteto.data.model.MiraVideoModel;
import com.syteto.data.repository.database.MiraAppDatabase;
import com.syteto.data.repository.database.model.MiraDBM3uModel;
import com.syteto.data.repository.database.model.MiraDBPackageModel;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IptvRepositoryTest {
    private MiraAppDatabase db;
    private IptvRepository repository;

    @Before
    public void openDatabase() {
        // Main-thread queries are allowed so the repository's calls run directly on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MiraAppDatabase.class)
                .allowMainThreadQueries().build();
        repository = new IptvRepository(db);
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    private long storePlaylist(String uri) {
        // The fifth constructor argument 1 marks the row as M3U, as the isM3u check below shows;
        // the sixth is the version code.
        return repository.insertPackage(new MiraDBPackageModel("List " + uri, uri, null, null, 1, 0));
    }

    private void storeEntry(long bundleId, String name, String group) {
        repository.insertM3u(new MiraDBM3uModel(name, "http://img/" + name + ".png", "http://tv/" + name, group, -1, bundleId, "2026-12-15"));
    }

    private static ArrayList<String> names(AppResult<MiraVideoModel> result) {
        ArrayList<String> names = new ArrayList<>();
        for (MiraVideoModel video : result.getDatas()) {
            names.add(video.getName());
        }
        return names;
    }

    @Test
    public void packageIsStoredListedFoundAndDeleted() {
        // A server package: fifth argument 0 so not M3U, version code 12, api key "key".
        long server = repository.insertPackage(new MiraDBPackageModel("Server", "http://127.0.0.1:8080", "key", "sha", 0, 12));
        long playlist = storePlaylist("http://127.0.0.1:8080/list.m3u");
        storeEntry(playlist, "News", "Info");

        ArrayList<MiraIPTVPackageModel> packages = repository.fetchPackages();
        assertEquals(2, packages.size());
        // The playlist inserted second comes first, so packages are listed newest first.
        assertEquals(playlist, packages.get(0).getId());           // newest first
        MiraIPTVPackageModel stored = packages.get(1);
        assertEquals("Server", stored.getName());
        assertEquals("key", stored.getApiKey());
        assertEquals(12, stored.getVersionCode());
        assertEquals(0, stored.isM3u());
        assertEquals(server, repository.findPackage("http://127.0.0.1:8080").getId());
        // An unknown uri gives null rather than an exception.
        assertNull(repository.findPackage("http://elsewhere"));
        // Both packages count as bundles, while only the non-M3U one counts for Home.
        assertEquals(2, repository.countBundles());
        assertEquals(1, repository.countHomePackages());           // M3U packages do not feed Home

        assertEquals(2, repository.countByBundle(playlist));       // its row and its one entry
        repository.deleteBundle(playlist);
        // deleteBundle removes the package row as well as its entries.
        assertNull(repository.findPackage("http://127.0.0.1:8080/list.m3u"));
        assertEquals(0, repository.countByBundle(playlist));
        assertEquals(1, repository.fetchPackages().size());
    }

    @Test
    public void playlistEntriesAreReadByPackageGroupAndQueryAndReplacedOnReload() {
        long bundle = storePlaylist("http://host/a.m3u");
        long other = storePlaylist("http://host/b.m3u");
        storeEntry(bundle, "News 24", "Info");
        storeEntry(bundle, "Sport 1", "Sport");
        storeEntry(bundle, "Sport 2", "Sport");
        storeEntry(other, "Cartoons", "Kids");

        // Arguments are bundle id, offset, limit, query and group; null query and group return
        // every entry of the bundle.
        AppResult<MiraVideoModel> all = repository.fetchGroupVideos(bundle, 0, 10, null, null);
        assertEquals(200, all.getStatus());
        // Entries come back in reverse insertion order.
        assertEquals("[Sport 2, Sport 1, News 24]", names(all).toString());
        MiraVideoModel video = all.getDatas().get(2);
        assertTrue(video.isM3u());
        // Playlist entries come back marked as M3U and as episodes.
        assertTrue(video.isEpisode());
        // The play link is stored under language "la", and the group name is returned as the
        // genres text.
        assertEquals("http://tv/News 24", video.getLinkModel("la").getLinkPlay());
        assertEquals("Info", video.getGenres());

        assertEquals("[Sport 2, Sport 1]", names(repository.fetchGroupVideos(bundle, 0, 10, null, "Sport")).toString());
        // Offset 1 with limit 1 over [Sport 2, Sport 1] leaves only Sport 1.
        assertEquals("[Sport 1]", names(repository.fetchGroupVideos(bundle, 1, 1, null, "Sport")).toString());
        // A query overrides the group: "ews" with group Sport still finds News 24 from the Info
        // group.
        assertEquals("[News 24]", names(repository.fetchGroupVideos(bundle, 0, 10, "ews", "Sport")).toString());
        // Lower-case "sport" matches "Sport 1" and "Sport 2", so the name match ignores case.
        assertEquals("[Sport 2, Sport 1]", names(repository.fetchGroupVideos(bundle, 0, 10, "sport", null)).toString());

        // a reload empties the playlist and keeps the package for the new entries
        repository.deleteByBundle(bundle);
        assertNotNull(repository.findPackage("http://host/a.m3u"));
        assertTrue(repository.fetchGroupVideos(bundle, 0, 10, null, null).getDatas().isEmpty());
        storeEntry(bundle, "Movies", "Film");
        assertEquals("[Movies]", names(repository.fetchGroupVideos(bundle, 0, 10, null, null)).toString());
        // The other bundle's entry is unaffected by the reload.
        assertEquals("[Cartoons]", names(repository.fetchGroupVideos(other, 0, 10, null, null)).toString());
    }

    @Test
    public void aDuplicateRowIdIsRefusedAndAnUnknownPackageIsEmpty() {
        MiraDBPackageModel row = new MiraDBPackageModel("A", "http://host/a.m3u", null, null, 1, 0);
        // The new row takes the id of a stored row, so the insert must fail.
        row.setId(storePlaylist("http://host/x.m3u"));
        try {
            repository.insertPackage(row);
            fail("a second row under a stored id was accepted");
        } catch (SQLiteConstraintException expected) {
            // INSERT OR ABORT
        }
        // The failed insert left only the first package in place.
        assertEquals(1, repository.countBundles());
        assertEquals(0, repository.countByBundle(99));
        // An unknown bundle gives an empty result, with size 0 and a null first model.
        AppResult<MiraVideoModel> none = repository.fetchGroupVideos(99, 0, 10, null, null);
        assertEquals(0, none.getResultSize());
        assertNull(none.firstModel());
    }

    @Test
    public void aDatabaseFileIsValidatedAndKeptWhenOpenedAgain() {
        Context context = RuntimeEnvironment.getApplication();
        // A named file database is closed and opened again by the same name to show the row
        // outlives the connection.
        MiraAppDatabase file = Room.databaseBuilder(context, MiraAppDatabase.class, "mira_test.db").allowMainThreadQueries().build();
        new IptvRepository(file).insertPackage(new MiraDBPackageModel("Kept", "http://host/kept.m3u", null, null, 1, 0));
        file.close();
        MiraAppDatabase again = Room.databaseBuilder(context, MiraAppDatabase.class, "mira_test.db").allowMainThreadQueries().build();
        try {
            assertEquals("Kept", new IptvRepository(again).findPackage("http://host/kept.m3u").getName());
            // Clearing every table leaves the file empty, so a later run under the same name
            // starts with no rows.
            again.clearAllTables();
            assertEquals(0, new IptvRepository(again).countBundles());
        } finally {
            again.close();
        }
    }
}
