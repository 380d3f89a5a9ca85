package com.naver.glink.android.sdk;

/**
 * GlinkState under the name the lounge screens use, with the cafe mode switch.
 */
public class SdkSettings extends GlinkState {

    /**
     * Off until setCafeMode(true), and kept for the whole process like the other GlinkState
     * settings.
     */
    private static boolean cafeMode;

    public static boolean isCafeMode() {
        return cafeMode;
    }

    public static void setCafeMode(boolean enabled) {
        cafeMode = enabled;
    }
}
