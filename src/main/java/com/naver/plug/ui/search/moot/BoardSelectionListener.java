/*
 * Forwards a board picked in the board selector to the moot search fragment's goBoardSelected, so
 * all handling of the chosen board stays in the fragment.
 */
package com.naver.plug.ui.search.moot;

import com.naver.plug.moot.model.lounge.Board;
import com.naver.plug.moot.ui.board.BoardSelector;

final class BoardSelectionListener implements BoardSelector.OnBoardSelectedListener {
    private final SearchMootFragment owner;

    private BoardSelectionListener(SearchMootFragment owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a new listener bound to the given fragment.
     */
    public static BoardSelector.OnBoardSelectedListener create(SearchMootFragment owner) {
        return new BoardSelectionListener(owner);
    }

    @Override
    public void onBoardSelected(Board board) {
        owner.goBoardSelected(board);
    }
}
