package com.naver.plug.ui.article.individual;

import android.view.View;
import android.widget.ListView;

/**
 * A cafe board's presenter: init once, onResume while the view is attached, onPause when not.
 */
public interface IndividualArticlesBoardPresenter {

    /**
     * Called once, before the others.
     */
    void init();

    /**
     * Paired with onPause; the two alternate.
     */
    void onResume();

    void onPause();

    void loadMenuInfo();

    void onListItemClick(ListView listView, View view, int position, long id);
}
