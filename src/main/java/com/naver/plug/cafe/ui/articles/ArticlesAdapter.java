/*
 * Holds ArticleItem rows shown through simple_list_item_1, so each row shows its article's
 * subject. load fills this adapter and reports as list type 1. The static search touches no
 * adapter and hands the raw answer back, tagged with its menu id.
 */
package com.naver.plug.cafe.ui.articles;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.naver.plug.cafe.api.Responses;
import com.naver.plug.cafe.api.requests.CafeRequests;
import com.naver.plug.core.api.PlugError;
import com.naver.plug.core.api.request.RequestListener;

import java.util.List;

/**
 * Rows of articles: one menu's, or a search's.
 */
public class ArticlesAdapter extends ArrayAdapter<ArticlesAdapter.ArticleItem> {

    public enum SORT_BY {
        NEWEST, ACC
    }

    /**
     * For each call, either menuArticles or error is null.
     */
    public interface OnLoadListener {
        void onLoad(int articleListType, Responses.MenuArticles menuArticles, PlugError error);
    }

    /**
     * The code is the menu id that the search ran in.
     */
    public interface OnResultListener {
        /**
         * Like OnLoadListener, one of result and e is null on each call.
         */
        void onResult(int code, Responses.ArticlesResponse result, PlugError e);
    }

    public static class ArticleItem {
        public final Responses.Article article;

        ArticleItem(Responses.Article article) {
            this.article = article;
        }

        /**
         * ArrayAdapter shows each item's toString in the row's text view, which here is the
         * subject.
         */
        @Override
        public String toString() {
            return article.subject;
        }
    }

    /**
     * load calls this directly on both outcomes, so it must be set before load's answer arrives.
     */
    private OnLoadListener onLoadListener;

    public ArticlesAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setListView(ListView listView) {
        listView.setAdapter(this);
    }

    /**
     * Loads a menu's articles as list type 1; with clear, the rows shown go first.
     */
    public void load(int menuId, boolean clear) {
        // setArticles clears again on success, so this clear only decides what shows while waiting
        // and after a failure.
        if (clear) {
            clear();
        }
        // Empty words make this a plain menu listing rather than a search.
        CafeRequests.getArticles(getContext(), menuId, "", new RequestListener<Responses.MenuArticles>() {
            @Override
            public void onSuccess(Responses.MenuArticles response) {
                setArticles(response.articles);
                onLoadListener.onLoad(1, response, null);
            }

            @Override
            public void onFailure(PlugError error) {
                // On failure, the rows are left as they were.
                onLoadListener.onLoad(1, null, error);
            }
        });
    }

    /**
     * Replaces every row; each add notifies the list through ArrayAdapter's default change
     * notification.
     */
    public void setArticles(List<Responses.Article> articles) {
        clear();
        for (Responses.Article article : articles) {
            add(new ArticleItem(article));
        }
    }

    /**
     * Searches the articles of a menu (0 for all) for the words.
     */
    public static void search(Context context, final int menuId, String words, final OnResultListener listener) {
        CafeRequests.getArticles(context, menuId, words, new RequestListener<Responses.MenuArticles>() {
            @Override
            public void onSuccess(Responses.MenuArticles response) {
                // The menu id is passed back as the code, so a caller with several searches can
                // tell which one answered.
                listener.onResult(menuId, response, null);
            }

            @Override
            public void onFailure(PlugError error) {
                listener.onResult(menuId, null, error);
            }
        });
    }
}
