/*
 * Sends a click event through JackpotTracker, which posts its kind and name.
 */
package com.naver.plug.cafe.util;

import com.naver.glink.android.sdk.statistics.jackpot.JackpotEvent;

/**
 * Click statistics, sent through JackpotTracker.
 */
public class StatisticsUtils {

    public static void sendClick(JackpotEvent.CLICK event) {
        JackpotTracker.track(event);
    }
}
