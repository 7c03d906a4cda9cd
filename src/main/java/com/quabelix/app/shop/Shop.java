package com.quabelix.app.shop;

/**
 * 店舗データ
 * id, name, lat and lng are also read as fields (MapCustomLayout); the setters fill them.
 */
public class Shop {

    /** 店舗ID */
    public int id;
    /** 店舗名 */
    public String name;
    /** 緯度 */
    public Double lat;
    /** 経度 */
    public Double lng;
    /** 店舗ページURL */
    private String link;
    /** 地図URL */
    private String maplink;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMaplink() {
        return maplink;
    }

    public void setMaplink(String maplink) {
        this.maplink = maplink;
    }
}
