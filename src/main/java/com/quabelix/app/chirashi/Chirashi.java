/*
 * Holds one flyer row as the list adapter reads it: id, new flag, title and thumbnail URL through
 * getters, while the display start and end times can only be set.
 */
package com.quabelix.app.chirashi;

/**
 * チラシ一覧の項目
 */
public class Chirashi {

    /** チラシID（flyerid） */
    private int id;
    /** 新着フラグ（1:新着） */
    private int isNew;
    /** タイトル */
    private String title;
    /** サムネイル画像URL */
    private String thumbimage;
    /** 掲載開始日時 */
    private String datetime_start;
    /** 掲載終了日時 */
    private String datetime_end;

    /**
     * The adapter uses this value both as the row id and, for the first list element, as the
     * string returned by getFirstChirashiId.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The adapter shows the new icon only when this is exactly 1; any other value, including the
     * default 0, hides it.
     */
    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbimage() {
        return thumbimage;
    }

    public void setThumbimage(String thumbimage) {
        this.thumbimage = thumbimage;
    }

    public void setDatetime_start(String datetime_start) {
        this.datetime_start = datetime_start;
    }

    public void setDatetime_end(String datetime_end) {
        this.datetime_end = datetime_end;
    }
}
