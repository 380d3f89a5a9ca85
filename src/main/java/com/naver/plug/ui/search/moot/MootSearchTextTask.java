/*
 * Runnable that holds one EditText and, when run, asks the moot fragment to refresh its search
 * text from that field.
 */
package com.naver.plug.ui.search.moot;

import android.widget.EditText;

final class MootSearchTextTask implements Runnable {

    private final SearchMootFragment owner;
    /**
     * Fixed at creation, so a later run always refers to the field that was passed to create.
     */
    private final EditText searchText;

    private MootSearchTextTask(SearchMootFragment owner, EditText searchText) {
        this.owner = owner;
        this.searchText = searchText;
    }

    public static Runnable create(SearchMootFragment owner, EditText searchText) {
        return new MootSearchTextTask(owner, searchText);
    }

    @Override
    public void run() {
        owner.refreshSearchText(searchText);
    }
}
