package com.naver.plug.moot.model.lounge;

/**
 * A board of the lounge.
 */
public class Board {

    /**
     * boardNo is a long; callers compare it with int board numbers, which are widened.
     */
    long boardNo;
    String boardName;

    public long getBoardNo() {
        return boardNo;
    }

    public String getBoardName() {
        return boardName;
    }
}
