package com.naver.plug.cafe.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.naver.plug.cafe.api.Responses;
import com.naver.plug.cafe.api.requests.CafeRequests;
import com.naver.plug.core.api.PlugError;
import com.naver.plug.core.api.request.RequestListener;
import com.naver.plug.ui.popup.PopupActivity;

/**
 * The kit's singleton. The game starts the kit once with its Activity and the community server's
 * address; the kit's screens open on top of that Activity.
 */
public class PlugManager {

    private static final String TAG = "PlugManager";
    /**
     * 86,400,000 ms; the L keeps the product in long.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final PlugManager INSTANCE = new PlugManager();

    private Activity activity;
    private String serverUrl;
    private Responses.Popups popups;
    private boolean popupShown;

    public static PlugManager getInstance() {
        return INSTANCE;
    }

    /**
     * The kit's start: keeps the game's Activity and the server's address, then loads the popup
     * list and shows the first popup due.
     */
    public void start(Activity activity, String serverUrl) {
        // Calling start again replaces the Activity and the address, and fetches the popups again.
        this.activity = activity;
        this.serverUrl = serverUrl;
        // If this fails, popups stays null and the error is only logged, so no popup shows.
        CafeRequests.getPopups(activity, new RequestListener<Responses.Popups>() {
            @Override
            public void onSuccess(Responses.Popups response) {
                popups = response;
                showPopup();
            }

            @Override
            public void onFailure(PlugError error) {
                debugLog("Popups: " + error.getMessage());
            }
        });
    }

    /**
     * Shows the first popup whose "not again" time is not within the last day, unless a popup was
     * shown already.
     */
    void showPopup() {
        // Only setPopupShown sets this flag; showing a popup here does not set it.
        if (popupShown) {
            return;
        }
        for (int i = 0; i < popups.data.size(); i++) {
            Responses.Popups.Popup popup = popups.data.get(i);
            // A popup that was never stored reads 0, so it is due. The key is "popup" followed by
            // the id, as in popup7.
            if (System.currentTimeMillis() - PreferenceUtils.getLong(activity, "popup" + popup.id) < DAY) {
                continue;
            }
            // Only the first due popup opens; the index points into popups.data.
            activity.startActivity(new Intent(activity, PopupActivity.class).putExtra(PopupActivity.EXTRA_INDEX, i));
            return;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public Responses.Popups getPopups() {
        return popups;
    }

    public void debugLog(String message) {
        Log.d(TAG, message);
    }

    public void setPopupShown(boolean shown) {
        popupShown = shown;
    }
}
