/*
 * Serializable model for one review comment row, where viewType picks the row kind. childComment
 * nests replies of this same type, so serializing one comment carries its whole reply list.
 * Scores, flags and counts are held as strings.
 */
package com.quabelix.app.news.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReviewNewsDetailData implements Serializable {
    public int viewType = 0;
    public String id = "";
    public String deletedFlag = "";
    public String editableFlag = "";
    public String icon = "0";
    public String scoreFlag = "0";
    public String score = "0";
    public String nickname = "";
    public String description = "";
    public String date = "";
    public String reply = "";
    public String replyDateTime = "";
    /**
     * Replies are stored as full objects of this type, and parentCommentId on each reply holds the
     * id of the comment it belongs to.
     */
    public ArrayList<ReviewNewsDetailData> childComment = new ArrayList<ReviewNewsDetailData>();
    public String childCommentCount = "";
    public String parentCommentId = "";
    public boolean moreBtn = false;
    public boolean isReviewExpired = false;

    public ReviewNewsDetailData(int viewType) {
        this.viewType = viewType;
    }
}
