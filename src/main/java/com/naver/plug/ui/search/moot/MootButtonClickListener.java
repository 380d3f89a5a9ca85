/*
 * Click listener that hands a tap on the search button to the moot fragment's doSearchFromButton,
 * passing the clicked view along.
 */
package com.naver.plug.ui.search.moot;

import android.view.View;

final class MootButtonClickListener implements View.OnClickListener {
    private final SearchMootFragment owner;

    private MootButtonClickListener(SearchMootFragment owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a new listener for the given fragment.
     */
    public static View.OnClickListener create(SearchMootFragment owner) {
        return new MootButtonClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        owner.doSearchFromButton(v);
    }
}
