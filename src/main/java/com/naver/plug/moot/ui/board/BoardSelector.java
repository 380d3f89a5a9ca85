package com.naver.plug.moot.ui.board;

/**
 * The board picker under the name the lounge search uses.
 */
public class BoardSelector extends BoardMenus {

    /**
     * Adds no method; it only gives the parent's listener this class's name.
     */
    public interface OnBoardSelectedListener extends BoardMenus.OnBoardSelectedListener {
    }
}
