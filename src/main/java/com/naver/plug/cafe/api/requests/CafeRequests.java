/*
 * Each call sends a GET through PlugRequest with a fixed path. On success it hands the listener
 * the answer, parsed by Gson into the named Responses class.
 */
package com.naver.plug.cafe.api.requests;

import android.content.Context;

import com.naver.plug.cafe.api.Responses;
import com.naver.plug.core.api.Response;
import com.naver.plug.core.api.request.PlugRequest;
import com.naver.plug.core.api.request.RequestListener;

/**
 * The cafe's requests to the community server.
 */
public class CafeRequests {

    /**
     * The listener is typed Response, so callers cast the answer to MenuInfo.
     */
    public static void getMenuInfo(Context context, RequestListener<Response> listener) {
        PlugRequest.get("/menus", Responses.MenuInfo.class, listener);
    }

    /**
     * Articles of one menu (0 for all menus) holding the words, if any are given.
     */
    public static void getArticles(Context context, int menuId, String words, RequestListener<? super Responses.MenuArticles> listener) {
        // The words are URL-encoded. For example, menu 3 with "a b" gives
        // "/articles?menu=3&q=a+b", and empty words give "q=".
        PlugRequest.get("/articles?menu=" + menuId + "&q=" + PlugRequest.encode(words), Responses.MenuArticles.class, listener);
    }

    public static void getArticle(Context context, int articleId, RequestListener<? super Responses.Article> listener) {
        PlugRequest.get("/articles/" + articleId, Responses.Article.class, listener);
    }

    public static void getPopups(Context context, RequestListener<? super Responses.Popups> listener) {
        PlugRequest.get("/popups", Responses.Popups.class, listener);
    }
}
