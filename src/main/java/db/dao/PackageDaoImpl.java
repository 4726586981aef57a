/*
 * Implements PackageDao on Room over the mira_packages table. Reads follow one pattern: acquire a
 * RoomSQLiteQuery, bind it, query through DBUtil, map rows into MiraDBPackageModel, then close the
 * cursor and release the statement in a finally block. Counts read column 0 of the first row and
 * fall back to 0. The insert adapter and the shared delete statement are built once in the
 * constructor, and each runs inside its own transaction.
 */
package db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.syteto.data.repository.database.model.MiraDBPackageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PackageDaoImpl implements PackageDao {
   public final RoomDatabase __db;
   /**
    * Inserts with INSERT OR ABORT, so a constraint conflict fails the insert rather than
    * overwriting the row.
    */
   public final EntityInsertionAdapter<MiraDBPackageModel> __insertionAdapterOfMiraDBPackageModel;
   /**
    * Reused delete-by-id statement; deletePackage acquires it and releases it in a finally block.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeletePackage;

   public PackageDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfMiraDBPackageModel = new EntityInsertionAdapter<MiraDBPackageModel>(__db) {
         public String createQuery() {
            // Through nullif, an id of 0 is stored as NULL, while any other id is inserted
            // unchanged.
            return "INSERT OR ABORT INTO `mira_packages` (`name`,`uri`,`api_key`,`sha1`,`is_m3u8`,`version_code`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
         }

         // Positions 1 to 7 match the column order in createQuery; null strings become SQL NULL.
         public void bind(SupportSQLiteStatement statement, MiraDBPackageModel value) {
            if (value.getName() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getName());
            }

            if (value.getUri() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getUri());
            }

            if (value.getApiKey() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getApiKey());
            }

            if (value.getSha1() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getSha1());
            }

            // The m3u flag is stored as an integer, which countNonM3u compares against 1.
            statement.bindLong(5, value.isM3u());
            statement.bindLong(6, value.getVersionCode());
            statement.bindLong(7, value.getId());
         }
      };
      this.__preparedStmtOfDeletePackage = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE FROM mira_packages WHERE id =?";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public int countNonM3u() {
      // Counts packages whose is_m3u8 is anything but 1. For flags 0, 1 and 2 the result is 2.
      // Rows with NULL in is_m3u8 are not counted, because NULL != 1 is not true. The num_bundle
      // alias is never used, since the value is read by position.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) as num_bundle FROM mira_packages where is_m3u8 != 1", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      int count;
      try {
         int value;
         // COUNT yields exactly one row, so the 0 branch is taken only if the cursor is empty.
         if (_cursor.moveToFirst()) {
            value = _cursor.getInt(0);
         } else {
            value = 0;
         }

         count = value;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return count;
   }

   /**
    * Deletes the package whose id matches, inside a transaction, and returns the number of rows
    * removed: 0 when no such id exists.
    */
   public int deletePackage(long id) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeletePackage.acquire();
      _stmt.bindLong(1, id);
      this.__db.beginTransaction();

      int deletedCount;
      try {
         // setTransactionSuccessful runs only if executeUpdateDelete does not throw; otherwise
         // endTransaction rolls back.
         int _result = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
         deletedCount = _result;
      } finally {
         this.__db.endTransaction();
         // The statement goes back to its holder after the transaction ends so later deletes can
         // reuse it.
         this.__preparedStmtOfDeletePackage.release(_stmt);
      }

      return deletedCount;
   }

   /**
    * Wraps the insert in a transaction and returns the row id reported by insertAndReturnId. On
    * failure it rolls back and the exception propagates.
    */
   public long insertPackage(MiraDBPackageModel packageModel) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long insertedId;
      try {
         long _result = this.__insertionAdapterOfMiraDBPackageModel.insertAndReturnId(packageModel);
         this.__db.setTransactionSuccessful();
         insertedId = _result;
      } finally {
         this.__db.endTransaction();
      }

      return insertedId;
   }

   public List<MiraDBPackageModel> getAllPackages() {
      // Returns every package, newest id first, with no paging.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mira_packages order by id DESC", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<MiraDBPackageModel> packages;
      try {
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
         int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "api_key");
         int _cursorIndexOfSha1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sha1");
         // The flag and the version code are read as ints and passed to the constructor; the id is
         // set afterwards.
         int _cursorIndexOfIsM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_m3u8");
         int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         ArrayList<MiraDBPackageModel> _result = new ArrayList<MiraDBPackageModel>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
               _tmpUri = null;
            } else {
               _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }

            String _tmpApiKey;
            if (_cursor.isNull(_cursorIndexOfApiKey)) {
               _tmpApiKey = null;
            } else {
               _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
            }

            String _tmpSha1;
            if (_cursor.isNull(_cursorIndexOfSha1)) {
               _tmpSha1 = null;
            } else {
               _tmpSha1 = _cursor.getString(_cursorIndexOfSha1);
            }

            int _tmpIsM3u8 = _cursor.getInt(_cursorIndexOfIsM3u8);
            int _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            MiraDBPackageModel _item = new MiraDBPackageModel(_tmpName, _tmpUri, _tmpApiKey, _tmpSha1, _tmpIsM3u8, _tmpVersionCode);
            // id is not a constructor argument, so it is assigned separately.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
         }

         packages = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return packages;
   }

   public MiraDBPackageModel findPackageByUri(String packageUri) {
      // Returns the first package with this exact uri, or null when there is none. A null uri
      // binds NULL, which "= NULL" never matches, so the result is null. There is no ORDER BY, so
      // if several rows share the uri, the query does not fix which one is returned.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mira_packages WHERE uri =? limit 1", 1);
      if (packageUri == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, packageUri);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      MiraDBPackageModel found;
      try {
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
         int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "api_key");
         int _cursorIndexOfSha1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sha1");
         int _cursorIndexOfIsM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_m3u8");
         int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         // Stays null unless moveToFirst finds a row.
         MiraDBPackageModel _result = null;
         if (_cursor.moveToFirst()) {
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
               _tmpUri = null;
            } else {
               _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }

            String _tmpApiKey;
            if (_cursor.isNull(_cursorIndexOfApiKey)) {
               _tmpApiKey = null;
            } else {
               _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
            }

            String _tmpSha1;
            if (_cursor.isNull(_cursorIndexOfSha1)) {
               _tmpSha1 = null;
            } else {
               _tmpSha1 = _cursor.getString(_cursorIndexOfSha1);
            }

            int _tmpIsM3u8 = _cursor.getInt(_cursorIndexOfIsM3u8);
            int _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            MiraDBPackageModel _item = new MiraDBPackageModel(_tmpName, _tmpUri, _tmpApiKey, _tmpSha1, _tmpIsM3u8, _tmpVersionCode);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result = _item;
         }

         found = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return found;
   }

   public int getCount() {
      // Total number of package rows; COUNT(id) leaves out rows whose id is NULL.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM mira_packages", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      int count;
      try {
         int value;
         // Falls back to 0 only if the cursor has no row.
         if (_cursor.moveToFirst()) {
            value = _cursor.getInt(0);
         } else {
            value = 0;
         }

         count = value;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return count;
   }
}
