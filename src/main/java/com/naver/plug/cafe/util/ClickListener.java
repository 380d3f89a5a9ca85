/*
 * Forwards each click that BaseClickListener lets through to onClicked, with the view.
 */
package com.naver.plug.cafe.util;

import android.view.View;

public abstract class ClickListener extends BaseClickListener {

    @Override
    public void onViewClick(View v) {
        onClicked(v);
    }

    public abstract void onClicked(View anchor);
}
