/*
 * Forwards each click that BaseClickListener lets through to onSingleClick, with the view.
 */
package com.naver.plug.cafe.util;

import android.view.View;

public abstract class OnSingleClickListener extends BaseClickListener {

    @Override
    public void onViewClick(View v) {
        onSingleClick(v);
    }

    public abstract void onSingleClick(View view);
}
