package com.naver.plug.ui.popup;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.naver.plug.cafe.util.PlugManager;

/**
 * Hosts one popup of the list over the game, so that going back closes the popup and leaves the
 * game's Activity open. A popup with a detail id shows that article; one without, its own text.
 */
public class PopupActivity extends Activity {

    public static final String EXTRA_INDEX = "index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the popup itself; showing one again would
        // stack a second.
        if (savedInstanceState == null) {
            int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
            // The index defaults to 0 and must be within the popup list. A detail id above 0 gets
            // the article popup; 0 or below, the text popup.
            DialogFragment popup = PlugManager.getInstance().getPopups().data.get(index).details.getDetailId() > 0
                    ? ArticlePopupFragment.newInstance(index) : GameTextPopupFragment.newInstance(index);
            popup.show(getFragmentManager(), "popup");
        }
        // However the popup goes, its host goes with it.
        getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                // A popup destroyed for a configuration change is recreated, so the host stays.
                if (!isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
    }
}
