package db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.syteto.data.repository.database.model.MiraDBM3uModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import u1.e0_2;
import u1.g0_2;
import u1.m_2;

import x1.f_2;

/**
 * Each read maps every column of mira_m3u_movies by name, so a result row carries all fields. Each
 * cursor is closed in finally, even when mapping a row throws.
 */
public final class MovieDaoImpl implements MovieDao {
   public final RoomDatabase __db;
   public final m_2<MiraDBM3uModel> __insertionAdapterOfMiraDBM3uModel;
   public final g0_2 __preparedStmtOfDeleteMoviesByBundle;

   public MovieDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfMiraDBM3uModel = new m_2<MiraDBM3uModel>(__db) {
         public String d() {
            // OR ABORT makes a constraint conflict fail this statement and undo its own changes,
            // raising an error rather than replacing the existing row.
            return "INSERT OR ABORT INTO `mira_m3u_movies` (`name`,`img`,`uri`,`group_title`,`duration`,`bundle_id`,`created_date`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
         }

         // Bind indexes 1 to 8 follow the column order in the INSERT. Adding or reordering a
         // column means shifting every index after it.
         public void g(f_2 statement, MiraDBM3uModel value) {
            if (value.getName() == null) {
               statement.g0(1);
            } else {
               statement.p(1, value.getName());
            }

            if (value.getImg() == null) {
               statement.g0(2);
            } else {
               statement.p(2, value.getImg());
            }

            if (value.getUri() == null) {
               statement.g0(3);
            } else {
               statement.p(3, value.getUri());
            }

            if (value.getGroup() == null) {
               statement.g0(4);
            } else {
               statement.p(4, value.getGroup());
            }

            // duration is an int widened to long. No null branch is needed for these two.
            statement.J(5, (long)value.getDuration());
            statement.J(6, value.getBundleId());
            if (value.getCreatedDate() == null) {
               statement.g0(7);
            } else {
               statement.p(7, value.getCreatedDate());
            }

            // id fills the nullif(?, 0) slot, so an id of 0 reaches the table as NULL and any
            // other value is stored as given.
            statement.J(8, value.getId());
         }
      };
      this.__preparedStmtOfDeleteMoviesByBundle = new g0_2(__db) {
         public String d() {
            return "DELETE  FROM mira_m3u_movies WHERE bundle_id =?";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public List<MiraDBM3uModel> searchMovies(long bundle_id, int offset, int limit, String query) {
      // "limit ?, ?" takes the offset first, then the count. Offset 20 with limit 10 gives the
      // 21st to 30th rows by descending id. In SQLite a negative limit means no upper bound.
      e0_2 _statement = e0_2.v("SELECT * FROM mira_m3u_movies where (name like ? or group_title like ?) and bundle_id =? order by id DESC limit ?, ?", 5);
      // The same query text fills both LIKE slots and no wildcards are added, so callers must
      // include % to match a substring. LIKE against NULL is never true, so a null query returns
      // an empty list.
      if (query == null) {
         _statement.g0(1);
      } else {
         _statement.p(1, query);
      }

      if (query == null) {
         _statement.g0(2);
      } else {
         _statement.p(2, query);
      }

      _statement.J(3, bundle_id);
      _statement.J(4, (long)offset);
      _statement.J(5, (long)limit);
      this.__db.d();
      Cursor _cursor = w1.c_2.b(this.__db, _statement, false, null);

      List<MiraDBM3uModel> movies;
      try {
         int _cursorIndexOfName = w1.b_2.e(_cursor, "name");
         int _cursorIndexOfImg = w1.b_2.e(_cursor, "img");
         int _cursorIndexOfUri = w1.b_2.e(_cursor, "uri");
         int _cursorIndexOfGroup = w1.b_2.e(_cursor, "group_title");
         int _cursorIndexOfDuration = w1.b_2.e(_cursor, "duration");
         int _cursorIndexOfBundleId = w1.b_2.e(_cursor, "bundle_id");
         int _cursorIndexOfCreatedDate = w1.b_2.e(_cursor, "created_date");
         int _cursorIndexOfId = w1.b_2.e(_cursor, "id");
         ArrayList<MiraDBM3uModel> _result = new ArrayList<MiraDBM3uModel>(_cursor.getCount());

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
            // id is not a constructor argument, so it is set after construction.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
         }

         movies = _result;
      } finally {
         _cursor.close();
         _statement.L();
      }

      return movies;
   }

   public List<MiraDBM3uModel> findGroupTitles(long bundle_id) {
      // "!= ''" drops rows with an empty group_title. Rows with a null group_title are dropped
      // too, since NULL != '' is not true. GROUP BY with SELECT * yields one row per distinct
      // group_title. The other columns come from one row of that group that the query does not
      // choose, so only group_title is meaningful in each result.
      e0_2 _statement = e0_2.v("SELECT * FROM mira_m3u_movies where bundle_id =? and group_title !='' GROUP BY group_title order by group_title ASC", 1);
      _statement.J(1, bundle_id);
      this.__db.d();
      Cursor _cursor = w1.c_2.b(this.__db, _statement, false, null);

      List<MiraDBM3uModel> movies;
      try {
         int _cursorIndexOfName = w1.b_2.e(_cursor, "name");
         int _cursorIndexOfImg = w1.b_2.e(_cursor, "img");
         int _cursorIndexOfUri = w1.b_2.e(_cursor, "uri");
         int _cursorIndexOfGroup = w1.b_2.e(_cursor, "group_title");
         int _cursorIndexOfDuration = w1.b_2.e(_cursor, "duration");
         int _cursorIndexOfBundleId = w1.b_2.e(_cursor, "bundle_id");
         int _cursorIndexOfCreatedDate = w1.b_2.e(_cursor, "created_date");
         int _cursorIndexOfId = w1.b_2.e(_cursor, "id");
         ArrayList<MiraDBM3uModel> _result = new ArrayList<MiraDBM3uModel>(_cursor.getCount());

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
         _statement.L();
      }

      return movies;
   }

   public List<MiraDBM3uModel> findMoviesByGroup(long bundle_id, int offset, int limit, String group) {
      // Comparing with "=" is never true against NULL, so a null group returns an empty list.
      // Paging works as in searchMovies.
      e0_2 _statement = e0_2.v("SELECT * FROM mira_m3u_movies where group_title =? and bundle_id =? order by id DESC limit ?, ?", 4);
      if (group == null) {
         _statement.g0(1);
      } else {
         _statement.p(1, group);
      }

      _statement.J(2, bundle_id);
      _statement.J(3, (long)offset);
      _statement.J(4, (long)limit);
      this.__db.d();
      Cursor _cursor = w1.c_2.b(this.__db, _statement, false, null);

      List<MiraDBM3uModel> movies;
      try {
         int _cursorIndexOfName = w1.b_2.e(_cursor, "name");
         int _cursorIndexOfImg = w1.b_2.e(_cursor, "img");
         int _cursorIndexOfUri = w1.b_2.e(_cursor, "uri");
         int _cursorIndexOfGroup = w1.b_2.e(_cursor, "group_title");
         int _cursorIndexOfDuration = w1.b_2.e(_cursor, "duration");
         int _cursorIndexOfBundleId = w1.b_2.e(_cursor, "bundle_id");
         int _cursorIndexOfCreatedDate = w1.b_2.e(_cursor, "created_date");
         int _cursorIndexOfId = w1.b_2.e(_cursor, "id");
         ArrayList<MiraDBM3uModel> _result = new ArrayList<MiraDBM3uModel>(_cursor.getCount());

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
         _statement.L();
      }

      return movies;
   }

   public List<MiraDBM3uModel> findMoviesByBundle(long bundle_id, int offset, int limit) {
      // Newest id first. An offset past the last row gives an empty list.
      e0_2 _statement = e0_2.v("SELECT * FROM mira_m3u_movies where bundle_id =? order by id DESC limit ?, ?", 3);
      _statement.J(1, bundle_id);
      _statement.J(2, (long)offset);
      _statement.J(3, (long)limit);
      this.__db.d();
      Cursor _cursor = w1.c_2.b(this.__db, _statement, false, null);

      List<MiraDBM3uModel> movies;
      try {
         int _cursorIndexOfName = w1.b_2.e(_cursor, "name");
         int _cursorIndexOfImg = w1.b_2.e(_cursor, "img");
         int _cursorIndexOfUri = w1.b_2.e(_cursor, "uri");
         int _cursorIndexOfGroup = w1.b_2.e(_cursor, "group_title");
         int _cursorIndexOfDuration = w1.b_2.e(_cursor, "duration");
         int _cursorIndexOfBundleId = w1.b_2.e(_cursor, "bundle_id");
         int _cursorIndexOfCreatedDate = w1.b_2.e(_cursor, "created_date");
         int _cursorIndexOfId = w1.b_2.e(_cursor, "id");
         ArrayList<MiraDBM3uModel> _result = new ArrayList<MiraDBM3uModel>(_cursor.getCount());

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
         _statement.L();
      }

      return movies;
   }

   public long insertMovie(MiraDBM3uModel model) {
      this.__db.d();
      this.__db.e();

      long insertedId;
      try {
         // If either call in the try throws, the finally still runs and the exception propagates.
         // insertedId is only assigned after both calls return.
         long _result = this.__insertionAdapterOfMiraDBM3uModel.i(model);
         this.__db.z();
         insertedId = _result;
      } finally {
         this.__db.j();
      }

      return insertedId;
   }

   public int deleteMoviesByBundle(long bundle_id) {
      this.__db.d();
      // The statement is obtained and bound before the try. The finally then runs both of its
      // calls, in this order, whether or not execution throws.
      f_2 _stmt = this.__preparedStmtOfDeleteMoviesByBundle.a();
      _stmt.J(1, bundle_id);
      this.__db.e();

      int deletedCount;
      try {
         int _result = _stmt.t();
         this.__db.z();
         deletedCount = _result;
      } finally {
         this.__db.j();
         this.__preparedStmtOfDeleteMoviesByBundle.f(_stmt);
      }

      return deletedCount;
   }
}
