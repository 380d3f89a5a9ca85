/*
 * Gson fills these fields from the lounge server's JSON, and callers read them through getters. A
 * Post's toString returns its title, so adapters and lists show the title.
 */
package com.naver.plug.moot.api.response;

import com.naver.plug.core.api.Response;
import com.naver.plug.moot.model.lounge.Board;

import java.util.List;

/**
 * The answers of the lounge's requests, as the server sends them.
 */
public class MootResponses {

    public static class Post {
        long postNo;
        long boardNo;
        String title;
        String content;
        long createdAt;

        public long getPostNo() {
            return postNo;
        }

        public long getBoardNo() {
            return boardNo;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    public static class MootBoardPostsResponse extends Response {
        public List<Post> posts;
    }

    /**
     * boards is the list BoardMenus walks to find or offer a board.
     */
    public static class Boards extends Response {
        public List<Board> boards;
    }
}
