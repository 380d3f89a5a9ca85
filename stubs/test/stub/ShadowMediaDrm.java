package stub;

import android.media.MediaDrm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the device's DRM module, which Robolectric lacks: a Widevine module at security
 * level L3 whose device unique id is made once per run.
 */
@Implements(MediaDrm.class)
public class ShadowMediaDrm {

    public static final byte[] DEVICE_UNIQUE_ID = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    @Implementation
    protected String getPropertyString(String propertyName) {
        // Vendor, version and other properties give null here, unlike a real MediaDrm.
        return "securityLevel".equals(propertyName) ? "L3" : null;
    }

    @Implementation
    protected byte[] getPropertyByteArray(String propertyName) {
        return MediaDrm.PROPERTY_DEVICE_UNIQUE_ID.equals(propertyName) ? DEVICE_UNIQUE_ID.clone() : null;
    }
}
