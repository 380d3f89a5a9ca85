/*
 * show fetches the menu list and passes it to the generic choose. choose is also reused for lounge
 * boards. It builds labels parallel to the items, marks the current one, and on a tap dismisses
 * and hands that item on. A failed fetch only shows a toast, and the listener is not called.
 */
package com.naver.plug.cafe.ui.articles;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.naver.plug.cafe.api.Responses;
import com.naver.plug.cafe.api.requests.CafeRequests;
import com.naver.plug.cafe.model.Menu;
import com.naver.plug.core.api.PlugError;
import com.naver.plug.core.api.Response;
import com.naver.plug.core.api.request.RequestListener;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Lists the cafe's menus, the current one marked, and hands the picked one to its listener.
 */
public class MenuListDialog {

    public interface OnMenuSelectedListener {
        void onMenuSelected(Menu menu);
    }

    public static void show(final Context context, final int menuId, final OnMenuSelectedListener listener) {
        CafeRequests.getMenuInfo(context, new RequestListener<Response>() {
            @Override
            public void onSuccess(Response response) {
                // On success getMenuInfo yields a MenuInfo, so the cast holds. The current menu is
                // the one whose id equals menuId.
                choose(context, null, ((Responses.MenuInfo) response).menus, Menu::getMenuName,
                        menu -> menu.getMenuId() == menuId, listener::onMenuSelected);
            }

            @Override
            public void onFailure(PlugError error) {
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A list dialog of the items' names, the current one marked; picking one closes the dialog and
     * hands that item on.
     */
    public static <T> void choose(Context context, String title, final List<T> items, Function<T, String> name,
                                  Predicate<T> current, final Consumer<T> onPick) {
        // labels[i] names items.get(i), so the index the dialog returns maps straight back to the
        // item.
        String[] labels = new String[items.size()];
        // With no match this stays -1 and no row is marked. The loop does not stop at a match, so
        // the last match wins. For example, ids [1,2,3] with menuId 2 give checked = 1.
        int checked = -1;
        for (int i = 0; i < labels.length; i++) {
            labels[i] = name.apply(items.get(i));
            if (current.test(items.get(i))) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed first, so the dialog is gone before the pick's handler runs.
                        dialog.dismiss();
                        onPick.accept(items.get(which));
                    }
                })
                .show();
    }
}
