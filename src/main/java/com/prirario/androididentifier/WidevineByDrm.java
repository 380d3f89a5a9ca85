/*
 * Lazily created singleton whose GetWidevineID builds a MediaDrm for a fixed scheme UUID, reads
 * its device-unique-ID property bytes, releases the DRM object and returns the bytes as Base64
 * text. If the MediaDrm constructor throws, a fixed error string is returned instead.
 */
package com.prirario.androididentifier;

import android.content.Context;
import android.media.MediaDrm;
import android.util.Base64;

import java.util.UUID;

public class WidevineByDrm {
    private final String SECURITY_LEVEL_PROPERTY = "securityLevel";
    private final String WIDEVINE_SECURITY_LEVEL_1 = "L1";
    private final String WIDEVINE_SECURITY_LEVEL_3 = "L3";

    private Context context;

    private static WidevineByDrm m_instance;
    public static WidevineByDrm instance() {
        if (m_instance == null){
            m_instance = new WidevineByDrm();
        }
        return m_instance;
    }

    private void setContext(Context context){
        this.context = context;
    }

    public String GetWidevineID(){

        UUID WIDEVINE_SYSTEM_ID = new UUID(-1301668207276963122L,-6645017420763422227L);
        MediaDrm md = null;
        try {
            md = new MediaDrm(WIDEVINE_SYSTEM_ID);
        } catch (Exception e) {
            return "Error : Generate MediaDrm";
        }

        String securityLevel = md.getPropertyString(SECURITY_LEVEL_PROPERTY);
        byte[] s = md.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
        md.release();

        // Base64.DEFAULT ends the text with a line break, which trim removes.
        String deviceUniqueId = Base64.encodeToString(s, Base64.DEFAULT).trim();
        return  deviceUniqueId;
    }

}
