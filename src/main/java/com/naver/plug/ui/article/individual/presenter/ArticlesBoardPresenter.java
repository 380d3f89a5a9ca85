/*
 * Shows the articles of one board menu in a list with a menu header, pull-to-refresh and back and
 * write buttons. init reads the menu id and back-button flag from the arguments, builds the
 * header, adapter and refresh layout, and must run before onResume, which uses the adapter.
 * onResume registers the adapter on the bus and calls setMenuId, which reloads only when the list
 * is empty or the menu changed. loadMenuInfo fetches menu info, hides header and list, and starts
 * adapter.load; the adapter's onLoad callback reveals them again. Picking a menu from the header's
 * name view re-enters setMenuId.
 */
package com.naver.plug.ui.article.individual.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.glink.android.sdk.GlinkState;
import com.naver.glink.android.sdk.R;
import com.naver.glink.android.sdk.statistics.jackpot.JackpotEvent;
import com.naver.plug.cafe.api.Responses;
import com.naver.plug.cafe.api.requests.CafeRequests;
import com.naver.plug.cafe.model.Menu;
import com.naver.plug.cafe.ui.articles.ArticleButtons;
import com.naver.plug.cafe.ui.articles.ArticlesAdapter;
import com.naver.plug.cafe.ui.articles.MenuListDialog;
import com.naver.plug.cafe.ui.tabs.TabNavigator;
import com.naver.plug.cafe.util.BaseClickListener;
import com.naver.plug.cafe.util.DimensionUtils;
import com.naver.plug.cafe.util.JackpotTracker;
import com.naver.plug.cafe.util.bus.BusProvider;
import com.naver.plug.core.api.PlugError;
import com.naver.plug.core.api.Response;
import com.naver.plug.core.api.request.RequestListener;
import com.naver.plug.ui.article.individual.IndividualArticlesBoardFragmentView;
import com.naver.plug.ui.article.individual.IndividualArticlesBoardPresenter;

public class ArticlesBoardPresenter implements IndividualArticlesBoardPresenter {

    IndividualArticlesBoardFragmentView view;

    ArticlesAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    int menuId;
    View headerView;
    private boolean showBackButton;

    private ArticlesBoardPresenter(IndividualArticlesBoardFragmentView view) {
        this.view = view;
    }

    public static IndividualArticlesBoardPresenter create(IndividualArticlesBoardFragmentView view) {
        return new ArticlesBoardPresenter(view);
    }

    @Override
    public void init() {
        if (view.getArguments() != null) {
            // A missing key makes Bundle.getInt return 0, so menuId is 0 rather than the -1 that
            // loadMenuInfo checks for.
            menuId = view.getArguments().getInt("com.naver.glink.ARG_MENU_ID");
            showBackButton = view.getArguments().getBoolean("com.naver.glink.ARG_BACK_BUTTON");
        }

        // The list is passed only so the header gets list layout params; attachToRoot is false
        // because addHeaderView attaches it.
        headerView = LayoutInflater.from(view.getContext()).inflate(R.layout.item_articles_header, view.getListView(), false);

        view.getListView().addHeaderView(headerView);
        adapter = new ArticlesAdapter(view.getContext());
        adapter.setOnLoadListener(new ArticlesAdapter.OnLoadListener() {
            @Override
            public void onLoad(int articleListType, final Responses.MenuArticles subTopBoardList, final PlugError error) {
                // The error path returns before hideLoading, before the list is revealed and
                // before the refresh spinner is stopped.
                if (error != null) {
                    view.showError(error);
                    return;
                }

                view.hideLoading();
                // Only list type 1 binds and shows the header; for other types it stays GONE, as
                // loadMenuInfo left it.
                if (articleListType == 1) {
                    bindMenuHeader(headerView, subTopBoardList);
                    headerView.setVisibility(View.VISIBLE);
                }
                view.getListView().setVisibility(View.VISIBLE);
                // refreshLayout is assigned later in init, but this callback only fires after a
                // load, which starts from onRefresh or loadMenuInfo, both after init.
                refreshLayout.setRefreshing(false);
            }
        });

        adapter.setListView(view.getListView());

        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeColors(GlinkState.getTheme().primaryColor);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                view.getListView().clearChoices();
                // Refresh passes false, whereas loadMenuInfo passes true for the same menu.
                adapter.load(menuId, false);
            }
        });

        // Runs after the arguments are read, since the back and write buttons use showBackButton
        // and menuId.
        bindButtons(view);
    }

    @Override
    public void onResume() {
        // Paired with the unregister in onPause, so the adapter gets bus events only while
        // resumed.
        BusProvider.register(adapter);
        // On the first resume the adapter is empty, so passing the current id still triggers a
        // load.
        setMenuId(menuId);
    }

    @Override
    public void onPause() {
        BusProvider.unregister(adapter);
    }

    @Override
    public void loadMenuInfo() {
        // No request is made while the view is detached, so the list stays as it was.
        if (!view.isAttachedToWindow()) return;

        CafeRequests.getMenuInfo(view.getContext(), new RequestListener<Response>() {
            @Override
            public void onSuccess(Response response) {
                // The -1 check runs only after the request succeeds; it shows a message and loads
                // nothing.
                if (menuId == -1) {
                    view.showMessage(R.string.no_menu_setting_message);
                    return;
                }

                Responses.MenuInfo menuInfo = (Responses.MenuInfo) response;
                // The back button is hidden when this board is the event or notice menu named in
                // the response.
                if (menuId == menuInfo.eventMenuId || menuId == menuInfo.noticeMenuId) {
                    view.findViewById(R.id.back).setVisibility(View.GONE);
                }

                headerView.setVisibility(View.GONE);
                view.getListView().setVisibility(View.GONE);
                view.getListView().clearChoices();
                adapter.load(menuId, true);

                JackpotTracker.track(JackpotEvent.SCENE_ENTER.ARTICLE_OTHERS);
            }

            @Override
            public void onFailure(PlugError error) {
                view.showError(error);
            }
        });
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // Header rows and any other item types are ignored; only article items open an article.
        if (listView.getItemAtPosition(position) instanceof ArticlesAdapter.ArticleItem) {
            TabNavigator.showArticle(((ArticlesAdapter.ArticleItem) listView.getItemAtPosition(position)).article.articleId);
        }
    }

    private void bindButtons(View rootView) {
        ArticleButtons.bindBackButton(rootView.findViewById(R.id.back), showBackButton);

        View btnRegister = rootView.findViewById(R.id.article_write);
        btnRegister.setVisibility(View.VISIBLE);
        ArticleButtons.bindWriteButton(btnRegister, menuId, new ArticleButtons.OnWriteClickListener() {
            @Override
            public void onWriteClick() {
                JackpotTracker.track(JackpotEvent.CLICK.ARTICLE_OTHERS_POST);
            }
        });
    }

    /**
     * Example: menuId 5 with 20 rows loaded and newMenuId 5 returns at once; newMenuId 7 switches
     * and reloads; with 0 rows even 5 to 5 reloads.
     */
    public void setMenuId(final int newMenuId) {
        boolean listAvailable = adapter.getCount() > 0;
        boolean sameMenuId = menuId == newMenuId;
        if (listAvailable && sameMenuId) {
            return;
        }

        menuId = newMenuId;
        loadMenuInfo();
    }

    /**
     * Called on every type-1 load, so the listeners are rebound each time. Both click handlers
     * read menuId when clicked, not when bound. The menu-list button navigates through
     * TabNavigator, while the name view, when menus are changeable, reloads this presenter via
     * setMenuId.
     */
    final void bindMenuHeader(View view, Responses.MenuArticles subTopBoard) {
        final TextView menuNameView = view.findViewById(R.id.menu_name);
        menuNameView.setText(subTopBoard.menu.getMenuName());
        view.findViewById(R.id.menu_list_button).setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                // The qualified this is needed because the parameter named view shadows the
                // presenter's view field.
                MenuListDialog.show(ArticlesBoardPresenter.this.view.getContext(), menuId, new MenuListDialog.OnMenuSelectedListener() {
                    @Override
                    public void onMenuSelected(Menu menu) {
                        TabNavigator.showMenu(menu.getMenuId(), true, false);
                    }
                });
            }
        });

        if (GlinkState.isMenuChangeable()) {
            menuNameView.setCompoundDrawablePadding(DimensionUtils.dpToPx(6));
            menuNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cf_blt_arrow_down, 0);
            menuNameView.setOnClickListener(new BaseClickListener() {
                @Override
                public void onViewClick(View v) {
                    MenuListDialog.show(ArticlesBoardPresenter.this.view.getContext(), menuId, new MenuListDialog.OnMenuSelectedListener() {
                        @Override
                        public void onMenuSelected(Menu menu) {
                            setMenuId(menu.getMenuId());
                        }
                    });
                }
            });
        }
    }
}
