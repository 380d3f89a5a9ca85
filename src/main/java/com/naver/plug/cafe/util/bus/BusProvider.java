/*
 * Holds one Otto Bus for the whole process; subscribers join and leave it through these static
 * calls.
 */
package com.naver.plug.cafe.util.bus;

import com.squareup.otto.Bus;

/**
 * The kit's one event bus.
 */
public class BusProvider {

    private static final Bus BUS = new Bus();

    public static void register(Object subscriber) {
        BUS.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        BUS.unregister(subscriber);
    }
}
