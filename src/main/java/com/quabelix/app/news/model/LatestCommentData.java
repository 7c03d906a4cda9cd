/*
 * Pairs a review-news id with the id of its latest comment; both fields start as empty strings.
 */
package com.quabelix.app.news.model;

public class LatestCommentData {

    public String reviewNewsId="";
    public String latestCommentId="";

    public LatestCommentData(String reviewNewsId, String latestCommentId) {
        this.reviewNewsId = reviewNewsId;
        this.latestCommentId = latestCommentId;
    }
}
