/*
 * Once BoardMenus has loaded the current board, writes the board's name into the header. Only in
 * cafe mode does the name also get a down-arrow drawable and act as a button. That button opens a
 * menu selection dialog, and the menu picked there goes back to the presenter through
 * MenuSelectListener.
 */
package com.naver.plug.ui.article.individual.board;

import android.view.View;
import android.widget.TextView;

import com.naver.glink.android.sdk.R;
import com.naver.glink.android.sdk.SdkSettings;
import com.naver.plug.cafe.ui.articles.MenuSelectDialog;
import com.naver.plug.cafe.util.DisplayUtils;
import com.naver.plug.cafe.util.OnSingleClickListener;
import com.naver.plug.moot.model.lounge.Board;
import com.naver.plug.moot.ui.board.BoardMenus;

final class MenuLoadListener implements BoardMenus.OnBoardLoadedListener {

    private final ArticlesBoardPresenter presenter;
    private final View header;

    private MenuLoadListener(ArticlesBoardPresenter presenter, View header) {
        this.presenter = presenter;
        this.header = header;
    }

    public static BoardMenus.OnBoardLoadedListener create(ArticlesBoardPresenter presenter, View header) {
        return new MenuLoadListener(presenter, header);
    }

    @Override
    public void onBoardLoaded(Board board) {
        TextView menuName = header.findViewById(R.id.menu_name);
        menuName.setText(board.getBoardName());

        if (SdkSettings.isCafeMode()) {
            menuName.setCompoundDrawablePadding(DisplayUtils.dpToPx(6f));
            menuName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cf_blt_arrow_down, 0);
            // presenter.menuId is read when the click happens, not when the board loaded, so after
            // a menu switch the dialog starts from the new menu.
            menuName.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    MenuSelectDialog.show(presenter.view.getContext(), presenter.menuId, MenuSelectListener.create(presenter));
                }
            });
        }
    }
}
