/*
 * Click listener that passes the clicked view to the moot fragment's openMootSelectMenu rather
 * than starting a search itself.
 */
package com.naver.plug.ui.search.moot;

import android.view.View;

final class MootSearchClickListener implements View.OnClickListener {
    private final SearchMootFragment owner;

    private MootSearchClickListener(SearchMootFragment owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a new listener for the given fragment.
     */
    public static View.OnClickListener create(SearchMootFragment owner) {
        return new MootSearchClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        owner.openMootSelectMenu(v);
    }
}
