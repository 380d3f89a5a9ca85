/*
 * Routes editor actions from the search text field to the fragment's doSearchFromKeyBoard.
 */
package com.naver.plug.ui.search.cafe;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final SearchResultsFragment owner;

    private SearchEditorActionListener(SearchResultsFragment owner) {
        this.owner = owner;
    }


    public static TextView.OnEditorActionListener create(SearchResultsFragment owner) {
        return new SearchEditorActionListener(owner);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The fragment's answer is returned unchanged, and under the TextView contract true tells
        // the framework the action was handled.
        return owner.doSearchFromKeyBoard(v, actionId, event);
    }
}
