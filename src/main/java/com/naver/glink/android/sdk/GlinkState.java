/*
 * Keeps one shared, mutable Theme and a menu switch in static fields. It answers orientation and
 * pixel size from the Activity kept by PlugManager, so those two calls need the kit started first.
 */
package com.naver.glink.android.sdk;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.naver.plug.cafe.util.PlugManager;

/**
 * The kit's settings that the game may change, and the state of the game's screen.
 */
public class GlinkState {

    public static class Theme {
        public int primaryColor = 0xff03c75a;
    }

    public static class ScreenSize {
        public final int width;
        public final int height;

        ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * getTheme returns this same instance each time, so a change to primaryColor is seen by every
     * caller.
     */
    private static final Theme theme = new Theme();
    private static boolean menuChangeable;

    public static Theme getTheme() {
        return theme;
    }

    public static boolean isMenuChangeable() {
        return menuChangeable;
    }

    public static void setMenuChangeable(boolean changeable) {
        menuChangeable = changeable;
    }

    public static boolean isLandscape() {
        return PlugManager.getInstance().getActivity().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Display metrics follow the current orientation, so width and height swap when the screen
     * turns.
     */
    public static ScreenSize getScreenSize() {
        DisplayMetrics metrics = PlugManager.getInstance().getActivity().getResources().getDisplayMetrics();
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }
}
