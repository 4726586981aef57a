/*
 * Implements MovieDao on Room over the mira_m3u_movies table. Each read binds its arguments onto a
 * pooled RoomSQLiteQuery, runs it through DBUtil.query, and maps every row into a MiraDBM3uModel,
 * setting the id after construction. A finally block then closes the cursor and releases the
 * statement. Writes use an insertion adapter and a shared delete statement, both built once in the
 * constructor against the same database, and each write runs in its own transaction. Every public
 * method asserts that it is not inside a suspending transaction before it touches the database.
 */
package db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.syteto.data.repository.database.model.MiraDBM3uModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MovieDaoImpl implements MovieDao {
   /**
    * The database that every query, statement and transaction here runs against; the adapter and
    * the delete statement are bound to it as well.
    */
   public final RoomDatabase __db;
   /**
    * Builds and binds the INSERT OR ABORT statement, so a constraint conflict aborts the insert
    * with an error instead of replacing the existing row.
    */
   public final EntityInsertionAdapter<MiraDBM3uModel> __insertionAdapterOfMiraDBM3uModel;
   /**
    * A single delete statement reused across calls; each acquire in deleteMoviesByBundle is paired
    * with a release in its finally block.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteMoviesByBundle;

   public MovieDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfMiraDBM3uModel = new EntityInsertionAdapter<MiraDBM3uModel>(__db) {
         public String createQuery() {
            // The eighth value goes through nullif, so a model whose id is 0 stores NULL in id,
            // while any nonzero id such as 42 is inserted as given.
            return "INSERT OR ABORT INTO `mira_m3u_movies` (`name`,`img`,`uri`,`group_title`,`duration`,`bundle_id`,`created_date`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
         }

         // Binding positions 1 to 8 follow the column order in createQuery, and null strings are
         // bound as SQL NULL. Reordering the columns there means renumbering these indexes.
         public void bind(SupportSQLiteStatement statement, MiraDBM3uModel value) {
            if (value.getName() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getName());
            }

            if (value.getImg() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getImg());
            }

            if (value.getUri() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getUri());
            }

            if (value.getGroup() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getGroup());
            }

            statement.bindLong(5, value.getDuration());
            statement.bindLong(6, value.getBundleId());
            if (value.getCreatedDate() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getCreatedDate());
            }

            // The id is bound last so that it lands on the nullif placeholder.
            statement.bindLong(8, value.getId());
         }
      };
      this.__preparedStmtOfDeleteMoviesByBundle = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE  FROM mira_m3u_movies WHERE bundle_id =?";
         }
      };
   }

   /**
    * No type converters are needed, because every column maps directly to a String or a number.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * The query text is bound unchanged to both LIKE tests, with no wildcards added. A caller
    * wanting a substring match passes "%bat%"; plain "bat" matches only names or groups equal to
    * it apart from ASCII case. A null query binds NULL, and LIKE NULL is never true, so the list
    * comes back empty.
    */
   public List<MiraDBM3uModel> searchMovies(long bundle_id, int offset, int limit, String query) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mira_m3u_movies where (name like ? or group_title like ?) and bundle_id =? order by id DESC limit ?, ?", 5);
      if (query == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, query);
      }

      // Repeated because the SQL has two separate placeholders, one for name and one for
      // group_title.
      if (query == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, query);
      }

      _statement.bindLong(3, bundle_id);
      // SQLite reads "limit a, b" as offset a, count b, so offset must be bound before limit. For
      // example, offset 20 with limit 10 returns the 21st to 30th rows in descending id order.
      _statement.bindLong(4, offset);
      _statement.bindLong(5, limit);
      // Room's check throws here rather than letting a blocking query run inside a suspending
      // transaction.
      this.__db.assertNotSuspendingTransaction();
      // Passing false uses the cursor as is, with no in-memory copy, and null means there is no
      // cancellation signal.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<MiraDBM3uModel> movies;
      try {
         // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
         // fails straight away if the table lacks any of these columns.
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
         int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
         int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group_title");
         int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_id");
         int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         // Sized to the row count so the list does not grow while the loop fills it.
         ArrayList<MiraDBM3uModel> _result = new ArrayList<MiraDBM3uModel>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpName;
            // Each text column is checked for SQL NULL and mapped to a Java null.
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
               _tmpImg = null;
            } else {
               _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }

            String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
               _tmpUri = null;
            } else {
               _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }

            String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
               _tmpGroup = null;
            } else {
               _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }

            // Duration and bundle id are read as primitives with no null check.
            int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            long _tmpBundleId = _cursor.getLong(_cursorIndexOfBundleId);
            String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
               _tmpCreatedDate = null;
            } else {
               _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }

            // The id is not a constructor argument, so it is set separately from the id column.
            MiraDBM3uModel _item = new MiraDBM3uModel(_tmpName, _tmpImg, _tmpUri, _tmpGroup, _tmpDuration, _tmpBundleId, _tmpCreatedDate);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
         }

         movies = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return movies;
   }

   public List<MiraDBM3uModel> findGroupTitles(long bundle_id) {
      // Returns one row per distinct group_title, sorted A to Z, and callers read the title from
      // each model. Because of GROUP BY with SELECT *, the other columns come from some row of
      // that group. Empty titles are filtered out, and NULL titles drop out too, since NULL != ''
      // is not true.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mira_m3u_movies where bundle_id =? and group_title !='' GROUP BY group_title order by group_title ASC", 1);
      _statement.bindLong(1, bundle_id);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<MiraDBM3uModel> movies;
      try {
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
         int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
         int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group_title");
         int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_id");
         int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         ArrayList<MiraDBM3uModel> _result = new ArrayList<MiraDBM3uModel>(_cursor.getCount());

         // Row mapping is identical to searchMovies.
         while(_cursor.moveToNext()) {
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
               _tmpImg = null;
            } else {
               _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }

            String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
               _tmpUri = null;
            } else {
               _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }

            String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
               _tmpGroup = null;
            } else {
               _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }

            int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            long _tmpBundleId = _cursor.getLong(_cursorIndexOfBundleId);
            String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
               _tmpCreatedDate = null;
            } else {
               _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }

            MiraDBM3uModel _item = new MiraDBM3uModel(_tmpName, _tmpImg, _tmpUri, _tmpGroup, _tmpDuration, _tmpBundleId, _tmpCreatedDate);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
         }

         movies = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return movies;
   }

   public List<MiraDBM3uModel> findMoviesByGroup(long bundle_id, int offset, int limit, String group) {
      // Matches group_title exactly, with no LIKE. A null group binds NULL, and "= NULL" never
      // matches, so the result is empty.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mira_m3u_movies where group_title =? and bundle_id =? order by id DESC limit ?, ?", 4);
      if (group == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, group);
      }

      _statement.bindLong(2, bundle_id);
      // Offset comes before limit, for the same "limit a, b" reason as in searchMovies.
      _statement.bindLong(3, offset);
      _statement.bindLong(4, limit);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<MiraDBM3uModel> movies;
      try {
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
         int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
         int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group_title");
         int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_id");
         int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         ArrayList<MiraDBM3uModel> _result = new ArrayList<MiraDBM3uModel>(_cursor.getCount());

         // Row mapping is identical to searchMovies.
         while(_cursor.moveToNext()) {
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
               _tmpImg = null;
            } else {
               _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }

            String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
               _tmpUri = null;
            } else {
               _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }

            String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
               _tmpGroup = null;
            } else {
               _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }

            int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            long _tmpBundleId = _cursor.getLong(_cursorIndexOfBundleId);
            String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
               _tmpCreatedDate = null;
            } else {
               _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }

            MiraDBM3uModel _item = new MiraDBM3uModel(_tmpName, _tmpImg, _tmpUri, _tmpGroup, _tmpDuration, _tmpBundleId, _tmpCreatedDate);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
         }

         movies = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return movies;
   }

   public List<MiraDBM3uModel> findMoviesByBundle(long bundle_id, int offset, int limit) {
      // Pages through every movie in the bundle, newest id first, with no text filter.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mira_m3u_movies where bundle_id =? order by id DESC limit ?, ?", 3);
      _statement.bindLong(1, bundle_id);
      _statement.bindLong(2, offset);
      _statement.bindLong(3, limit);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<MiraDBM3uModel> movies;
      try {
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
         int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
         int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group_title");
         int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_id");
         int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         ArrayList<MiraDBM3uModel> _result = new ArrayList<MiraDBM3uModel>(_cursor.getCount());

         // Row mapping is identical to searchMovies.
         while(_cursor.moveToNext()) {
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
               _tmpImg = null;
            } else {
               _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }

            String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
               _tmpUri = null;
            } else {
               _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }

            String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
               _tmpGroup = null;
            } else {
               _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }

            int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            long _tmpBundleId = _cursor.getLong(_cursorIndexOfBundleId);
            String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
               _tmpCreatedDate = null;
            } else {
               _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }

            MiraDBM3uModel _item = new MiraDBM3uModel(_tmpName, _tmpImg, _tmpUri, _tmpGroup, _tmpDuration, _tmpBundleId, _tmpCreatedDate);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
         }

         movies = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return movies;
   }

   /**
    * Runs the insert in its own transaction and returns the new row's id. If insertAndReturnId
    * throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    */
   public long insertMovie(MiraDBM3uModel model) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long insertedId;
      try {
         long _result = this.__insertionAdapterOfMiraDBM3uModel.insertAndReturnId(model);
         // This must come after the insert succeeds and before endTransaction, otherwise the
         // insert is rolled back.
         this.__db.setTransactionSuccessful();
         insertedId = _result;
      } finally {
         this.__db.endTransaction();
      }

      return insertedId;
   }

   /**
    * Deletes every movie row of the bundle in one statement and returns the number of rows
    * removed, which is 0 when the bundle has none.
    */
   public int deleteMoviesByBundle(long bundle_id) {
      this.__db.assertNotSuspendingTransaction();
      // The shared statement is acquired and bound before the transaction starts, and it is
      // released in the finally block below.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteMoviesByBundle.acquire();
      _stmt.bindLong(1, bundle_id);
      this.__db.beginTransaction();

      int deletedCount;
      try {
         // executeUpdateDelete returns how many rows the DELETE affected.
         int _result = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
         deletedCount = _result;
      } finally {
         this.__db.endTransaction();
         // Released after endTransaction so the same statement can be acquired again by the next
         // call.
         this.__preparedStmtOfDeleteMoviesByBundle.release(_stmt);
      }

      return deletedCount;
   }
}
