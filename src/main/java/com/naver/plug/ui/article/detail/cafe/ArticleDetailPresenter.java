/*
 * Loads one cafe article by the popup's detail id and renders its HTML, or the error message, in
 * the popup's web view. The fragment forwards its lifecycle calls so that the web view resumes,
 * pauses and is destroyed along with the popup.
 */
package com.naver.plug.ui.article.detail.cafe;

import android.webkit.WebView;

import com.naver.glink.android.sdk.R;
import com.naver.plug.cafe.api.Responses;
import com.naver.plug.cafe.api.requests.CafeRequests;
import com.naver.plug.core.api.PlugError;
import com.naver.plug.core.api.request.RequestListener;
import com.naver.plug.ui.popup.ArticlePopupFragment;

/**
 * Shows the popup's article in its web view, which follows the popup's lifecycle.
 */
public class ArticleDetailPresenter {

    private final ArticlePopupFragment fragment;
    private WebView webView;

    public ArticleDetailPresenter(ArticlePopupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Must run first, once the fragment's view exists: it assigns webView, which show, onResume,
     * onPause and onDestroy all dereference.
     */
    public void onViewCreated() {
        webView = fragment.getView().findViewById(R.id.web_view);
        CafeRequests.getArticle(fragment.getActivity(), fragment.getDetailId(), new RequestListener<Responses.Article>() {
            @Override
            public void onSuccess(Responses.Article article) {
                show(article.content);
            }

            @Override
            public void onFailure(PlugError error) {
                // A failure still fills the view, with the error message loaded as the page.
                show(error.getMessage());
            }
        });
    }

    private void show(String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        webView.destroy();
    }
}
