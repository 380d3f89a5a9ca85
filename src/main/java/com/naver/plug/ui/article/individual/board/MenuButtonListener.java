/*
 * Click handler for the header's menu-list button; each click asks the presenter to show the board
 * picker for its current menu.
 */
package com.naver.plug.ui.article.individual.board;

import android.view.View;

final class MenuButtonListener implements View.OnClickListener {

    private final ArticlesBoardPresenter presenter;


    private MenuButtonListener(ArticlesBoardPresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(ArticlesBoardPresenter presenter) {
        return new MenuButtonListener(presenter);
    }

    @Override
    public void onClick(View v) {
        presenter.showBoardPicker();
    }
}
