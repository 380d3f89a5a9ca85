package com.naver.plug.cafe.util.events;

import com.naver.plug.cafe.util.bus.BusProvider;

/**
 * The event bus under the name the lounge screens use.
 */
public class EventRegistry extends BusProvider {
}
