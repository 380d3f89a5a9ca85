/*
 * Passes each articles-adapter result to the search results fragment's onSearchResult, handing
 * over the status code, the articles response and the error unchanged.
 */
package com.naver.plug.ui.search.cafe;

import com.naver.plug.cafe.api.Responses;
import com.naver.plug.cafe.ui.articles.ArticlesAdapter;
import com.naver.plug.core.api.PlugError;

final class ArticleResultCallback implements ArticlesAdapter.OnResultListener {
    private final SearchResultsFragment owner;

    private ArticleResultCallback(SearchResultsFragment owner) {
        this.owner = owner;
    }

    /**
     * The constructor is private, so instances come only from this factory, each bound to one
     * fragment.
     */
    public static ArticlesAdapter.OnResultListener create(SearchResultsFragment owner) {
        return new ArticleResultCallback(owner);
    }

    @Override
    public void onResult(int code, Responses.ArticlesResponse result, PlugError e) {
        owner.onSearchResult(code, result, e);
    }
}
