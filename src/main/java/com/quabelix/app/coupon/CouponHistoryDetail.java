/*
 * Holds one coupon detail entry: its ID, title and point, all as strings. They are filled from a
 * JSON object by the constructor or set directly through the setters.
 */
package com.quabelix.app.coupon;

import com.quabelix.app.customlog.LogUtil;

import org.json.JSONObject;

public class CouponHistoryDetail {

    /** クーポンID */
    private String couponId;

    /** タイトル */
    private String couponTitle;

    /** ポイント */
    private String couponPoint;

    /**
     * コンストラクタ
     * @param detailJSON クーポン発行履歴詳細のJSON
     */
    public CouponHistoryDetail(final JSONObject detailJSON) {
        // Fields are read in order and any exception is only logged. If "title" is missing,
        // couponId is set while title and point stay null, and a null object leaves all three
        // null.
        try {
            setCouponId(detailJSON.getString("couponId"));
            setCouponTitle(detailJSON.getString("title"));
            setCouponPoint(detailJSON.getString("point"));
        } catch (Exception e) {
            LogUtil.d(e);
        }
    }

    /**
     * クーポンIDを設定する。
     * @param couponId
     */
    public void setCouponId(final String couponId) {
        this.couponId = couponId;
    }

    /**
     * クーポンIDを取得する。
     * @return
     */
    public String getCouponId() {
        return couponId;
    }

    /**
     * クーポンのタイトルを設定する。
     * @param couponTitle
     */
    public void setCouponTitle(final String couponTitle) {
        this.couponTitle = couponTitle;
    }

    /**
     * クーポンのタイトルを取得する。
     * @return
     */
    public String getCouponTitle() {
        return couponTitle;
    }

    /**
     * クーポンのポイントを設定する。
     * @param couponPoint
     */
    public void setCouponPoint(final String couponPoint) {
        this.couponPoint = couponPoint;
    }

    /**
     * クーポンのポイントを取得する。
     * @return
     */
    public String getCouponPoint() {
        return couponPoint;
    }
}
