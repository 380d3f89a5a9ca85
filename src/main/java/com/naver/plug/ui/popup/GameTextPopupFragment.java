/*
 * Shows one text popup, with a title and body taken from PlugManager's popup list by an index
 * argument, as a dimmed, translucent full-screen dialog. onCreateView fills the texts, marks a
 * popup as shown in PlugManager, applies the dark colours when the popup's theme is "dark", and
 * wires close and "not again" controls. The checkbox writes the current time or 0 under "popup"
 * plus the popup id. onStart sizes the window from the screen size and orientation, leaving room
 * for the button row.
 */
package com.naver.plug.ui.popup;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.naver.glink.android.sdk.GlinkState;
import com.naver.glink.android.sdk.R;
import com.naver.plug.cafe.api.Responses;
import com.naver.plug.cafe.util.DimensionUtils;
import com.naver.plug.cafe.util.PlugManager;
import com.naver.plug.cafe.util.PreferenceUtils;
import com.naver.plug.cafe.util.StatusBarUtils;

public class GameTextPopupFragment extends DialogFragment {
    /**
     * Compared with the popup detail's theme string; any other value keeps the layout's own
     * colours.
     */
    public static final String THEME_DARK = "dark";
    public static final String COLOR_WHITE = "#ffffff";
    public static final String COLOR_TITLE_BACKGROUND = "#2b2f3c";
    public static final String COLOR_CONTENT_BACKGROUND = "#1c212c";

    public static GameTextPopupFragment newInstance(int index) {
        final GameTextPopupFragment fragment = new GameTextPopupFragment();
        final Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Unlike the article popup, this passes the container so the root gets its layout params,
        // without attaching.
        final View rootView = inflater.inflate(R.layout.fragment_game_text_popup, container, false);

        ImageView ivClose = rootView.findViewById(R.id.iv_game_popup_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through the activity's back handling rather than dismissing the
                // dialog directly.
                getActivity().onBackPressed();
            }
        });
        CheckBox ivNotAgain = rootView.findViewById(R.id.iv_game_popup_not_again);

        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvContent = rootView.findViewById(R.id.tv_content);

        final int index = getArguments().getInt("index");
        final Responses.Popups popups = PlugManager.getInstance().getPopups();
        // The index must lie within the popup list, otherwise get throws before any view is built.
        final Responses.Popups.Popup popup = popups.data.get(index);
        tvTitle.setText(popup.details.getTitle());
        tvContent.setText(popup.details.getContent());

        // Set while the view is being built, before the dialog is actually on screen.
        PlugManager.getInstance().setPopupShown(true);
        // Visibility is only raised here; otherwise the checkbox keeps what the layout set.
        if (popup.stopOption) {
            ivNotAgain.setVisibility(View.VISIBLE);
        }

        applyDarkTheme(rootView, popups, tvTitle, tvContent, index);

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

    /**
     * Looks the popup up again by index. In dark theme it sets white text on both views and gives
     * the title one background, and the content and its scroll view a second one.
     */
    private void applyDarkTheme(View rootView, Responses.Popups popups, TextView tvTitle, TextView tvContent, int index) {
        if (popups.data.get(index).details.getTheme().equals(THEME_DARK)) {
            tvTitle.setTextColor(Color.parseColor(COLOR_WHITE));
            tvTitle.setBackgroundColor(Color.parseColor(COLOR_TITLE_BACKGROUND));
            tvContent.setTextColor(Color.parseColor(COLOR_WHITE));
            tvContent.setBackgroundColor(Color.parseColor(COLOR_CONTENT_BACKGROUND));
            ScrollView scContent = rootView.findViewById(R.id.sv_content);
            scContent.setBackgroundColor(Color.parseColor(COLOR_CONTENT_BACKGROUND));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Only used in landscape, where it is subtracted from the width.
        int statusHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(windowParams);

        final int popupWidth;
        final int popupHeight;
        final int buttonHeight;
        if (GlinkState.isLandscape()) {
            // Example: a screen width of 2340 and a status bar of 63 give width 2277 and height
            // 1138.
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
        // Applied in onStart, so the size and animation are set again each time the dialog starts.
        window.setWindowAnimations(R.style.GamePopupAnimation_Window);
    }
}
