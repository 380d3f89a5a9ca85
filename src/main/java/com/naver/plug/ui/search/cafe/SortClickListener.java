/*
 * Click listener that forwards taps to the fragment's openSortMenu, passing the clicked view
 * along.
 */
package com.naver.plug.ui.search.cafe;

import android.view.View;

final class SortClickListener implements View.OnClickListener {
    private final SearchResultsFragment owner;

    private SortClickListener(SearchResultsFragment owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a new listener for the given fragment.
     */
    public static View.OnClickListener create(SearchResultsFragment owner) {
        return new SortClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        owner.openSortMenu(v);
    }
}
