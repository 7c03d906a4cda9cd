/*
 * Holds one related-news entry read from a JSON object. The constructor reads nine string values
 * by key and passes each to its setter, so the setters' conversion rules also apply at
 * construction time. The image URL, height and width setters treat the literal text "null" as
 * absent, giving an empty string or 0. The remaining fields keep whatever text the JSON object
 * returns.
 */
package com.quabelix.app.information;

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
     * The image URL, height and width setters call equals on their argument, so those three keys
     * must yield a non-null Java string from getString.
     */
    public RelationNews(YaokoJSONObject contentData) {
        setRelationNewsId(contentData.getString("contentId"));
        setRelationNewsSeq(contentData.getString("seq"));
        setRelationNewsTitle(contentData.getString("title"));
        setRelationImageUrl(contentData.getString("image"));
        setImageHeight(contentData.getString("imageHeight"));
        setImageWidth(contentData.getString("imageWidth"));
        setTag(contentData.getString("tag"));
        setTagStyle(contentData.getString("tagStyle"));
        setTagFont(contentData.getString("tagFont"));
    }

    public void setRelationNewsId(String relationNewsId) {
        this.relationNewsId = relationNewsId;
    }

    public String getRelationNewsId() {
        return relationNewsId;
    }

    public void setRelationNewsSeq(String relationNewsSeq) {
        this.relationNewsSeq = relationNewsSeq;
    }

    public String getRelationNewsSeq() {
        return relationNewsSeq;
    }

    public void setRelationNewsTitle(String relationNewsTitle) {
        this.relationNewsTitle = relationNewsTitle;
    }

    public String getRelationNewsTitle() {
        return relationNewsTitle;
    }

    /**
     * Only the four-character text "null" is mapped, for example image "null" gives "". Any other
     * value, including an empty string, is stored unchanged.
     */
    public void setRelationImageUrl(String relationNewsImageUrl) {
        if (relationNewsImageUrl.equals("null")) {
            this.relationNewsImageUrl = "";
        } else {
            this.relationNewsImageUrl = relationNewsImageUrl;
        }
    }

    public String getRelationImageUrl() {
        return relationNewsImageUrl;
    }

    /**
     * "null" gives 0. Any other text is parsed as a decimal int, so "240" gives 240. Non-numeric
     * text such as "240px" makes parseInt throw NumberFormatException.
     */
    public void setImageHeight(String imageHeight) {
        if (imageHeight.equals("null")) {
            this.imageHeight = 0;
        } else {
            this.imageHeight = Integer.parseInt(imageHeight);
        }
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Uses the same rule as setImageHeight: "null" gives 0, and any other text must parse as an
     * int.
     */
    public void setImageWidth(String imageWidth) {
        if (imageWidth.equals("null")) {
            this.imageWidth = 0;
        } else {
            this.imageWidth = Integer.parseInt(imageWidth);
        }
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTagStyle(String tagStyle) {
        this.tagStyle = tagStyle;
    }

    public String getTagStyle() {
        return this.tagStyle;
    }

    public void setTagFont(String tagFont) {
        this.tagFont = tagFont;
    }

    public String getTagFont() {
        return this.tagFont;
    }

}
