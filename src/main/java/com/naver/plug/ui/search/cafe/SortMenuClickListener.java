/*
 * Builds a two-entry sort menu for cafe search results and shows it through the fragment's host.
 * Each entry pairs a label string with an action that writes that label into the title view,
 * stores the chosen order in the fragment's sortBy and re-sorts the fragment's current article
 * list with it. The first entry chooses NEWEST and the second ACC.
 */
package com.naver.plug.ui.search.cafe;

import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.naver.glink.android.sdk.R;
import com.naver.plug.cafe.ui.articles.ArticlesAdapter;
import com.naver.plug.cafe.util.ClickListener;

import java.util.ArrayList;
import java.util.List;

class SortMenuClickListener extends ClickListener {

    final SearchResultsFragment owner;
    final TextView titleView;

    SortMenuClickListener(SearchResultsFragment owner, TextView titleView) {
        super();
        this.owner = owner;
        this.titleView = titleView;
    }

    @Override
    public void onClicked(View anchor) {
        // A new list is built on each click, so the labels are read from resources every time the
        // menu opens.
        List<Pair<String, Runnable>> sortMenu = new ArrayList<>();

        sortMenu.add(new Pair<>(owner.owner.getString(R.string.search_recent), () -> {
            titleView.setText(owner.owner.getString(R.string.search_recent));
            owner.sortBy = ArticlesAdapter.SORT_BY.NEWEST;
            owner.filterArticles(owner.articleList, ArticlesAdapter.SORT_BY.NEWEST);
        }));

        sortMenu.add(new Pair<>(owner.owner.getString(R.string.search_correct), () -> {
            titleView.setText(owner.owner.getString(R.string.search_correct));
            owner.sortBy = ArticlesAdapter.SORT_BY.ACC;
            owner.filterArticles(owner.articleList, ArticlesAdapter.SORT_BY.ACC);
        }));

        // The header is the fixed text Sort, not a string resource.
        owner.owner.showMenu("Sort", sortMenu);
    }
}
