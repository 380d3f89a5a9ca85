/*
 * Routes editor actions from the moot search field to the fragment's doSearchFromKeyBoard.
 */
package com.naver.plug.ui.search.moot;

import android.view.KeyEvent;
import android.widget.TextView;

final class MootEditorActionListener implements TextView.OnEditorActionListener {
    private final SearchMootFragment owner;

    private MootEditorActionListener(SearchMootFragment owner) {
        this.owner = owner;
    }


    public static TextView.OnEditorActionListener create(SearchMootFragment owner) {
        return new MootEditorActionListener(owner);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The fragment's answer is returned unchanged, and under the TextView contract true tells
        // the framework the action was handled.
        return owner.doSearchFromKeyBoard(v, actionId, event);
    }
}
