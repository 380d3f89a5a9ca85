/*
 * Wires the shared search screen to cafe article search. The click, editor and refresh listeners
 * call back into this fragment, ArticlesAdapter.search answers through resultListener into
 * onSearchResult, and each accepted answer is sorted into the adapter. Picking a menu stores its
 * id and repeats the last words in that menu.
 */
package com.naver.plug.ui.search.cafe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.glink.android.sdk.R;
import com.naver.plug.cafe.api.Responses;
import com.naver.plug.cafe.model.Menu;
import com.naver.plug.cafe.ui.articles.ArticlesAdapter;
import com.naver.plug.cafe.ui.articles.MenuSelector;
import com.naver.plug.core.api.PlugError;
import com.naver.plug.ui.search.SearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the cafe's articles, in all menus or in the one the filter picks.
 */
public class SearchResultsFragment extends SearchFragment {

    ArticlesAdapter.SORT_BY sortBy = ArticlesAdapter.SORT_BY.NEWEST;
    /**
     * Holds the last answer in server order, since filterArticles sorts a copy and leaves this
     * list untouched.
     */
    List<Responses.Article> articleList = new ArrayList<>();
    private ArticlesAdapter adapter;
    private ArticlesAdapter.OnResultListener resultListener;
    private View.OnClickListener sortMenu;
    private int menuId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        searchText.setOnEditorActionListener(SearchEditorActionListener.create(this));
        root.findViewById(R.id.search_button).setOnClickListener(SearchButtonClickListener.create(this));
        filterView.setOnClickListener(SearchClickListener.create(this));
        sortTitle.setOnClickListener(SortClickListener.create(this));
        sortMenu = new SortMenuClickListener(this, sortTitle);
        refreshLayout.setOnRefreshListener(RefreshTask.create(this)::run);
        adapter = new ArticlesAdapter(owner);
        adapter.setListView(listView);
        resultListener = ArticleResultCallback.create(this);
        return root;
    }

    @Override
    protected void search(String words) {
        // Posted to the field's queue, so the task runs after this call returns rather than during
        // it.
        searchText.post(SearchTextTask.create(this, searchText));
        ArticlesAdapter.search(owner, menuId, words, resultListener);
    }

    void openMenuSelection(View v) {
        MenuSelector.show(owner, menuId, MenuSelectionListener.create(this));
    }

    /**
     * Repeats the words searched last, now in the new menu; if none were searched yet, doSearch
     * only stops the refresh spinner.
     */
    void goMenuSelected(Menu menu) {
        menuId = menu.getMenuId();
        filterView.setText(menu.getMenuName());
        doSearch(true);
    }

    void openSortMenu(View v) {
        sortMenu.onClick(v);
    }

    /**
     * Drops the answer of a search in another menu than the one now picked.
     */
    void onSearchResult(int code, Responses.ArticlesResponse result, PlugError e) {
        // The code is compared with the menu picked now, so an answer tagged with an earlier menu
        // is ignored; an answer with an error is also dropped here once showResult has displayed
        // the error.
        if (code != menuId || !showResult(e)) {
            return;
        }
        articleList = result.articles;
        filterArticles(articleList, sortBy);
    }

    /**
     * NEWEST lists the newest first; ACC keeps the server's order, best match first.
     */
    void filterArticles(List<Responses.Article> articles, ArticlesAdapter.SORT_BY by) {
        List<Responses.Article> sorted = new ArrayList<>(articles);
        if (by == ArticlesAdapter.SORT_BY.NEWEST) {
            // Descending write date: write dates 100, 300 and 200 come out as 300, 200, 100.
            sorted.sort((a, b) -> Long.compare(b.writeDate, a.writeDate));
        }
        adapter.setArticles(sorted);
    }
}
