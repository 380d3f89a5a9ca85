/*
 * Both board openers follow the same path. boardView builds a full-screen board with the id and
 * back-button flag as Bundle arguments, a presenter is created and set up, and attach ties the
 * presenter's start and stop to the view's window attachment. attach also sends list taps to the
 * presenter and lays the board over the game's Activity. close removes the board, which detaches
 * it and runs the stop call. Pages open as ACTION_VIEW intents at the server's address. Every path
 * reads PlugManager's Activity or server address, so the kit must be started first.
 */
package com.naver.plug.cafe.ui.tabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.naver.plug.cafe.util.PlugManager;
import com.naver.plug.core.api.request.PlugRequest;
import com.naver.plug.ui.article.individual.IndividualArticlesBoardFragmentView;
import com.naver.plug.ui.article.individual.IndividualArticlesBoardPresenter;
import com.naver.plug.ui.article.individual.IndividualArticlesPresenter;
import com.naver.plug.ui.article.individual.presenter.ArticlesBoardPresenter;

/**
 * Opens the kit's boards on top of the game's Activity, and its pages at the server's address.
 */
public class TabNavigator {

    /**
     * Opens a cafe menu's board. The third argument is not read.
     */
    public static void showMenu(int menuId, boolean backButton, boolean unused) {
        IndividualArticlesBoardFragmentView view = boardView(menuId, backButton);
        final IndividualArticlesBoardPresenter presenter = ArticlesBoardPresenter.create(view);
        // Runs once, before attach, so it comes before the first onResume.
        presenter.init();
        attach(view, presenter::onResume, presenter::onPause, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                presenter.onListItemClick((ListView) parent, row, position, id);
            }
        });
    }

    /**
     * Opens a lounge board. The third argument is not read.
     */
    public static void openBoard(int boardNo, boolean backButton, boolean unused) {
        IndividualArticlesBoardFragmentView view = boardView(boardNo, backButton);
        final IndividualArticlesPresenter presenter =
                com.naver.plug.ui.article.individual.board.ArticlesBoardPresenter.create(view);
        presenter.setUp();
        // Here register and unregister play the part that onResume and onPause play for cafe
        // menus.
        attach(view, presenter::register, presenter::unregister, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                presenter.onItemClick((ListView) parent, row, position, id);
            }
        });
    }

    public static void showArticle(int articleId) {
        openPage("/articles/" + articleId);
    }

    public static void openArticle(int postNo) {
        openPage("/posts/" + postNo);
    }

    /**
     * The path is appended straight to the server address, so "/posts/7" is joined with no slash
     * added or removed.
     */
    public static void openPage(String path) {
        PlugManager.getInstance().getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PlugRequest.url(path))));
    }

    /**
     * Closes the board that holds the view.
     */
    public static void close(View view) {
        // Climbs from the clicked view up through its parents until it reaches the board that
        // holds it.
        while (!(view instanceof IndividualArticlesBoardFragmentView)) {
            view = (View) view.getParent();
        }
        ((ViewGroup) view.getParent()).removeView(view);
    }

    /**
     * Both openers use this, so a lounge board number goes under the menu id key too.
     */
    private static IndividualArticlesBoardFragmentView boardView(int menuId, boolean backButton) {
        Bundle arguments = new Bundle();
        arguments.putInt("com.naver.glink.ARG_MENU_ID", menuId);
        arguments.putBoolean("com.naver.glink.ARG_BACK_BUTTON", backButton);
        return new IndividualArticlesBoardFragmentView(PlugManager.getInstance().getActivity(), arguments);
    }

    /**
     * Puts the board on top of the game's Activity; the presenter runs while it is attached.
     */
    private static void attach(IndividualArticlesBoardFragmentView view, final Runnable onAttached, final Runnable onDetached,
                               AdapterView.OnItemClickListener clicks) {
        // Registered before the view is added, so its first attach also runs onAttached. Removing
        // it in close runs onDetached.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onAttached.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onDetached.run();
            }
        });
        view.getListView().setOnItemClickListener(clicks);
        Activity activity = PlugManager.getInstance().getActivity();
        // MATCH_PARENT both ways makes the board cover the game's whole content.
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
