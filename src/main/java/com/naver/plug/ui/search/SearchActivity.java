package com.naver.plug.ui.search;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.util.Pair;

import com.naver.plug.cafe.ui.articles.MenuListDialog;
import com.naver.plug.ui.search.cafe.SearchResultsFragment;
import com.naver.plug.ui.search.moot.SearchMootFragment;

import java.util.List;

/**
 * The search host that the game opens: a cafe search, or a lounge search with EXTRA_LOUNGE.
 */
public class SearchActivity extends Activity {

    /**
     * Without this extra the cafe search opens.
     */
    public static final String EXTRA_LOUNGE = "com.naver.glink.EXTRA_LOUNGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; restored state already holds the fragment.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, getIntent().getBooleanExtra(EXTRA_LOUNGE, false)
                            ? new SearchMootFragment() : new SearchResultsFragment())
                    .commit();
        }
    }

    /**
     * Lists the labels; picking one runs its action.
     */
    public void showMenu(String title, List<Pair<String, Runnable>> menu) {
        // Each entry's first is its label; picking it runs its second.
        MenuListDialog.choose(this, title, menu, entry -> entry.first, entry -> false, entry -> entry.second.run());
    }
}
