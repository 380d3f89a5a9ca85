/*
 * Click listener that forwards taps to the moot fragment's openSortMenu, passing the clicked view
 * along.
 */
package com.naver.plug.ui.search.moot;

import android.view.View;

final class MootSortClickListener implements View.OnClickListener {
    private final SearchMootFragment owner;

    private MootSortClickListener(SearchMootFragment owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a new listener for the given fragment.
     */
    public static View.OnClickListener create(SearchMootFragment owner) {
        return new MootSortClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        owner.openSortMenu(v);
    }
}
