/*
 * Handles the adapter's posts-loaded callback. An error is passed to the view and leaves the list
 * as it was; a success hides loading and makes the list visible.
 */
package com.naver.plug.ui.article.individual.board;

import android.view.View;

import com.naver.plug.core.api.PlugError;
import com.naver.plug.moot.api.response.MootResponses;
import com.naver.plug.moot.ui.board.BoardPostsAdapter;

final class PostsResponseListener implements BoardPostsAdapter.OnPostsLoadedListener {

    private final ArticlesBoardPresenter presenter;

    private PostsResponseListener(ArticlesBoardPresenter presenter) {
        this.presenter = presenter;
    }

    public static BoardPostsAdapter.OnPostsLoadedListener create(ArticlesBoardPresenter presenter) {
        return new PostsResponseListener(presenter);
    }

    @Override
    public void onPostsLoaded(MootResponses.MootBoardPostsResponse response, PlugError error) {
        if (error != null) {
            presenter.view.showError(error);
            return;
        }

        presenter.view.hideLoading();

        // Binding the menu button and showing the header happen only on the first successful
        // response; headerAdded stays true afterwards.
        if (!presenter.headerAdded) {
            presenter.bindMenuButton(presenter.headerView);
            presenter.headerView.setVisibility(View.VISIBLE);
            presenter.headerAdded = true;
        }

        presenter.view.getListView().setVisibility(View.VISIBLE);
        // Stops the spinner that a swipe started through RefreshListener.
        presenter.refreshLayout.setRefreshing(false);
    }
}
