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
import java.util.function.IntConsumer;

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
                final List<Menu> menus = ((Responses.MenuInfo) response).menus;
                String[] names = new String[menus.size()];
                int checked = -1;
                for (int i = 0; i < names.length; i++) {
                    names[i] = menus.get(i).getMenuName();
                    if (menus.get(i).getMenuId() == menuId) {
                        checked = i;
                    }
                }
                choose(context, null, names, checked, which -> listener.onMenuSelected(menus.get(which)));
            }

            @Override
            public void onFailure(PlugError error) {
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A list dialog of the labels, the checked one marked (none for -1); picking one closes the
     * dialog and hands its position on.
     */
    public static void choose(Context context, String title, String[] labels, int checked, final IntConsumer onPick) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onPick.accept(which);
                    }
                })
                .show();
    }
}
