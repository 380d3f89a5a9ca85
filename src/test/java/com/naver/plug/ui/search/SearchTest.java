/*
 * Tests the search screen in SearchActivity for cafe articles and lounge posts. open() starts the
 * kit, builds the activity with the lounge flag, and keeps the root view of the fragment in the
 * content frame. search() types the words and fires the keyboard's search action. The tests
 * compare list rows, the sort title and the filter label after using the pickers, refreshing and
 * stopping the server.
 */
package com.naver.plug.ui.search;

import static com.naver.plug.Kit.pick;
import static com.naver.plug.Kit.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.naver.glink.android.sdk.R;
import com.naver.plug.Kit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The cafe and lounge searches in the search host. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private View root;

    @After
    public void stop() {
        Kit.server.stop();
    }

    private void open(boolean lounge) throws Exception {
        Kit.start(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra(SearchActivity.EXTRA_LOUNGE, lounge);
        root = Robolectric.buildActivity(SearchActivity.class, intent).setup().get()
                .getFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    private void search(String words) throws Exception {
        EditText field = root.findViewById(R.id.search_text);
        field.setText(words);
        // Stands for the keyboard's search key; cafeFilterRefreshAndErrors uses the search button
        // instead.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Kit.idle();
    }

    private List<String> rows() {
        return Kit.rows(root.findViewById(R.id.list));
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void cafeSearchListsMatchingArticlesInEitherOrder() throws Exception {
        open(false);
        search(" beat ");
        waitFor(() -> rows().equals(asList("Timing tips", "Hello beat fans", "Best song")));
        // The surrounding spaces are trimmed off the field itself, not just off the query sent.
        assertEquals("beat", text(R.id.search_text));
        root.findViewById(R.id.sort_title).performClick();
        pick(1);
        assertEquals("Best match", text(R.id.sort_title));
        // The sort change is asserted without waitFor, so the rows are expected to be reordered as
        // soon as the pick returns.
        assertEquals(asList("Best song", "Timing tips", "Hello beat fans"), rows());
    }

    @Test
    public void cafeFilterRefreshAndErrors() throws Exception {
        open(false);
        ((EditText) root.findViewById(R.id.search_text)).setText("beat");
        root.findViewById(R.id.search_button).performClick();
        waitFor(() -> rows().size() == 3);
        root.findViewById(R.id.filter).performClick();
        pick(1);
        waitFor(() -> rows().equals(asList("Timing tips")));
        assertEquals("Tips", text(R.id.filter));
        Kit.post("/articles?menu=2&subject=beat+drills");
        Kit.refresh(root.findViewById(R.id.swipe_refresh_layout));
        // The new article belongs to menu 2, the Tips filter still chosen, and contains beat, so
        // it joins Timing tips in the refreshed list.
        waitFor(() -> rows().equals(asList("beat drills", "Timing tips")));

        Kit.server.stop();
        search("  ");
        // A blank search leaves the message hidden even with the server down, while the real
        // search after it shows the network error.
        assertEquals(View.GONE, root.findViewById(R.id.message).getVisibility());
        search("beat");
        waitFor(() -> text(R.id.message).startsWith("Network error"));
    }

    @Test
    public void loungeSearchListsMatchingPostsByDateOrMatch() throws Exception {
        open(true);
        search("song");
        waitFor(() -> rows().equals(asList("Song requests", "Hard mode guide", "Controls", "Welcome to the lounge")));
        root.findViewById(R.id.sort_title).performClick();
        pick(1);
        assertEquals("Best match", text(R.id.sort_title));
        assertEquals(asList("Controls", "Song requests", "Hard mode guide", "Welcome to the lounge"), rows());
        root.findViewById(R.id.filter).performClick();
        pick(1);
        // The filtered rows keep the best-match order chosen above, with Controls before Hard mode
        // guide, while by date Hard mode guide came first.
        waitFor(() -> rows().equals(asList("Controls", "Hard mode guide")));
        assertEquals("Guides", text(R.id.filter));
    }
}
