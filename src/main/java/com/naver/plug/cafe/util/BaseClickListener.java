package com.naver.plug.cafe.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Takes one click at a time: a click within half a second of the last one taken is dropped.
 */
public abstract class BaseClickListener implements View.OnClickListener {

    private static final long INTERVAL = 500;
    /**
     * Starting at -INTERVAL lets the first click through even when uptimeMillis is near 0.
     */
    private long lastClickTime = -INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        // A dropped click leaves lastClickTime alone, so the gap is counted from the last click
        // taken. Each listener keeps its own time.
        if (now - lastClickTime < INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
