/*
 * Fills a list with posts fetched from the server, one row per post showing the post's toString
 * text. requestPosts does the fetch for this adapter and for other callers, and turns the
 * request's success or failure into one callback carrying either a response or an error. loadPosts
 * fetches one board, replaces the rows on success, then reports to the listener given to
 * setOnPostsLoadedListener.
 */
package com.naver.plug.moot.ui.board;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.naver.plug.core.api.PlugError;
import com.naver.plug.core.api.request.PlugRequest;
import com.naver.plug.core.api.request.RequestListener;
import com.naver.plug.moot.api.response.MootResponses;

import java.util.List;

/**
 * Rows of posts: one board's, or a search's.
 */
public class BoardPostsAdapter extends ArrayAdapter<BoardPostsAdapter.PostItem> {

    /**
     * Called with a response and a null error on success, or with a null response and the error on
     * failure.
     */
    public interface OnPostsLoadedListener {
        void onPostsLoaded(MootResponses.MootBoardPostsResponse response, PlugError error);
    }

    public static class PostItem {
        public final MootResponses.Post post;

        PostItem(MootResponses.Post post) {
            this.post = post;
        }

        @Override
        public String toString() {
            return post.toString();
        }
    }

    private OnPostsLoadedListener onPostsLoadedListener;

    public BoardPostsAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void setOnPostsLoadedListener(OnPostsLoadedListener listener) {
        onPostsLoadedListener = listener;
    }

    public void attach(ListView listView) {
        listView.setAdapter(this);
    }

    /**
     * The listener must be set before this runs, since it is called on both outcomes; rows change
     * only when error is null, and the empty words string sends an empty q, so the request carries
     * no search words.
     */
    public void loadPosts(int boardNo) {
        requestPosts(boardNo, "", new OnPostsLoadedListener() {
            @Override
            public void onPostsLoaded(MootResponses.MootBoardPostsResponse response, PlugError error) {
                if (error == null) {
                    setPosts(response.posts);
                }
                onPostsLoadedListener.onPostsLoaded(response, error);
            }
        });
    }

    /**
     * clear() runs first, so a second call leaves only the new posts; a null list throws once the
     * rows are already cleared.
     */
    public void setPosts(List<MootResponses.Post> posts) {
        clear();
        for (MootResponses.Post post : posts) {
            add(new PostItem(post));
        }
    }

    /**
     * The posts of a board (0 for all boards) holding the words, if any are given.
     */
    public static void requestPosts(long boardNo, String words, final OnPostsLoadedListener listener) {
        PlugRequest.get("/posts?board=" + boardNo + "&q=" + PlugRequest.encode(words), MootResponses.MootBoardPostsResponse.class,
                new RequestListener<MootResponses.MootBoardPostsResponse>() {
                    @Override
                    public void onSuccess(MootResponses.MootBoardPostsResponse response) {
                        listener.onPostsLoaded(response, null);
                    }

                    @Override
                    public void onFailure(PlugError error) {
                        listener.onPostsLoaded(null, error);
                    }
                });
    }
}
