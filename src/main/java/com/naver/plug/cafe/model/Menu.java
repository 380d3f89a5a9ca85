package com.naver.plug.cafe.model;

/**
 * A menu (board) of the cafe.
 */
public class Menu {

    /**
     * Gson fills these from the server's menuId and menuName keys.
     */
    int menuId;
    String menuName;

    public int getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }
}
