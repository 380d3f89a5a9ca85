package com.naver.plug.cafe.ui.articles;

import android.view.View;

import com.naver.plug.cafe.ui.tabs.TabNavigator;
import com.naver.plug.cafe.util.BaseClickListener;

/**
 * The back and write buttons of a board.
 */
public class ArticleButtons {

    public interface OnWriteClickListener {
        void onWriteClick();
    }

    /**
     * Shows the button when asked; it closes its board, back to the screen beneath.
     */
    public static void bindBackButton(View button, boolean show) {
        // GONE, not INVISIBLE, so a hidden button takes no room in the layout.
        button.setVisibility(show ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                // Goes through close, which walks up from the button to its board and removes that
                // board.
                TabNavigator.close(v);
            }
        });
    }

    /**
     * Calls the listener, then opens the menu's write page.
     */
    public static void bindWriteButton(View button, final int menuId, final OnWriteClickListener listener) {
        button.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                // listener must not be null; it runs before the page opens, at most once per half
                // second.
                listener.onWriteClick();
                TabNavigator.openPage("/menus/" + menuId + "/write");
            }
        });
    }
}
