/*
 * Inflates the board layout into itself and keeps the Bundle it was built with. It hands out the
 * list and switches the message and loading views, and each call looks its view up anew.
 */
package com.naver.plug.ui.article.individual;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.glink.android.sdk.R;
import com.naver.plug.core.api.PlugError;

/**
 * A board's view: the list inside its pull to refresh, the back and write buttons, a message and
 * a loading indicator.
 */
public class IndividualArticlesBoardFragmentView extends FrameLayout {

    private final Bundle arguments;

    public IndividualArticlesBoardFragmentView(Context context, Bundle arguments) {
        super(context);
        this.arguments = arguments;
        inflate(context, R.layout.fragment_articles_board, this);
    }

    public Bundle getArguments() {
        return arguments;
    }

    public ListView getListView() {
        return findViewById(R.id.list);
    }

    /**
     * Takes a string resource id and resolves it with this view's context.
     */
    public void showMessage(int messageId) {
        showMessage(getContext().getString(messageId));
    }

    public void showError(PlugError error) {
        showMessage(error.getMessage());
    }

    /**
     * Both public forms end here, so showing any message or error also hides the loading
     * indicator.
     */
    private void showMessage(CharSequence text) {
        TextView message = findViewById(R.id.message);
        message.setText(text);
        message.setVisibility(VISIBLE);
        hideLoading();
    }

    public void hideLoading() {
        findViewById(R.id.loading).setVisibility(GONE);
    }
}
