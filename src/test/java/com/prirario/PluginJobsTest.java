/*
 * Runs the game plug-ins' static helpers under Robolectric: the hash key and dex CRC of the
 * hash-key screen, the unique id built from device identifiers, and the Widevine id read through
 * the shadowed MediaDrm. Most tests first set the package info, settings or telephony values on
 * the shared application, then compare each helper's answer with a value computed the same way in
 * the test.
 */
package com.prirario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prirario.androididentifier.WidevineByDrm;
import com.prirario.hashkeyfinder.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stub.ShadowMediaDrm;

/** The game plug-ins. */
@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private PackageInfo ownPackage() {
        // Robolectric's package manager hands back the package info it keeps, so changes made to
        // it show in the plug-ins' own lookups.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    }

    @Test
    public void hashKeyScreenShowsItsLayout() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout);
    }

    @Test
    public void hashKeyIsTheLastSignaturesMd5() throws Exception {
        // The two signatures differ, so only a key built from the second one, bytes {3, 4},
        // matches.
        ownPackage().signatures = new Signature[] {new Signature(new byte[] {1, 2}), new Signature(new byte[] {3, 4})};
        byte[] md5 = MessageDigest.getInstance("MD5").digest(new byte[] {3, 4});
        // Base64.DEFAULT ends its text with a newline, so the expected key carries it too.
        assertEquals(Base64.encodeToString(md5, Base64.DEFAULT), MainActivity.getHashKey(app));
    }

    @Test
    public void dexCrcIsReadFromTheApkOrEmpty() throws Exception {
        File apk = File.createTempFile("app", ".apk");
        // Any bytes would do: the expected value is the CRC-32 of the same bytes written as
        // classes.dex.
        byte[] dex = "dex\n035".getBytes();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(dex);
        }
        CRC32 crc = new CRC32();
        crc.update(dex);
        ownPackage().applicationInfo.sourceDir = apk.getPath();
        assertEquals(Long.toString(crc.getValue()), MainActivity.getDexCrc(app));

        // A source path with no file behind it must give the empty string, not an exception.
        ownPackage().applicationInfo.sourceDir = apk.getPath() + ".missing";
        assertEquals("", MainActivity.getDexCrc(app));
    }

    @Test
    public void uniqueIdComesFromAndroidIdDeviceIdAndSimSerial() {
        Robolectric.setupActivity(prirario.com.uuid_finder.MainActivity.class);
        // Android guards the device id and the SIM serial behind this permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // 0x31, 0x32 and 0x33 are those codes in hex. The expected string holds 0x31 in its high
        // 64 bits, and 0x32 and 0x33 in the upper and lower 32 bits of its low 64 bits.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "1");
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("2");
        shadowOf(telephony).setSimSerialNumber("3");
        // Hash codes 49, 50 and 51.
        assertEquals("00000000-0000-0031-0000-003200000033", prirario.com.uuid_finder.MainActivity.getUniqueID(app));
    }

    @Test
    public void widevineIdIsTheDrmDeviceIdInBase64() {
        // NO_WRAP leaves no trailing newline, unlike the DEFAULT flag in the hash-key test.
        assertEquals(Base64.encodeToString(ShadowMediaDrm.DEVICE_UNIQUE_ID, Base64.NO_WRAP), WidevineByDrm.instance().GetWidevineID());
    }
}
