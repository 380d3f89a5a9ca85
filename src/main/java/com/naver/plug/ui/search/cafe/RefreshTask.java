/*
 * Runnable whose only job is calling the fragment's doSearch with true, so a refreshing search can
 * be given to anything that runs a Runnable.
 */
package com.naver.plug.ui.search.cafe;

final class RefreshTask implements Runnable {
    private final SearchResultsFragment owner;

    private RefreshTask(SearchResultsFragment owner) {
        this.owner = owner;
    }

    public static Runnable create(SearchResultsFragment owner) {
        return new RefreshTask(owner);
    }

    @Override
    public void run() {
        owner.doSearch(true);
    }
}
