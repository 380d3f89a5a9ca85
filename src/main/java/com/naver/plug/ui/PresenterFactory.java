/*
 * Builds the article detail presenter bound to the given popup fragment.
 */
package com.naver.plug.ui;

import com.naver.plug.ui.article.detail.cafe.ArticleDetailPresenter;
import com.naver.plug.ui.popup.ArticlePopupFragment;

public class PresenterFactory {

    public static ArticleDetailPresenter create(ArticlePopupFragment fragment) {
        return new ArticleDetailPresenter(fragment);
    }
}
