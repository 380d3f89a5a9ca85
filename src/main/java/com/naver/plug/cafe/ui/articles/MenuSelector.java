package com.naver.plug.cafe.ui.articles;

/**
 * The menu picker under the name the cafe search uses.
 */
public class MenuSelector extends MenuListDialog {

    /**
     * Adds nothing, so a listener of this type is accepted wherever the base one is.
     */
    public interface OnMenuSelectedListener extends MenuListDialog.OnMenuSelectedListener {
    }
}
