/*
 * Room database exposing a PackageDao and a MovieDao, both implemented by MiraAppDatabase_Impl.
 */
package com.syteto.data.repository.database;

import androidx.room.RoomDatabase;

import db.dao.MovieDao;
import db.dao.PackageDao;

public abstract class MiraAppDatabase extends RoomDatabase {
    public abstract PackageDao getPackageDao();
    public abstract MovieDao getM3uMovieDao();
}
