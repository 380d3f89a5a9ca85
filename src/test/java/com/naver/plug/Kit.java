package com.naver.plug;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.plug.cafe.util.PlugManager;
import com.unity3d.player.UnityPlayerActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.CommunityServer;

/** The kit tests' one helper: the server stand-in, the kit's start and waiting for answers. */
public final class Kit {

    public static CommunityServer server;

    /** Starts a fresh server and the kit on a game Activity; popups show only when asked. */
    public static Activity start(boolean popups) throws Exception {
        // Port 0 lets the system pick a free port, so each test gets its own server, and address()
        // reports the port that was chosen.
        server = new CommunityServer(0, CommunityServer.DATA);
        Activity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        // The flag is the inverse of popups, so start(false) passes true here.
        PlugManager.getInstance().setPopupShown(!popups);
        PlugManager.getInstance().start(activity, server.address());
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A five second deadline makes a condition that never holds fail the test with "timed out"
        // instead of hanging it.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives answers on other threads time to arrive before idle() runs the tasks
            // they posted.
            Thread.sleep(5);
            idle();
        }
    }

    /** Lets the requests under way finish, and half a second pass for the next click. */
    public static void idle() throws InterruptedException {
        // The main looper does not run on its own here: idleFor moves its clock on by a second and
        // runs what falls due in that span.
        Thread.sleep(150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void post(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.address() + pathAndQuery).openConnection();
        connection.setRequestMethod("POST");
        // Asking for the response code sends the request and waits for the answer; the body is
        // never read.
        connection.getResponseCode();
    }

    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Header views are skipped, so row 0 is the first item, as in click().
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            rows.add(list.getItemAtPosition(i).toString());
        }
        return rows;
    }

    public static void click(ListView list, int row) {
        int position = list.getHeaderViewsCount() + row;
        list.performItemClick(list, position, list.getItemIdAtPosition(position));
    }

    /** Picks an entry of the dialog shown last, once its list is there. */
    public static void pick(int index) throws InterruptedException {
        // The latest dialog may still be an older one, so this waits for an AlertDialog that is
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        idle();
    }

    public static void refresh(SwipeRefreshLayout layout) throws Exception {
        // getDeclaredField throws NoSuchFieldException if the library renames this private field.
        // Calling onRefresh directly stands in for the swipe gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The view on top of the game's Activity. */
    public static <T extends View> T top(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The view added last is on top. The cast is unchecked, so a wrong type fails as a
        // ClassCastException where the result is used.
        return (T) content.getChildAt(content.getChildCount() - 1);
    }
}
