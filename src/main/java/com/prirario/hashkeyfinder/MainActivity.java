/*
 * Unity player activity that shows the activity_main layout and offers two static helpers for
 * checking the installed package. getHashKey returns the Base64 MD5 digest of the app's signing
 * signature, and getDexCrc returns the CRC stored in the APK for classes.dex as a decimal string.
 * Both return an empty string when their lookups throw one of the caught exceptions.
 */
package com.prirario.hashkeyfinder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;

import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public static String getHashKey(Context context){
        PackageInfo pi;
        String packageName =context.getPackageName();
        String keyHash = "";
        try {
            pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the hash of the last signature is kept
            for(Signature s : pi.signatures) {
                MessageDigest m = MessageDigest.getInstance("MD5");
                m.update(s.toByteArray());
                // Base64.DEFAULT leaves a trailing line break in keyHash, which is returned
                // untrimmed.
                keyHash = Base64.encodeToString(m.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
        return keyHash;
    }
    public static String getDexCrc(Context context) {
        String result = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            ZipFile df = new ZipFile(ai.sourceDir);
            ZipEntry ze = df.getEntry("classes.dex");
            // The CRC-32 is read from the zip entry's recorded data, so the dex file is not
            // decompressed to compute it.
            result = Long.toString(ze.getCrc());
            df.close();
        } catch (PackageManager.NameNotFoundException | IOException e) {
        }
        return result;
    }
}
