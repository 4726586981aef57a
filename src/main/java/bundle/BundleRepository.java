/*
 * Each subscription builds a new Retrofit client for a server the user named, then asks its
 * package API for this app's package by signature hash, package name and platform.
 */
package bundle;

import android.content.Context;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraIPTVPackageModel;
import com.syteto.data.repository.iptvpackage.PackageApiService;

import app.network.ApiClient;
import app.network.AppSignature;
import io.reactivex.Observable;
import kotlin.text.StringsKt;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Asks an IPTV server for the package it serves to this app (getIptvApp), before it is stored.
 */
public final class BundleRepository {
    public final Context context;
    public final ApiClient apiClient;
    public final AppSignature signature;

    public BundleRepository(Context context, ApiClient apiClient, AppSignature signature) {
        this.context = context;
        this.apiClient = apiClient;
        this.signature = signature;
    }

    /**
     * The server's address is the uri the user typed, https when it names no scheme; one that is
     * no address fails the stream.
     */
    public final Observable<AppResult<MiraIPTVPackageModel>> fetchBundle(String uri) {
        // Because the building happens inside defer, a base URL that Retrofit rejects reaches the
        // subscriber as onError instead of being thrown to the caller.
        return Observable.defer(() -> {
            String base = StringsKt.startsWith(uri, "http", false) ? uri : ("https://" + uri);
            PackageApiService service = new Retrofit.Builder()
                .baseUrl(StringsKt.trimEnd(base, '/') + "/iptv/api/")
                .client(this.apiClient.newClientBuilder().build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PackageApiService.class);
            return service.getIptvApp(this.signature.getSignatureHash(this.context), this.context.getPackageName(), "android");
        });
    }
}
