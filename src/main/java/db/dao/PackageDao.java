/*
 * Declares package storage: insert, delete by id, lookup by uri, full listing, a total count and a
 * count filtered on the m3u flag.
 */
package db.dao;

import com.syteto.data.repository.database.model.MiraDBPackageModel;

import java.util.List;

public interface PackageDao {

    int countNonM3u();

    int deletePackage(long id);

    long insertPackage(MiraDBPackageModel packageModel);

    List<MiraDBPackageModel> getAllPackages();

    MiraDBPackageModel findPackageByUri(String packageUri);

    int getCount();
}
