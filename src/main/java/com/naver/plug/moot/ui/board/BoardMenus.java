/*
 * Both operations fetch the full "/boards" list through requestBoards. loadBoard picks boards by
 * number, and showBoards reuses MenuListDialog.choose with board names and the current board
 * marked. A failed fetch only shows a toast, so neither listener hears of it.
 */
package com.naver.plug.moot.ui.board;

import android.content.Context;
import android.widget.Toast;

import com.naver.plug.cafe.ui.articles.MenuListDialog;
import com.naver.plug.core.api.PlugError;
import com.naver.plug.core.api.request.PlugRequest;
import com.naver.plug.core.api.request.RequestListener;
import com.naver.plug.moot.api.response.MootResponses;
import com.naver.plug.moot.model.lounge.Board;

import java.util.List;
import java.util.function.Consumer;

/**
 * The lounge's boards: one board fetched, or all of them listed to pick one.
 */
public class BoardMenus {

    public interface OnBoardLoadedListener {
        void onBoardLoaded(Board board);
    }

    public interface OnBoardSelectedListener {
        void onBoardSelected(Board board);
    }

    /**
     * boardNo widens to long for the comparison. The listener runs once for each board with that
     * number, and not at all if none match.
     */
    public static void loadBoard(Context context, final int boardNo, final OnBoardLoadedListener listener) {
        requestBoards(context, boards -> {
            for (Board board : boards) {
                if (board.getBoardNo() == boardNo) {
                    listener.onBoardLoaded(board);
                }
            }
        });
    }

    /**
     * Lists the boards, the current one marked, and hands the picked one to the listener.
     */
    public static void showBoards(final Context context, final int boardNo, final OnBoardSelectedListener listener) {
        // The board whose number equals boardNo is the one shown as checked.
        requestBoards(context, boards -> MenuListDialog.choose(context, null, boards, Board::getBoardName,
                board -> board.getBoardNo() == boardNo, listener::onBoardSelected));
    }

    /**
     * onBoards runs only on success, on the main thread where PlugRequest posts the answer.
     */
    private static void requestBoards(final Context context, final Consumer<List<Board>> onBoards) {
        PlugRequest.get("/boards", MootResponses.Boards.class, new RequestListener<MootResponses.Boards>() {
            @Override
            public void onSuccess(MootResponses.Boards response) {
                onBoards.accept(response.boards);
            }

            @Override
            public void onFailure(PlugError error) {
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
