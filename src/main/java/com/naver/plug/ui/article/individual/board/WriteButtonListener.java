/*
 * Shared stateless listener for the header's write button; on each click it sends the
 * ARTICLE_OTHERS_POST click statistic through StatisticsUtils and does nothing else.
 */
package com.naver.plug.ui.article.individual.board;

import com.naver.glink.android.sdk.statistics.jackpot.JackpotEvent;
import com.naver.plug.cafe.ui.articles.ArticleButtons;
import com.naver.plug.cafe.util.StatisticsUtils;

final class WriteButtonListener implements ArticleButtons.OnWriteClickListener {

    private static final WriteButtonListener INSTANCE = new WriteButtonListener();

    private WriteButtonListener() {
    }

    public static ArticleButtons.OnWriteClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onWriteClick() {
        StatisticsUtils.sendClick(JackpotEvent.CLICK.ARTICLE_OTHERS_POST);
    }
}
