/*
 * Drives a list screen of board posts. setUp reads the menu id and back-button flag from the
 * view's arguments, inflates a header into the list, and wires the posts adapter, swipe-to-refresh
 * and header buttons to small listener classes. Those listeners call back into this presenter
 * through its package-private fields. register subscribes the adapter to events and starts the
 * first load, so setUp must run before register. A load goes loadPosts, then loadMenus, then a
 * menu request whose success hides the list and asks the adapter for posts; PostsResponseListener
 * shows the list again when the posts arrive.
 */
package com.naver.plug.ui.article.individual.board;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.glink.android.sdk.R;
import com.naver.glink.android.sdk.SdkSettings;
import com.naver.plug.cafe.api.requests.MenuRequests;
import com.naver.plug.cafe.ui.articles.ArticleButtons;
import com.naver.plug.cafe.ui.tabs.TabNavigator;
import com.naver.plug.cafe.util.events.EventRegistry;
import com.naver.plug.core.api.PlugError;
import com.naver.plug.core.api.Response;
import com.naver.plug.core.api.request.RequestListener;
import com.naver.plug.moot.ui.board.BoardMenus;
import com.naver.plug.moot.ui.board.BoardPostsAdapter;
import com.naver.plug.ui.article.individual.IndividualArticlesBoardFragmentView;
import com.naver.plug.ui.article.individual.IndividualArticlesPresenter;

public class ArticlesBoardPresenter implements IndividualArticlesPresenter {

    IndividualArticlesBoardFragmentView view;
    View headerView;
    BoardPostsAdapter postsAdapter;
    SwipeRefreshLayout refreshLayout;
    int menuId;
    private boolean showBackButton;
    /**
     * Set by PostsResponseListener after the first successful load, so the board name and menu
     * button in the header are bound only once.
     */
    boolean headerAdded;

    private ArticlesBoardPresenter(IndividualArticlesBoardFragmentView view) {
        this.view = view;
    }

    public static IndividualArticlesPresenter create(IndividualArticlesBoardFragmentView view) {
        return new ArticlesBoardPresenter(view);
    }

    @Override
    public void setUp() {
        if (view.getArguments() != null) {
            // Without arguments menuId stays 0 and showBackButton stays false, the field defaults;
            // a missing key in the bundle also gives 0 and false.
            menuId = view.getArguments().getInt("com.naver.glink.ARG_MENU_ID");
            showBackButton = view.getArguments().getBoolean("com.naver.glink.ARG_BACK_BUTTON");
        }

        // The list is passed as parent with attachToRoot false, so the header gets the list's
        // layout params without being attached here; addHeaderView then places it as the list's
        // first row.
        headerView = LayoutInflater.from(view.getContext()).inflate(R.layout.item_articles_header, view.getListView(), false);
        view.getListView().addHeaderView(headerView);

        postsAdapter = new BoardPostsAdapter(view.getContext());
        postsAdapter.setOnPostsLoadedListener(PostsResponseListener.create(this));
        postsAdapter.attach(view.getListView());

        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeColors(SdkSettings.getTheme().primaryColor);
        refreshLayout.setOnRefreshListener(RefreshListener.create(this));

        // Runs last because it reads showBackButton and menuId, which are set above.
        bindHeaderButtons(view);
    }

    @Override
    public void register() {
        EventRegistry.register(postsAdapter);
        // Every register calls loadPosts, which skips the request when posts for the same menu are
        // already in the adapter.
        loadPosts(menuId);
    }

    @Override
    public void unregister() {
        EventRegistry.unregister(postsAdapter);
    }

    @Override
    public void loadMenus() {
        if (!view.isAttachedToWindow()) {
            return;
        }

        MenuRequests.requestMenus(view.getContext(), new RequestListener<Response>() {
            @Override
            public void onSuccess(Response response) {
                // A menu id of -1 shows the no-menu message and requests no posts.
                if (menuId == -1) {
                    view.showMessage(R.string.no_menu_setting_message);
                    return;
                }

                // The header and the list stay hidden until PostsResponseListener makes them
                // visible when posts arrive; clearChoices drops any row selected on the previous
                // board.
                headerView.setVisibility(View.GONE);
                view.getListView().setVisibility(View.GONE);
                view.getListView().clearChoices();
                postsAdapter.loadPosts(menuId);
            }

            @Override
            public void onFailure(PlugError error) {
                view.showError(error);
            }
        });
    }

    @Override
    public void onItemClick(ListView listView, View view, int position, long id) {
        // Header rows and items that are not posts are ignored; the post number is cast to int
        // before TabNavigator opens it.
        if (listView.getItemAtPosition(position) instanceof BoardPostsAdapter.PostItem)
            TabNavigator.openArticle((int) ((BoardPostsAdapter.PostItem) listView.getItemAtPosition(position)).post.getPostNo());
    }

    private void bindHeaderButtons(View view) {
        ArticleButtons.bindBackButton(view.findViewById(R.id.back), showBackButton);
        View writeButton = view.findViewById(R.id.article_write);
        writeButton.setVisibility(View.VISIBLE);
        ArticleButtons.bindWriteButton(writeButton, menuId, WriteButtonListener.getInstance());
    }

    public void loadPosts(int menuId) {
        // Nothing to do when the same board is already loaded
        boolean hasItems = postsAdapter.getCount() > 0;
        // Example: with 10 posts shown for menu 5, loadPosts(5) returns at once, while
        // loadPosts(7), or any call on an empty adapter, stores the id and goes on to loadMenus.
        if (hasItems && this.menuId == menuId)
            return;
        this.menuId = menuId;
        loadMenus();
    }

    void bindMenuButton(View headerView) {
        // Called from PostsResponseListener on the first successful load, once headerView has been
        // inflated.
        BoardMenus.loadBoard(view.getContext(), menuId, MenuLoadListener.create(this, headerView));
        headerView.findViewById(R.id.menu_list_button).setOnClickListener(MenuButtonListener.create(this));
    }

    void showBoardPicker() {
        BoardMenus.showBoards(view.getContext(), menuId, BoardSelectListener.getInstance());
    }
}
