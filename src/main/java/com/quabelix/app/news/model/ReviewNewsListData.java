/*
 * Mutable row model for one review-news entry, with viewType selecting the row kind;
 * NewsOpinionSession holds this type. isExpired starts true and needBadge starts false. score is a
 * double while scoreFlag is text.
 */
package com.quabelix.app.news.model;

import java.util.ArrayList;
import java.util.List;

public class ReviewNewsListData
{
    public String reviewNewsId = "";
    public String title = "";
    public String image = "";
    public String reviewStart = "";
    public String reviewEnd = "";
    public String datetimeStart = "";
    public String newComment = "";
    public String description = "";
    public String scoreFlag = "0";
    public double score = 0.0;
    public Integer participant = 0;
    public String latestCommentId = "";
    public List<Integer> latestIcons = new ArrayList<Integer>();
    public boolean isExpired = true;
    public boolean needBadge = false;
    public int viewType = 0;

    public ReviewNewsListData(int viewType) {
        this.viewType = viewType;
    }
}
