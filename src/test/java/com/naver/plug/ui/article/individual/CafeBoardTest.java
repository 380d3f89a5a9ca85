package com.naver.plug.ui.article.individual;

import static com.naver.plug.Kit.click;
import static com.naver.plug.Kit.pick;
import static com.naver.plug.Kit.rows;
import static com.naver.plug.Kit.server;
import static com.naver.plug.Kit.top;
import static com.naver.plug.Kit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.naver.glink.android.sdk.GlinkState;
import com.naver.glink.android.sdk.R;
import com.naver.plug.Kit;
import com.naver.plug.cafe.ui.tabs.TabNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job J8: the cafe board that TabNavigator.showMenu opens. */
@RunWith(RobolectricTestRunner.class)
public class CafeBoardTest {

    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = Kit.start(false);
    }

    @After
    public void stop() {
        GlinkState.setMenuChangeable(false);
        server.stop();
    }

    private IndividualArticlesBoardFragmentView show(int menuId) throws InterruptedException {
        TabNavigator.showMenu(menuId, false, false);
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
        assertEquals(Arrays.asList("Best song", "Hello beat fans"), rows(board.getListView()));
        assertEquals("Free talk", text(board, R.id.menu_name));
        assertEquals(View.GONE, board.findViewById(R.id.back).getVisibility());
        click(board.getListView(), 0);
        assertEquals(server.address() + "/articles/2", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, server.count("SCENE_ENTER.ARTICLE_OTHERS"));
    }

    @Test
    public void menuPickersOpenOrReloadAndButtonsAct() throws Exception {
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
        assertEquals(View.GONE, show(3).findViewById(R.id.back).getVisibility());
        assertEquals(activity.getString(R.string.no_menu_setting_message), text(show(-1), R.id.message));

        IndividualArticlesBoardFragmentView board = show(2);
        Kit.post("/articles?menu=2&subject=Fresh");
        Kit.refresh(board.findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> rows(board.getListView()).equals(Arrays.asList("Fresh", "Timing tips")));

        server.stop();
        TabNavigator.showMenu(1, true, false);
        assertNotSame(board, top(activity));
        IndividualArticlesBoardFragmentView failed = top(activity);
        waitFor(() -> text(failed, R.id.message).startsWith("Network error"));
        assertEquals(View.GONE, failed.getListView().getVisibility());
    }
}
