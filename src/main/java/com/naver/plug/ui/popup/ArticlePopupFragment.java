/*
 * Shows one entry of PlugManager's popup list, chosen by an index argument, as a dimmed,
 * translucent full-screen dialog whose window is sized in onStart. onCreateView wires the close
 * button and the "not again" checkbox, which writes a timestamp or 0 under "popup" plus the popup
 * id. An ArticleDetailPresenter created in onViewCreated gets every later lifecycle call forwarded
 * to it, and getDetailId exposes the popup's detail id through the stored index.
 */
package com.naver.plug.ui.popup;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.naver.glink.android.sdk.GlinkState;
import com.naver.glink.android.sdk.R;
import com.naver.plug.cafe.api.Responses;
import com.naver.plug.cafe.util.DimensionUtils;
import com.naver.plug.cafe.util.PlugManager;
import com.naver.plug.cafe.util.PreferenceUtils;
import com.naver.plug.cafe.util.StatusBarUtils;
import com.naver.plug.ui.PresenterFactory;
import com.naver.plug.ui.article.detail.cafe.ArticleDetailPresenter;

public class ArticlePopupFragment extends DialogFragment {
    private ArticleDetailPresenter detailPresenter;

    /**
     * The index goes into the arguments Bundle so it is still available if the fragment is
     * recreated.
     */
    public static ArticlePopupFragment newInstance(int index) {
        final ArticlePopupFragment fragment = new ArticlePopupFragment();
        final Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays 0 until onCreateView copies the argument, so getDetailId before then reads entry 0.
     */
    int index = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_web_view_article_popup, null, false);

        ImageView ivClose = rootView.findViewById(R.id.iv_game_popup_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through the activity's back handling rather than dismissing the
                // dialog directly.
                getActivity().onBackPressed();
            }
        });
        final CheckBox ivNotAgain = rootView.findViewById(R.id.iv_game_popup_not_again);

        index = getArguments().getInt("index");
        // The index must lie within the popup list, otherwise get throws before any view is
        // returned.
        final Responses.Popups.Popup popup = PlugManager.getInstance().getPopups().data.get(index);
        // The checkbox is only made visible here; otherwise it keeps the visibility set by the
        // layout.
        if (popup.stopOption) {
            ivNotAgain.setVisibility(View.VISIBLE);
        }
        ivNotAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking stores the current time in millis; unchecking overwrites the same
                    // key with 0.
                    PreferenceUtils.putLong(getActivity(), "popup" + popup.id, System.currentTimeMillis());
                } else {
                    PreferenceUtils.putLong(getActivity(), "popup" + popup.id, 0L);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        final int statusHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(windowParams);

        final int popupWidth;
        final int popupHeight;
        final int buttonHeight;
        if (GlinkState.isLandscape()) {
            // Example: a screen width of 2340 and a status bar of 63 give width 2277 and, by
            // integer division, height 1138.
            popupWidth = GlinkState.getScreenSize().width - statusHeight;
            popupHeight = popupWidth / 2;
            buttonHeight = DimensionUtils.dpToPx(35);
        } else {
            popupWidth = GlinkState.getScreenSize().width;
            // Example: a width of 1080 gives (int) 1677.17, so the height is 1677.
            popupHeight = (int) (popupWidth * 1.552941176470588);
            buttonHeight = DimensionUtils.dpToPx(35);
        }
        // window height leaves room for the button row
        int windowHeight = popupHeight + buttonHeight;
        PlugManager.getInstance().debugLog("Popup :" + popupWidth + ", " + windowHeight);

        window.setLayout(popupWidth, windowHeight);
        window.setWindowAnimations(R.style.GamePopupAnimation_Window);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PlugManager.getInstance().debugLog(getClass().getSimpleName() + ": onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Created here, after onCreateView has set index, so getDetailId already sees the right
        // entry.
        detailPresenter = PresenterFactory.create(this);
        detailPresenter.onViewCreated();
    }

    @Override
    public void onResume() {
        // The presenter resumes before super, pauses after it and is destroyed before it, so it
        // runs while the fragment is active.
        detailPresenter.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        detailPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        detailPresenter.onDestroy();
        super.onDestroy();
    }

    public int getDetailId() {
        return PlugManager.getInstance().getPopups().data.get(index).details.getDetailId();
    }
}
