/*
 * Carries a package model and an optional list of M3U entries as the input to SaveBundleUseCase
 * and SaveHomeBundleUseCase. The package is checked for null when the object is built. The list
 * may be null and can be replaced later through its setter, and SaveBundleUseCase treats a null
 * list as nothing to store.
 */
package app.usecase;

import com.syteto.data.repository.database.model.MiraDBM3uModel;
import com.syteto.data.repository.database.model.MiraDBPackageModel;

import java.util.ArrayList;

import domain.Request;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BundleImportRequest extends Request.Base {
    public MiraDBPackageModel bundle;
    public ArrayList<MiraDBM3uModel> m3uList;

    public BundleImportRequest(MiraDBPackageModel bundle, ArrayList<MiraDBM3uModel> m3uList) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        this.bundle = bundle;
        this.m3uList = m3uList;
    }

    public BundleImportRequest(MiraDBPackageModel bundle) {
        this(bundle, null);
    }

    public MiraDBPackageModel getBundle() {
        return this.bundle;
    }

    public ArrayList<MiraDBM3uModel> getM3uList() {
        return this.m3uList;
    }

    public void setM3uList(ArrayList<MiraDBM3uModel> m3uList) {
        this.m3uList = m3uList;
    }

    /**
     * When bit 2 of mask is set, m3uList is dropped and null is passed on, so the package is saved
     * with no entries list. The marker argument is not used.
     */
    public BundleImportRequest(MiraDBPackageModel bundle, ArrayList m3uList, int mask, DefaultConstructorMarker marker) {
        this(bundle, (mask & 2) != 0 ? null : m3uList);
    }
}
