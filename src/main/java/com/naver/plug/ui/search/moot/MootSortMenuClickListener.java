/*
 * Builds a two-entry sort menu for moot search posts and shows it through the fragment's host.
 * Both entries write their label into the title view. The first clears byAccuracy and re-sorts the
 * fragment's current post list with sortByDateAndMainBoard. The second sets byAccuracy and
 * redisplays the posts with showPosts.
 */
package com.naver.plug.ui.search.moot;

import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.naver.glink.android.sdk.R;
import com.naver.plug.cafe.util.ClickListener;

import java.util.ArrayList;
import java.util.List;

class MootSortMenuClickListener extends ClickListener {

    final SearchMootFragment owner;
    final TextView titleView;

    MootSortMenuClickListener(SearchMootFragment owner, TextView titleView) {
        super();
        this.owner = owner;
        this.titleView = titleView;
    }

    @Override
    public void onClicked(View anchor) {
        List<Pair<String, Runnable>> sortMenu = new ArrayList<>();

        sortMenu.add(new Pair<>(owner.owner.getString(R.string.search_recent), () -> {
            titleView.setText(owner.owner.getString(R.string.search_recent));
            owner.byAccuracy = false;
            owner.sortByDateAndMainBoard(owner.postList);
        }));

        sortMenu.add(new Pair<>(owner.owner.getString(R.string.search_correct), () -> {
            titleView.setText(owner.owner.getString(R.string.search_correct));
            owner.byAccuracy = true;
            // Unlike the first entry, this one hands over no list: showPosts takes no arguments.
            owner.showPosts();
        }));

        owner.owner.showMenu("Sort", sortMenu);
    }
}
