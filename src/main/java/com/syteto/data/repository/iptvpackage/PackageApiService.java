/*
 * Declares a Retrofit GET to the relative path getIptvApp, sending a signature, a package and a
 * platform as query parameters, and emits the parsed AppResult as an RxJava Observable.
 */
package com.syteto.data.repository.iptvpackage;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraIPTVPackageModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PackageApiService {
    /**
     * With Retrofit, a null argument leaves that query parameter out of the request URL.
     */
    @GET("getIptvApp")
    io.reactivex.Observable<AppResult<MiraIPTVPackageModel>> getIptvApp(
            @Query("sign") String signature,
            @Query("pkg") String packageInfo, 
            @Query("platform") String platform
    );
}
