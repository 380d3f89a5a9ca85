package com.naver.plug.ui.search;

import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.glink.android.sdk.R;
import com.naver.plug.core.api.PlugError;

/**
 * What the cafe and lounge searches share: the search field and button, the filter, the sort
 * title, the message and the result list.
 */
public abstract class SearchFragment extends Fragment {

    /**
     * Set in onCreateView; the fragment must be hosted by a SearchActivity, or the cast there
     * throws.
     */
    public SearchActivity owner;
    protected EditText searchText;
    protected TextView filterView;
    protected TextView sortTitle;
    protected ListView listView;
    protected SwipeRefreshLayout refreshLayout;
    private TextView messageView;
    /**
     * Starts empty, so a refresh before any search only stops the spinner.
     */
    private String words = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        owner = (SearchActivity) getActivity();
        // false: the container attaches the returned view, so attaching here too would add it
        // twice.
        View root = inflater.inflate(R.layout.fragment_search, container, false);
        searchText = root.findViewById(R.id.search_text);
        filterView = root.findViewById(R.id.filter);
        sortTitle = root.findViewById(R.id.sort_title);
        listView = root.findViewById(R.id.list);
        refreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        messageView = root.findViewById(R.id.message);
        return root;
    }

    /**
     * Takes the keyboard's search action only.
     */
    public boolean doSearchFromKeyBoard(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // The keyboard's search goes the same way as the button.
        doSearchFromButton(v);
        return true;
    }

    public void doSearchFromButton(View v) {
        doSearch(false);
    }

    /**
     * Searches the field's words, or with refresh the words searched last. No words, no request.
     */
    public void doSearch(boolean refresh) {
        if (!refresh) {
            // Trimmed, so "  cat " searches "cat" and a field of spaces counts as no words.
            words = searchText.getText().toString().trim();
        }
        if (words.isEmpty()) {
            // Without this a pull to refresh with no words would spin with no request to end it.
            refreshLayout.setRefreshing(false);
            return;
        }
        search(words);
    }

    protected abstract void search(String words);

    /**
     * Puts the words searched into the field, the cursor at their end.
     */
    public void refreshSearchText(EditText searchText) {
        searchText.setText(words);
        // The cursor index equals the length, so it sits after the last character.
        searchText.setSelection(words.length());
    }

    /**
     * Ends a search: shows the error and answers false, or hides the message and answers true.
     */
    protected boolean showResult(PlugError error) {
        refreshLayout.setRefreshing(false);
        // Hidden on success, so an earlier error does not stay on screen.
        messageView.setVisibility(error == null ? View.GONE : View.VISIBLE);
        if (error != null) {
            messageView.setText(error.getMessage());
        }
        return error == null;
    }
}
