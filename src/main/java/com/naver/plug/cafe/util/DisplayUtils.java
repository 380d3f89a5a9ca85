package com.naver.plug.cafe.util;

/**
 * DimensionUtils under the name the lounge screens use.
 */
public class DisplayUtils extends DimensionUtils {
}
