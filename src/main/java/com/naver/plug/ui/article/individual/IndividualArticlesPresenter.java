package com.naver.plug.ui.article.individual;

import android.view.View;
import android.widget.ListView;

/**
 * A lounge board's presenter: setUp once, register while the view is attached, unregister when not.
 */
public interface IndividualArticlesPresenter {

    /**
     * Called once, before the others.
     */
    void setUp();

    /**
     * Paired with unregister; the two alternate.
     */
    void register();

    void unregister();

    void loadMenus();

    void onItemClick(ListView listView, View view, int position, long id);
}
