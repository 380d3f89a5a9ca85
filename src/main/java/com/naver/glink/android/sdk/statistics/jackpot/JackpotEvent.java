package com.naver.glink.android.sdk.statistics.jackpot;

/**
 * The statistics events the kit sends, grouped by kind.
 */
public final class JackpotEvent {

    private JackpotEvent() {
    }

    /**
     * The enum's simple name is the event's kind, as in CLICK.ARTICLE_OTHERS_POST; renaming it
     * changes what is sent.
     */
    public enum CLICK {
        ARTICLE_OTHERS_POST
    }

    public enum SCENE_ENTER {
        ARTICLE_OTHERS
    }
}
