package com.naver.plug.cafe.api;

import com.naver.plug.cafe.model.Menu;
import com.naver.plug.core.api.Response;

import java.util.List;

/**
 * The answers of the cafe's requests, as the server sends them.
 */
public class Responses {

    /**
     * The menu request hands this to its listener as a plain Response, and callers cast it.
     */
    public static class MenuInfo extends Response {
        public int eventMenuId;
        public int noticeMenuId;
        public List<Menu> menus;
    }

    public static class Article extends Response {
        public int articleId;
        public int menuId;
        public String subject;
        public String content;
        public long writeDate;
    }

    /**
     * Articles in the server's order: newest first, or best match first for a search.
     */
    public static class ArticlesResponse extends Response {
        public List<Article> articles;
    }

    /**
     * One menu's articles, with the menu itself.
     */
    public static class MenuArticles extends ArticlesResponse {
        public Menu menu;
    }

    public static class Popups extends Response {
        /**
         * PopupActivity.EXTRA_INDEX indexes into this list, so it must stay in the order it was
         * loaded.
         */
        public List<Popup> data;

        public static class Popup {
            public int id;
            public boolean stopOption;
            public Details details;

            /**
             * A popup with a detail id shows that article; one without shows its own text.
             */
            public static class Details {
                /**
                 * Package-private fields: Gson fills them by reflection, and the getters read
                 * them.
                 */
                int detailId;
                String title;
                String content;
                String theme;

                public int getDetailId() {
                    return detailId;
                }

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getTheme() {
                    return theme;
                }
            }
        }
    }
}
