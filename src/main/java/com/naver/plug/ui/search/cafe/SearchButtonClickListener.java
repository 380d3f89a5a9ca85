/*
 * Click listener that hands a tap on the search button to the fragment's doSearchFromButton,
 * passing the clicked view along.
 */
package com.naver.plug.ui.search.cafe;

import android.view.View;

final class SearchButtonClickListener implements View.OnClickListener {
    private final SearchResultsFragment owner;

    private SearchButtonClickListener(SearchResultsFragment owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a new listener for the given fragment.
     */
    public static View.OnClickListener create(SearchResultsFragment owner) {
        return new SearchButtonClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        owner.doSearchFromButton(v);
    }
}
