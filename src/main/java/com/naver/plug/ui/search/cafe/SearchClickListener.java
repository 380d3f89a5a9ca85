/*
 * Click listener that passes the clicked view to the fragment's openMenuSelection rather than
 * starting a search itself.
 */
package com.naver.plug.ui.search.cafe;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    private final SearchResultsFragment owner;

    private SearchClickListener(SearchResultsFragment owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a new listener for the given fragment.
     */
    public static View.OnClickListener create(SearchResultsFragment owner) {
        return new SearchClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        owner.openMenuSelection(v);
    }
}
