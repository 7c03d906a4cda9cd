/*
 * Process-wide holder for a single ReviewNewsListData, reached through getInstance. The instance
 * is created on first use and then reused. setData overwrites any earlier value, and getData
 * returns null until setData is called.
 */
package com.quabelix.app.news.model;

public class NewsOpinionSession {
    private static NewsOpinionSession mNewsOpinionSession = null;
    private ReviewNewsListData mReviewNewsListData = null;

    private NewsOpinionSession() {
    }

    public void setData(ReviewNewsListData data) {
        mReviewNewsListData = data;
    }

    public ReviewNewsListData getData() {
        return mReviewNewsListData;
    }

    /**
     * シングルトンクラスのため static で取得
     */
    public static NewsOpinionSession getInstance() {
        if (mNewsOpinionSession == null) {
            mNewsOpinionSession = new NewsOpinionSession();
        }
        return mNewsOpinionSession;
    }
}
