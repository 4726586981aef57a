package db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.syteto.data.repository.database.model.MiraDBPackageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import u1.e0_2;
import u1.g0_2;
import u1.m_2;

import x1.f_2;

/**
 * Each read maps every column of mira_packages by name. Each cursor is closed in finally, even
 * when mapping a row throws.
 */
public final class PackageDaoImpl implements PackageDao {
   public final RoomDatabase __db;
   public final m_2<MiraDBPackageModel> __insertionAdapterOfMiraDBPackageModel;
   public final g0_2 __preparedStmtOfDeletePackage;

   public PackageDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfMiraDBPackageModel = new m_2<MiraDBPackageModel>(__db) {
         public String d() {
            // OR ABORT fails only this statement on a constraint conflict. The nullif stores an id
            // of 0 as NULL and any other id as given.
            return "INSERT OR ABORT INTO `mira_packages` (`name`,`uri`,`api_key`,`sha1`,`is_m3u8`,`version_code`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
         }

         // Bind indexes 1 to 7 follow the column order in the INSERT, so a new column shifts every
         // later index.
         public void g(f_2 statement, MiraDBPackageModel value) {
            if (value.getName() == null) {
               statement.g0(1);
            } else {
               statement.p(1, value.getName());
            }

            if (value.getUri() == null) {
               statement.g0(2);
            } else {
               statement.p(2, value.getUri());
            }

            if (value.getApiKey() == null) {
               statement.g0(3);
            } else {
               statement.p(3, value.getApiKey());
            }

            if (value.getSha1() == null) {
               statement.g0(4);
            } else {
               statement.p(4, value.getSha1());
            }

            // isM3u is an int widened to long and read back with getInt, so the column holds
            // whatever number the model carries. Only the value 1 is excluded by countNonM3u.
            statement.J(5, (long)value.isM3u());
            statement.J(6, (long)value.getVersionCode());
            statement.J(7, value.getId());
         }
      };
      this.__preparedStmtOfDeletePackage = new g0_2(__db) {
         public String d() {
            return "DELETE FROM mira_packages WHERE id =?";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public int countNonM3u() {
      // Rows where is_m3u8 is NULL are not counted, since NULL != 1 is not true. COUNT(id) also
      // skips rows with a null id.
      e0_2 _statement = e0_2.v("SELECT COUNT(id) as num_bundle FROM mira_packages where is_m3u8 != 1", 0);
      this.__db.d();
      Cursor _cursor = w1.c_2.b(this.__db, _statement, false, null);

      int count;
      try {
         int value;
         // An aggregate without GROUP BY yields exactly one row, so the 0 branch only covers a
         // cursor with none.
         if (_cursor.moveToFirst()) {
            value = _cursor.getInt(0);
         } else {
            value = 0;
         }

         count = value;
      } finally {
         _cursor.close();
         _statement.L();
      }

      return count;
   }

   public int deletePackage(long id) {
      this.__db.d();
      // The statement is bound before the try. The finally runs both calls in this order even when
      // execution throws.
      f_2 _stmt = this.__preparedStmtOfDeletePackage.a();
      _stmt.J(1, id);
      this.__db.e();

      int deletedCount;
      try {
         int _result = _stmt.t();
         this.__db.z();
         deletedCount = _result;
      } finally {
         this.__db.j();
         this.__preparedStmtOfDeletePackage.f(_stmt);
      }

      return deletedCount;
   }

   public long insertPackage(MiraDBPackageModel packageModel) {
      this.__db.d();
      this.__db.e();

      long insertedId;
      try {
         // If the insert or the following call throws, the finally still runs and no id is
         // returned.
         long _result = this.__insertionAdapterOfMiraDBPackageModel.i(packageModel);
         this.__db.z();
         insertedId = _result;
      } finally {
         this.__db.j();
      }

      return insertedId;
   }

   public List<MiraDBPackageModel> getAllPackages() {
      // Newest id first. An empty table gives an empty list, not null.
      e0_2 _statement = e0_2.v("SELECT * FROM mira_packages order by id DESC", 0);
      this.__db.d();
      Cursor _cursor = w1.c_2.b(this.__db, _statement, false, null);

      List<MiraDBPackageModel> packages;
      try {
         int _cursorIndexOfName = w1.b_2.e(_cursor, "name");
         int _cursorIndexOfUri = w1.b_2.e(_cursor, "uri");
         int _cursorIndexOfApiKey = w1.b_2.e(_cursor, "api_key");
         int _cursorIndexOfSha1 = w1.b_2.e(_cursor, "sha1");
         int _cursorIndexOfIsM3u8 = w1.b_2.e(_cursor, "is_m3u8");
         int _cursorIndexOfVersionCode = w1.b_2.e(_cursor, "version_code");
         int _cursorIndexOfId = w1.b_2.e(_cursor, "id");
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
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
         }

         packages = _result;
      } finally {
         _cursor.close();
         _statement.L();
      }

      return packages;
   }

   public MiraDBPackageModel findPackageByUri(String packageUri) {
      // With limit 1 and no ORDER BY, the query does not fix which row comes back when several
      // share the uri. Comparing with "=" is never true against NULL, so a null uri matches
      // nothing.
      e0_2 _statement = e0_2.v("SELECT * FROM mira_packages WHERE uri =? limit 1", 1);
      if (packageUri == null) {
         _statement.g0(1);
      } else {
         _statement.p(1, packageUri);
      }

      this.__db.d();
      Cursor _cursor = w1.c_2.b(this.__db, _statement, false, null);

      MiraDBPackageModel found;
      try {
         int _cursorIndexOfName = w1.b_2.e(_cursor, "name");
         int _cursorIndexOfUri = w1.b_2.e(_cursor, "uri");
         int _cursorIndexOfApiKey = w1.b_2.e(_cursor, "api_key");
         int _cursorIndexOfSha1 = w1.b_2.e(_cursor, "sha1");
         int _cursorIndexOfIsM3u8 = w1.b_2.e(_cursor, "is_m3u8");
         int _cursorIndexOfVersionCode = w1.b_2.e(_cursor, "version_code");
         int _cursorIndexOfId = w1.b_2.e(_cursor, "id");
         MiraDBPackageModel _result = null;
         // With no matching row _result stays null, so callers must handle a null return.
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
         _statement.L();
      }

      return found;
   }

   public int getCount() {
      // Counts every row with a non-null id, whatever its is_m3u8 value.
      e0_2 _statement = e0_2.v("SELECT COUNT(id) FROM mira_packages", 0);
      this.__db.d();
      Cursor _cursor = w1.c_2.b(this.__db, _statement, false, null);

      int count;
      try {
         int value;
         if (_cursor.moveToFirst()) {
            value = _cursor.getInt(0);
         } else {
            value = 0;
         }

         count = value;
      } finally {
         _cursor.close();
         _statement.L();
      }

      return count;
   }
}
