package com.quabelix.app.coupon;

import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.YaokoJSONObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * クーポン一覧の項目
 * A list row is either the top row, the footer row, or one coupon read from a server JSON
 * object. Flags arrive as strings, and only the exact text "1" counts as true.
 */
public class Coupon {

    /** 利用状態 */
    public enum UseStatus {
        /** 利用可能 */
        use,
        /** 開始前 */
        soon,
        /** 期限終了後 */
        after,
        /** 使用済 */
        used
    }

    /** 先頭行 */
    private boolean isTop;
    /** フッター行 */
    private boolean isFooter;

    private boolean isNew;
    private String couponId;
    private String couponTitle;
    private boolean useLimit;
    private String point;
    private String isUsed;
    private String imageUrl;
    private String datetimeStart;
    private String periodStart;
    private String periodEnd;
    private String leftDays;
    private String resDate;

    /**
     * 先頭行・フッター行
     */
    public Coupon(boolean isTop, boolean isFooter) {
        this.isTop = isTop;
        this.isFooter = isFooter;
    }

    /**
     * クーポン
     * @param couponJsonObj 一覧の1件
     * @param resDate サーバの現在日付
     * @param resTime サーバの現在時刻（一覧では使わない）
     */
    public Coupon(YaokoJSONObject couponJsonObj, String resDate, String resTime) {
        setCouponId(couponJsonObj.getString("couponId"));
        setCouponTitle(couponJsonObj.getString("title"));
        setUseLimit(couponJsonObj.getString("useLimit"));
        setPoint(couponJsonObj.getString("point"));
        setUsed(couponJsonObj.getString("isUsed"));
        setImageUrl(couponJsonObj.getString("image"));
        setNew(couponJsonObj.getString("isNew"));
        setDatetimeStart(couponJsonObj.getString("datetimeStart"));
        setPeriodStart(couponJsonObj.getString("periodStart"));
        setPeriodEnd(couponJsonObj.getString("periodEnd"));
        setLeftDays(couponJsonObj.getString("leftDays"));
        setResDate(resDate);
    }

    public boolean isTop() {
        return isTop;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setUseLimit(String useLimit) {
        if (useLimit.equals("1")) {
            this.useLimit = true;
        } else {
            this.useLimit = false;
        }
    }

    public boolean isUseLimit() {
        return useLimit;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPoint() {
        return point;
    }

    public void setUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    /**
     * 利用状態（CouponDetail.getUsed と同じ判定）
     * The response date is compared with the coupon period, both ends inclusive. The used flag
     * only counts inside the period. If a date can't be parsed the coupon is shown as usable.
     */
    public UseStatus getUsed() {
        SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateInstance();
        sdf.applyPattern("yyyy/MM/dd");
        try {
            Date nowDate = sdf.parse(getResDate());
            Date periodStartDate = sdf.parse(getPeriodStart());
            Date periodEndDate = sdf.parse(getPeriodEnd());
            if (nowDate.compareTo(periodStartDate) < 0) {
                return UseStatus.soon;
            } else if (nowDate.compareTo(periodEndDate) > 0) {
                return UseStatus.after;
            } else {
                if (isUsed.equals("1")) {
                    return UseStatus.used;
                } else {
                    return UseStatus.use;
                }
            }
        } catch (Exception e) {
            LogUtil.d(e);
            return UseStatus.use;
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setNew(String isNew) {
        if (isNew.equals("1")) {
            this.isNew = true;
        } else {
            this.isNew = false;
        }
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Kept as the server sends it (yyyy/MM/dd ...), because CouponFragment orders coupons by
     * comparing this text.
     */
    public void setDatetimeStart(String datetimeStart) {
        this.datetimeStart = datetimeStart;
    }

    public String getDatetimeStart() {
        return datetimeStart;
    }

    public void setPeriodStart(String periodStart) {
        this.periodStart = DateFormatUtil.reFormatDate(periodStart);
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = DateFormatUtil.reFormatDate(periodEnd);
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    public void setLeftDays(String leftDays) {
        this.leftDays = leftDays;
    }

    public String getLeftDays() {
        return leftDays;
    }

    public void setResDate(String resDate) {
        this.resDate = resDate;
    }

    public String getResDate() {
        return resDate;
    }

    /**
     * クーポンID（CouponFragment は使用済クーポンを String.valueOf(coupon) で couponid に並べる）
     */
    @Override
    public String toString() {
        return couponId;
    }
}
