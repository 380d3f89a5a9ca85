package com.naver.plug.cafe.api.requests;

import android.content.Context;

import com.naver.plug.core.api.Response;
import com.naver.plug.core.api.request.RequestListener;

/**
 * The menu request under the name the lounge board uses.
 */
public class MenuRequests {

    /**
     * The same request and listener type as CafeRequests.getMenuInfo; the answer is a
     * Responses.MenuInfo.
     */
    public static void requestMenus(Context context, RequestListener<Response> listener) {
        CafeRequests.getMenuInfo(context, listener);
    }
}
