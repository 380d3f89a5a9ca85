/*
 * Wires the shared search screen to lounge post search. PostsLoader sends the words with the
 * chosen board number, and the answer comes back through postsListener into onGetPostResult. The
 * last answer is kept in server order in postList and shown either as is or by date, depending on
 * byAccuracy. Picking a board stores its number and repeats the last words.
 */
package com.naver.plug.ui.search.moot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.glink.android.sdk.R;
import com.naver.plug.core.api.PlugError;
import com.naver.plug.moot.api.response.MootResponses;
import com.naver.plug.moot.model.lounge.Board;
import com.naver.plug.moot.ui.board.BoardPostsAdapter;
import com.naver.plug.moot.ui.board.BoardSelector;
import com.naver.plug.moot.ui.board.PostsLoader;
import com.naver.plug.ui.search.SearchFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Searches the lounge's posts, on all boards or on the one the filter picks.
 */
public class SearchMootFragment extends SearchFragment {

    List<MootResponses.Post> postList = new ArrayList<>();
    private BoardPostsAdapter adapter;
    /**
     * False by default, so answers show newest first until accuracy is picked.
     */
    boolean byAccuracy;
    private PostsLoader.OnPostsLoadedListener postsListener;
    private View.OnClickListener sortMenu;
    /**
     * Starts at 0; it is cast to int for the board picker.
     */
    private long boardNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        searchText.setOnEditorActionListener(MootEditorActionListener.create(this));
        root.findViewById(R.id.search_button).setOnClickListener(MootButtonClickListener.create(this));
        filterView.setOnClickListener(MootSearchClickListener.create(this));
        sortTitle.setOnClickListener(MootSortClickListener.create(this));
        sortMenu = new MootSortMenuClickListener(this, sortTitle);
        // Pull to refresh is turned off on this screen, so the swipe gesture starts no search.
        refreshLayout.setEnabled(false);
        adapter = new BoardPostsAdapter(owner);
        adapter.attach(listView);
        postsListener = MootPostsCallback.create(this);
        return root;
    }

    @Override
    protected void search(String words) {
        searchText.post(MootSearchTextTask.create(this, searchText));
        PostsLoader.search(boardNo, words, postsListener);
    }

    void openMootSelectMenu(View v) {
        BoardSelector.showBoards(owner, (int) boardNo, BoardSelectionListener.create(this));
    }

    void goBoardSelected(Board board) {
        boardNo = board.getBoardNo();
        filterView.setText(board.getBoardName());
        doSearch(true);
    }

    void openSortMenu(View v) {
        sortMenu.onClick(v);
    }

    void onGetPostResult(MootResponses.MootBoardPostsResponse result, PlugError error) {
        // When showResult displays an error, the previous rows stay in place.
        if (!showResult(error)) {
            return;
        }
        // Stored in server order, because both sorts work on a copy and showPosts can redraw from
        // this list.
        postList = result.posts;
        showPosts();
    }

    /** Shows the posts in the sort picked last; by accuracy keeps the server's order, best match first. */
    void showPosts() {
        if (byAccuracy) {
            adapter.setPosts(postList);
        } else {
            sortByDateAndMainBoard(postList);
        }
    }

    /**
     * Lists the newest posts first; posts of the same time go by board, the main (lowest) board
     * first.
     */
    void sortByDateAndMainBoard(List<MootResponses.Post> posts) {
        List<MootResponses.Post> sorted = new ArrayList<>(posts);
        // Newest createdAt first, then ascending board number, because reversed applies only to
        // the time key. For example, posts (time 5, board 3), (5, 1) and (9, 2) come out as (9,
        // 2), (5, 1), (5, 3).
        sorted.sort(Comparator.comparingLong(MootResponses.Post::getCreatedAt).reversed()
                .thenComparingLong(MootResponses.Post::getBoardNo));
        adapter.setPosts(sorted);
    }
}
