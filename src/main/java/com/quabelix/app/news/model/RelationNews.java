/*
 * Builds a related-news entry from a YaokoJSONObject by reading nine keys with getString and
 * passing each value to its setter. The image URL setter turns the text "null" into "". The height
 * and width setters turn "null" into 0 and parse any other text as an integer. The remaining
 * fields keep the text exactly as read.
 */
package com.quabelix.app.news.model;

import com.quabelix.app.util.YaokoJSONObject;

public class RelationNews {
    private String relationNewsId;
    private String relationNewsSeq;
    private String relationNewsTitle;
    private String relationNewsImageUrl;
    private int imageHeight;
    private int imageWidth;
    private String tag;
    private String tagStyle;
    private String tagFont;

    /**
     * Maps JSON keys to fields: contentId to the id and seq to the sequence, which stays a string.
     * The image key feeds the URL, and imageHeight and imageWidth feed the size. Any parse failure
     * in the size setters propagates out of this constructor.
     */
    public RelationNews(YaokoJSONObject object) {
        setRelationNewsId(object.getString("contentId"));
        setRelationNewsSeq(object.getString("seq"));
        setRelationNewsTitle(object.getString("title"));
        setRelationImageUrl(object.getString("image"));
        setImageHeight(object.getString("imageHeight"));
        setImageWidth(object.getString("imageWidth"));
        setTag(object.getString("tag"));
        setTagStyle(object.getString("tagStyle"));
        setTagFont(object.getString("tagFont"));
    }


    public void setRelationNewsId(String relationNewsId) {this.relationNewsId = relationNewsId;}
    public String getRelationNewsId() {return this.relationNewsId;}

    public void setRelationNewsSeq(String relationNewsSeq) {this.relationNewsSeq = relationNewsSeq;}
    public String getRelationNewsSeq() {return this.relationNewsSeq;}

    public void setRelationNewsTitle(String relationNewsTitle) {this.relationNewsTitle = relationNewsTitle;}
    public String getRelationNewsTitle() {return this.relationNewsTitle;}

    /**
     * Calls equals on the argument, so it must be non-null. The text "null" becomes "", matching
     * the handling in News.setImage.
     */
    public void setRelationImageUrl(String imageUrl) {
        if (imageUrl.equals("null")) {
            this.relationNewsImageUrl = "";
        } else {
            this.relationNewsImageUrl = imageUrl;
        }
    }
    public String getRelationImageUrl() {return this.relationNewsImageUrl;}

    /**
     * Maps "null" to 0. Other text goes through Integer.parseInt, which throws
     * NumberFormatException for values such as "" or "3.0".
     */
    public void setImageHeight(String imageHeight) {
        if (imageHeight.equals("null")) {
            this.imageHeight = 0;
        } else {
            this.imageHeight = Integer.parseInt(imageHeight);
        }
    }
    public int getImageHeight() {return this.imageHeight;}

    /**
     * Follows the same rules as setImageHeight: "null" becomes 0, and other non-numeric text
     * throws.
     */
    public void setImageWidth(String imageWidth) {
        if (imageWidth.equals("null")) {
            this.imageWidth = 0;
        } else {
            this.imageWidth = Integer.parseInt(imageWidth);
        }
    }
    public int getImageWidth() {return this.imageWidth;}

    public void setTag(String tag) {this.tag = tag;}
    public String getTag() {return this.tag;}

    public void setTagStyle(String tagStyle) {this.tagStyle = tagStyle;}
    public String getTagStyle() {return this.tagStyle;}

    public void setTagFont(String tagFont) {this.tagFont = tagFont;}
    public String getTagFont() {return this.tagFont;}
}
