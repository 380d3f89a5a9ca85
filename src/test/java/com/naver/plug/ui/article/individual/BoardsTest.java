/*
 * Drives the SDK's individual article board views under Robolectric against the server that Kit
 * runs. A board is reached through TabNavigator.showMenu for a cafe menu or openBoard for a lounge
 * board, and both paths go through loaded(), which takes the view on top of the activity and waits
 * for its loading view to hide. The tests then read rows and labels, press rows, buttons and
 * picker entries, and check started intents and the event counts the server saw. Menu
 * changeability and cafe mode are static switches that some tests turn on, so stop() turns them
 * off before stopping the server.
 */
package com.naver.plug.ui.article.individual;

import static com.naver.plug.Kit.click;
import static com.naver.plug.Kit.pick;
import static com.naver.plug.Kit.rows;
import static com.naver.plug.Kit.server;
import static com.naver.plug.Kit.top;
import static com.naver.plug.Kit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.naver.glink.android.sdk.GlinkState;
import com.naver.glink.android.sdk.R;
import com.naver.glink.android.sdk.SdkSettings;
import com.naver.plug.Kit;
import com.naver.plug.cafe.ui.tabs.TabNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The cafe board of TabNavigator.showMenu and the lounge board of openBoard. */
@RunWith(RobolectricTestRunner.class)
public class BoardsTest {

    private Activity activity;

    @Before
    public void start() throws Exception {
        // JUnit builds a new test object for each test, so this activity, whose top view every
        // helper below reads, is never shared between tests.
        activity = Kit.start(false);
    }

    @After
    public void stop() {
        // Both switches outlive the test object, so leaving either on would change what the boards
        // show in the next test.
        GlinkState.setMenuChangeable(false);
        SdkSettings.setCafeMode(false);
        server.stop();
    }

    private IndividualArticlesBoardFragmentView show(int menuId) throws InterruptedException {
        TabNavigator.showMenu(menuId, false, false);
        return loaded();
    }

    private IndividualArticlesBoardFragmentView open(int boardNo) throws InterruptedException {
        TabNavigator.openBoard(boardNo, false, false);
        return loaded();
    }

    /**
     * Returns once the loading view is gone. That happens whether the board ends with rows or with
     * a message, so boardStatesFollowTheServer uses the same helpers for empty and failed boards.
     */
    private IndividualArticlesBoardFragmentView loaded() throws InterruptedException {
        IndividualArticlesBoardFragmentView board = top(activity);
        waitFor(() -> board.findViewById(R.id.loading).getVisibility() == View.GONE);
        return board;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showMenuListsThatMenusArticlesAndOpensOne() throws Exception {
        IndividualArticlesBoardFragmentView board = show(1);
        assertEquals(Arrays.asList("Hello beat fans", "Best song"), rows(board.getListView()));
        assertEquals("Free talk", text(board, R.id.menu_name));
        assertEquals(View.GONE, board.findViewById(R.id.back).getVisibility());
        click(board.getListView(), 0);
        // getNextStartedActivity also removes the intent from the shadow's queue, so any later
        // check sees only intents started after this one.
        assertEquals(server.address() + "/articles/1", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, server.count("SCENE_ENTER.ARTICLE_OTHERS"));
    }

    @Test
    public void openBoardListsThatBoardsPostsAndOpensOne() throws Exception {
        IndividualArticlesBoardFragmentView board = open(1);
        // loaded() only waits for the loading view, so the board name is polled on its own before
        // the rows are read.
        waitFor(() -> text(board, R.id.menu_name).equals("Lounge"));
        assertEquals(Arrays.asList("Song requests", "Welcome to the lounge"), rows(board.getListView()));
        click(board.getListView(), 0);
        assertEquals(server.address() + "/posts/2", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void loungePickersOpenOrReloadAndButtonsAct() throws Exception {
        IndividualArticlesBoardFragmentView plain = open(2);
        waitFor(() -> text(plain, R.id.menu_name).equals("Guides"));
        plain.findViewById(R.id.menu_name).performClick();
        Kit.idle();
        assertNull(ShadowDialog.getLatestDialog());

        SdkSettings.setCafeMode(true);
        IndividualArticlesBoardFragmentView board = open(1);
        waitFor(() -> text(board, R.id.menu_name).equals("Lounge"));
        board.findViewById(R.id.menu_name).performClick();
        // Entry 1 of the name picker reloads this same view with the Guides board instead of
        // pushing a new one, which is why the later steps keep using board.
        pick(1);
        waitFor(() -> rows(board.getListView()).equals(Arrays.asList("Hard mode guide", "Controls")));
        board.findViewById(R.id.menu_list_button).performClick();
        // The menu-list picker, unlike the name picker, pushes a new board view on top, read back
        // through top(activity).
        pick(0);
        IndividualArticlesBoardFragmentView lounge = top(activity);
        waitFor(() -> rows(lounge.getListView()).size() == 2);
        lounge.findViewById(R.id.back).performClick();
        // Back pops the pushed view and uncovers the very same instance, not a rebuilt one.
        assertSame(board, top(activity));

        // The post goes to board 2 because the pick above switched this view to Guides.
        // CommunityServer.add gives it a time above every other, and a list without words is
        // ordered newest first, so Fresh becomes row 0.
        Kit.post("/posts?board=2&title=Fresh");
        Kit.refresh(board.findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> rows(board.getListView()).get(0).equals("Fresh"));
        board.findViewById(R.id.article_write).performClick();
        waitFor(() -> server.count("CLICK.ARTICLE_OTHERS_POST") == 1);
    }

    @Test
    public void menuPickersOpenOrReloadAndButtonsAct() throws Exception {
        // Turned on before the board is shown because the name picker below is tested with it on;
        // stop() turns it off again.
        GlinkState.setMenuChangeable(true);
        IndividualArticlesBoardFragmentView board = show(1);
        board.findViewById(R.id.menu_list_button).performClick();
        pick(1);
        IndividualArticlesBoardFragmentView tips = top(activity);
        waitFor(() -> rows(tips.getListView()).equals(Arrays.asList("Timing tips")));
        tips.findViewById(R.id.back).performClick();
        assertSame(board, top(activity));

        board.findViewById(R.id.menu_name).performClick();
        pick(0);
        assertEquals(View.VISIBLE, board.getListView().getVisibility());
        Kit.idle();
        board.findViewById(R.id.menu_name).performClick();
        pick(1);
        waitFor(() -> text(board, R.id.menu_name).equals("Tips"));
        assertEquals(Arrays.asList("Timing tips"), rows(board.getListView()));

        board.findViewById(R.id.article_write).performClick();
        waitFor(() -> server.count("CLICK.ARTICLE_OTHERS_POST") == 1);
        assertEquals(server.address() + "/menus/1/write", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void boardStatesFollowTheServer() throws Exception {
        // Menu 3 loads like any other menu and keeps the back button hidden, while id -1 on either
        // path leads to the no-menu-setting message.
        assertEquals(View.GONE, show(3).findViewById(R.id.back).getVisibility());
        assertEquals(activity.getString(R.string.no_menu_setting_message), text(show(-1), R.id.message));
        assertEquals(activity.getString(R.string.no_menu_setting_message), text(open(-1), R.id.message));

        IndividualArticlesBoardFragmentView board = show(2);
        // As with the lounge post, the new article is the newest, so it heads menu 2's refreshed
        // list, ahead of Timing tips.
        Kit.post("/articles?menu=2&subject=Fresh");
        Kit.refresh(board.findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> rows(board.getListView()).equals(Arrays.asList("Fresh", "Timing tips")));

        server.stop();
        // With the server down, both paths must still hide the loading view, so loaded() returns
        // and the failure shows as a network message with the list hidden.
        for (IndividualArticlesBoardFragmentView failed : Arrays.asList(show(1), open(1))) {
            assertTrue(text(failed, R.id.message).startsWith("Network error"));
            assertEquals(View.GONE, failed.getListView().getVisibility());
        }
    }
}
