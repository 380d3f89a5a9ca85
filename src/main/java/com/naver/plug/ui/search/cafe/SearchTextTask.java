/*
 * Runnable that holds one EditText and, when run, asks the fragment to refresh its search text
 * from that field.
 */
package com.naver.plug.ui.search.cafe;

import android.widget.EditText;

final class SearchTextTask implements Runnable {

    private final SearchResultsFragment owner;
    /**
     * Fixed at creation, so a later run always refers to the field that was passed to create.
     */
    private final EditText searchText;

    private SearchTextTask(SearchResultsFragment owner, EditText searchText) {
        this.owner = owner;
        this.searchText = searchText;
    }

    public static Runnable create(SearchResultsFragment owner, EditText searchText) {
        return new SearchTextTask(owner, searchText);
    }

    @Override
    public void run() {
        owner.refreshSearchText(searchText);
    }
}
