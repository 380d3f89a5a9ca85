/*
 * Stateless shared listener: when a board is picked from the board list, it opens that board
 * through TabNavigator, with the board number cast to int.
 */
package com.naver.plug.ui.article.individual.board;

import com.naver.plug.cafe.ui.tabs.TabNavigator;
import com.naver.plug.moot.model.lounge.Board;
import com.naver.plug.moot.ui.board.BoardMenus;

final class BoardSelectListener implements BoardMenus.OnBoardSelectedListener {

    private static final BoardSelectListener INSTANCE = new BoardSelectListener();

    private BoardSelectListener() {
    }

    public static BoardMenus.OnBoardSelectedListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onBoardSelected(Board board) {
        TabNavigator.openBoard((int) board.getBoardNo(), true, false);
    }
}
