/*
 * Reads the running app's own signing certificate from PackageManager. It returns the lowercase
 * hex SHA-1 of the first signer, or null when nothing can be read. ApiClient.buildClient uses this
 * value as the certificate that HeaderInterceptor sends.
 */
package app.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.security.MessageDigest;

import javax.inject.Inject;

import com.google.common.io.BaseEncoding;

import common.BuildFlags;

import kotlin.jvm.internal.Intrinsics;

public final class AppSignature {

    @Inject
    public AppSignature() {
    }

    public final String getSignatureHash(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        try {
            Signature[] signatures = null;

            // When BuildFlags allows it, the code reads signers through SigningInfo using
            // GET_SIGNING_CERTIFICATES. Otherwise it falls back to the older GET_SIGNATURES field.
            if (BuildFlags.Companion.supportsSigningInfo()) {
                SigningInfo signingInfo;
                PackageInfo packageInfo = mContext.getPackageManager()
                        .getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                if (packageInfo != null) {
                    signingInfo = packageInfo.signingInfo;
                } else {
                    signingInfo = null;
                }
                if (signingInfo != null) {
                    signatures = packageInfo.signingInfo.getApkContentsSigners();
                }
            } else {
                PackageInfo packageInfo = mContext.getPackageManager()
                        .getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
                if (packageInfo != null) {
                    signatures = packageInfo.signatures;
                }
            }

            // Only the first signer is hashed. A missing or empty array falls through to null, and
            // so does any exception raised during the lookup, such as a package-not-found error.
            if (signatures != null && !(signatures.length == 0)) {
                return hashSignature(signatures[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /* Encodes the SHA-1 digest of the signing certificate */
    public final String hashSignature(Signature signature) {
        byte[] signatureBytes = signature.toByteArray();
        try {
            // SHA-1 yields 20 bytes, which the lowercase base16 encoding turns into a 40-character
            // hex string. If the digest fails, the method returns null.
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest(signatureBytes);
            return BaseEncoding.base16().lowerCase().encode(digest);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
