/*
 * Unity player activity that sets its own layout and offers a static helper that turns device
 * identifiers into a UUID string.
 */
package prirario.com.uuid_finder;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayerActivity;

import java.util.UUID;

public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
    }

    // Builds a UUID from the hashes of the Android id, device id and SIM serial number.
    public static String getUniqueID(Context contexto) {

        TelephonyManager telManager = (TelephonyManager) contexto.getSystemService(TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        // Concatenating with an empty string turns a null result into the text null, so the
        // hashCode calls below never meet a null.
        tmDevice = "" + telManager.getDeviceId();
        tmSerial = "" + telManager.getSimSerialNumber();

        androidId = "" + Settings.Secure.getString(contexto.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The Android id hash, sign-extended from int, fills the high 64 bits. In the low 64 bits,
        // the device id hash takes the top 32 and the SIM serial hash the bottom 32. The mask
        // stops a negative serial hash from sign-extending over the device id bits: a hash of -1
        // becomes 0x00000000ffffffff.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long)tmDevice.hashCode() << 32 | tmSerial.hashCode() & 0xffffffffL));
        String unique_id = deviceUuid.toString();

        return unique_id;
    }
}
