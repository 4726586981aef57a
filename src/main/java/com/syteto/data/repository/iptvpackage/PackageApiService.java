package com.syteto.data.repository.iptvpackage;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraIPTVPackageModel;

import jh.f_2;
import jh.t_2;

public interface PackageApiService {
    /**
     * Argument order is signature, package info, platform. All three are strings, so a swapped
     * call still compiles.
     */
    @f_2("getIptvApp")
    le.f_2<AppResult<MiraIPTVPackageModel>> getIptvApp(
            @t_2("sign") String signature,
            @t_2("pkg") String packageInfo, 
            @t_2("platform") String platform
    );
}
