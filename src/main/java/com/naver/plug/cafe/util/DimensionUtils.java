/*
 * Converts dp to rounded pixels by system density: 3 dp at 1.5 gives 5.
 */
package com.naver.plug.cafe.util;

import android.content.res.Resources;

public class DimensionUtils {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
