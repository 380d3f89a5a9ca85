/*
 * Swipe-to-refresh handler that clears the list's selection and reloads posts for the presenter's
 * current menu. It calls the adapter directly rather than loadPosts, so the reload happens even
 * when the same board is already shown.
 */
package com.naver.plug.ui.article.individual.board;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final ArticlesBoardPresenter presenter;

    private RefreshListener(ArticlesBoardPresenter presenter) {
        this.presenter = presenter;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(ArticlesBoardPresenter presenter) {
        return new RefreshListener(presenter);
    }

    @Override
    public void onRefresh() {
        presenter.view.getListView().clearChoices();
        presenter.postsAdapter.loadPosts(presenter.menuId);
    }
}
