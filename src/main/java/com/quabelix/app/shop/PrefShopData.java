/*
 * Holds one prefecture's row for the shop list: its numeric id, display name and shop count, read
 * by PrefShopListAdapter.
 */
package com.quabelix.app.shop;

public class PrefShopData {
    int prefid;
    String prefname;
    int count;

    public int getPrefid() {
        return prefid;
    }

    public void setPrefid(int prefid) {
        this.prefid = prefid;
    }

    public String getPrefname() {
        return prefname;
    }

    public void setPrefname(String prefname) {
        this.prefname = prefname;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
