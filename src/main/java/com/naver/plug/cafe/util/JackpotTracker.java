package com.naver.plug.cafe.util;

import com.naver.plug.core.api.request.PlugRequest;

/**
 * Sends a statistics event, named kind.EVENT, to the community server.
 */
public class JackpotTracker {

    public static void track(Enum<?> event) {
        // getDeclaringClass names the enum even for a constant with a body, so the sent name is,
        // for example, SCENE_ENTER.ARTICLE_OTHERS.
        PlugRequest.post("/stats?event=" + event.getDeclaringClass().getSimpleName() + "." + event.name());
    }
}
