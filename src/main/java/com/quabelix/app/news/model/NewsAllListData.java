/*
 * One adapter row holding a view type, a left News card and an optional right card; a null right
 * card hides the second slot.
 */
package com.quabelix.app.news.model;

public class NewsAllListData {

    public int viewType = 0;
    public News left = null;
    public News right = null;
    public String movie = null;

    public NewsAllListData(int viewType) {
        this.viewType = viewType;
    }
}
