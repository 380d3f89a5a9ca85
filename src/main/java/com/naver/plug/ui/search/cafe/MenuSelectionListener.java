/*
 * Forwards a menu picked in the menu selector to the search results fragment's goMenuSelected, so
 * all handling of the chosen menu stays in the fragment.
 */
package com.naver.plug.ui.search.cafe;

import com.naver.plug.cafe.model.Menu;
import com.naver.plug.cafe.ui.articles.MenuSelector;

final class MenuSelectionListener implements MenuSelector.OnMenuSelectedListener {
    private final SearchResultsFragment owner;

    private MenuSelectionListener(SearchResultsFragment owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a new listener bound to the given fragment.
     */
    public static MenuSelector.OnMenuSelectedListener create(SearchResultsFragment owner) {
        return new MenuSelectionListener(owner);
    }

    @Override
    public void onMenuSelected(Menu menu) {
        owner.goMenuSelected(menu);
    }
}
