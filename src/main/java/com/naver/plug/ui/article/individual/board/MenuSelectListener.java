/*
 * Passes the menu picked in the menu selection dialog to presenter.loadPosts, which does nothing
 * if that menu's posts are already shown and otherwise reloads the board.
 */
package com.naver.plug.ui.article.individual.board;

import com.naver.plug.cafe.model.Menu;
import com.naver.plug.cafe.ui.articles.MenuSelectDialog;

final class MenuSelectListener implements MenuSelectDialog.OnMenuSelectedListener {

    private final ArticlesBoardPresenter presenter;

    private MenuSelectListener(ArticlesBoardPresenter presenter) {
        this.presenter = presenter;
    }

    public static MenuSelectDialog.OnMenuSelectedListener create(ArticlesBoardPresenter presenter) {
        return new MenuSelectListener(presenter);
    }

    @Override
    public void onMenuSelected(Menu menu) {
        presenter.loadPosts(menu.getMenuId());
    }
}
