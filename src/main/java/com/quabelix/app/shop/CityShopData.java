/*
 * Holds one city's row for the shop list: the display name, the kana value that the adapter
 * returns from getCityParam, and the shop count shown as a badge.
 */
package com.quabelix.app.shop;

public class CityShopData {
    int count;
    String citykana;
    String cityname;

    public String getCitykana() {
        return citykana;
    }

    public void setCitykana(String citykana) {
        this.citykana = citykana;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
