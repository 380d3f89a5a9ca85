/*
 * Checks the popups that the kit starts in PopupActivity. popup() waits for the intent that
 * Kit.start sends, builds that activity from it once per test, and returns the DialogFragment
 * tagged popup. The tests read the text popup's views and how it closes. They also cover the
 * not-again box, which lets a later start show the article popup, and the dialog window's size in
 * portrait and landscape.
 */
package com.naver.plug.ui.popup;

import static com.naver.plug.Kit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.naver.glink.android.sdk.R;
import com.naver.plug.Kit;
import com.naver.plug.cafe.util.DimensionUtils;
import com.naver.plug.cafe.util.PlugManager;
import com.naver.plug.cafe.util.StatusBarUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The popups that the kit's start shows. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    private Activity activity;
    /**
     * Built by popup() on first use and then kept, so repeated popup() calls see one dialog;
     * setting it back to null makes popup() take the next PopupActivity.
     */
    private Activity host;

    @After
    public void stop() {
        Kit.server.stop();
    }

    /** The popup that the kit's start shows, in the host it starts. */
    private DialogFragment popup() throws InterruptedException {
        if (host == null) {
            // peekNextStartedActivity leaves the intent queued, so the next line can still take it
            // with getNextStartedActivity.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // setup() runs the activity through create, start and resume, after which the popup
            // fragment can be found by its tag.
            host = Robolectric.buildActivity(PopupActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        }
        return (DialogFragment) host.getFragmentManager().findFragmentByTag("popup");
    }

    private WindowManager.LayoutParams window() throws InterruptedException {
        return popup().getDialog().getWindow().getAttributes();
    }

    @Test
    public void textPopupShowsInTheDarkThemeAndCloses() throws Exception {
        activity = Kit.start(true);
        View view = popup().getView();
        TextView title = view.findViewById(R.id.tv_title);
        assertEquals("New songs", title.getText().toString());
        assertEquals("Ten new songs this week", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(Color.parseColor("#2b2f3c"), ((ColorDrawable) title.getBackground()).getColor());
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_game_popup_not_again).getVisibility());

        view.findViewById(R.id.iv_game_popup_close).performClick();
        Kit.idle();
        // Closing finishes only the popup's own activity, never the activity that started it.
        assertTrue(host.isFinishing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void notAgainSkipsToTheArticlePopup() throws Exception {
        activity = Kit.start(true);
        ((CheckBox) popup().getView().findViewById(R.id.iv_game_popup_not_again)).setChecked(true);
        popup().getDialog().cancel();
        Kit.idle();
        assertTrue(host.isFinishing());
        // Marks the popups as not yet shown so that the second start below shows one again.
        PlugManager.getInstance().setPopupShown(false);
        PlugManager.getInstance().start(activity, Kit.server.address());
        // Makes popup() build a new host from the intent this second start sends.
        host = null;
        assertTrue(popup() instanceof ArticlePopupFragment);

        View view = popup().getView();
        assertEquals(View.GONE, view.findViewById(R.id.iv_game_popup_not_again).getVisibility());
        WebView webView = view.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>Server work on Monday</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, window().width);
        // The cast drops the fraction before the 35 dp are added. A 320 px width gives 320 ×
        // 1.552941176470588 ≈ 496.9, which becomes 496, plus dpToPx(35).
        assertEquals((int) (width * 1.552941176470588) + DimensionUtils.dpToPx(35), window().height);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapePopupIsTwoToOne() throws Exception {
        activity = Kit.start(true);
        // In landscape the status bar height is taken off the display width before the window
        // width is compared.
        int width = activity.getResources().getDisplayMetrics().widthPixels - StatusBarUtils.getStatusBarHeight(activity);
        assertEquals(width, window().width);
        // Integer division halves the width, so an odd width of 461 px would give 230 plus
        // dpToPx(35).
        assertEquals(width / 2 + DimensionUtils.dpToPx(35), window().height);
    }
}
