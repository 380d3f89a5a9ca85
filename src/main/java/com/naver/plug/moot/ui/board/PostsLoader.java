/*
 * Runs a posts search through BoardPostsAdapter.requestPosts. Its listener type gives
 * onPostsLoaded a default body that forwards to onResult, so callers implement onResult only and
 * the same object can be passed straight to requestPosts.
 */
package com.naver.plug.moot.ui.board;

import com.naver.plug.core.api.PlugError;
import com.naver.plug.moot.api.response.MootResponses;

/**
 * A posts search, answering through the lounge board's posts-loaded listener under this name.
 */
public class PostsLoader {

    public interface OnPostsLoadedListener extends BoardPostsAdapter.OnPostsLoadedListener {

        void onResult(MootResponses.MootBoardPostsResponse response, PlugError error);

        @Override
        default void onPostsLoaded(MootResponses.MootBoardPostsResponse response, PlugError error) {
            onResult(response, error);
        }
    }

    public static void search(long boardNo, String words, OnPostsLoadedListener listener) {
        BoardPostsAdapter.requestPosts(boardNo, words, listener);
    }
}
