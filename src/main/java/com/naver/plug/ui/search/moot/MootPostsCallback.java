/*
 * Passes each finished posts load to the moot search fragment's onGetPostResult, handing over the
 * board posts response and the error unchanged.
 */
package com.naver.plug.ui.search.moot;

import com.naver.plug.core.api.PlugError;
import com.naver.plug.moot.api.response.MootResponses;
import com.naver.plug.moot.ui.board.PostsLoader;

final class MootPostsCallback implements PostsLoader.OnPostsLoadedListener {
    private final SearchMootFragment owner;

    private MootPostsCallback(SearchMootFragment owner) {
        this.owner = owner;
    }

    /**
     * The constructor is private, so instances come only from this factory, each bound to one
     * fragment.
     */
    public static PostsLoader.OnPostsLoadedListener create(SearchMootFragment owner) {
        return new MootPostsCallback(owner);
    }

    @Override
    public void onResult(MootResponses.MootBoardPostsResponse result, PlugError error) {
        owner.onGetPostResult(result, error);
    }
}
