/*
 * Holds one used coupon parsed from an API JSON object, converting the raw strings as it stores
 * them. Flags equal to "1" become true and anything else false. Image sizes of "null" become 0,
 * and other sizes are parsed as ints. Each date goes through DateFormatUtil.reFormatDate and then
 * loses its first five characters. The constructor reads the keys in a fixed order inside one try
 * block, so the first missing key or bad value stops parsing: fields read earlier keep their
 * values, and later ones stay at their defaults of null, false or 0.
 */
package com.quabelix.app.coupon;

import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.util.DateFormatUtil;

import org.json.JSONObject;

public class CouponUsedHistory {
    private String couponId;                //クーポンID
    private String couponTitle;             //クーポン名
    private String couponType;
    private boolean useLimit; //クーポン有効期限
    private String point;
    private String isUsed;                     //クーポン使用フラグ
    private String useDate;                     // クーポン使用日時
    private String imageUrl;                // クーポン画像URL
    private int imageHeight;
    private int imageWidth;
    private boolean isNew;                  //クーポン新着フラグ
    private String datetimeStart;           //クーポン開始日時
    private String datetimeEnd;             //クーポン終了日時
    private String periodStart;             //クーポン期間開始日時
    private String periodEnd;               //クーポン期間終了日時
    private String leftDays;                //クーポン残り日数
    private String tag;
    private String colorCode;

    private String resTime;
    private String resDate;

    public CouponUsedHistory(JSONObject apiJsonResponse) {

        // JSONObject.getString throws for a missing key, which sends control to the catch below.
        try {

            setCouponId(apiJsonResponse.getString("couponId"));
            setCouponTitle(apiJsonResponse.getString("title"));
            setCouponType(apiJsonResponse.getString("couponType"));
            setUseLimit(apiJsonResponse.getString("useLimit"));
            setPoint(apiJsonResponse.getString("point"));
            // The used flag is kept as the raw string, unlike isNew and useLimit.
            setUsed(apiJsonResponse.getString("isUsed"));
            setUseDate(apiJsonResponse.getString("useDate"));
            setImageUrl(apiJsonResponse.getString("image"));
            setImageHeight(apiJsonResponse.getString("imageHeight"));
            setImageWidth(apiJsonResponse.getString("imageWidth"));
            setNew(apiJsonResponse.getString("isNew"));
            setDatetimeStart(apiJsonResponse.getString("datetimeStart"));
            setDatetimeEnd(apiJsonResponse.getString("datetimeEnd"));

            setPeriodStart(apiJsonResponse.getString("periodStart"));
            setPeriodEnd(apiJsonResponse.getString("periodEnd"));

            setLeftDays(apiJsonResponse.getString("leftDays"));

            setTag(apiJsonResponse.getString("tag"));
            // The tagStyle value is stored as the colour code.
            setColorCode(apiJsonResponse.getString("tagStyle"));

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(e);
        }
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

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setUseLimit(String useLimitFlag){
        // Only the exact string "1" gives true; "0", "true" and any other value give false.
        if(useLimitFlag.equals("1")) {
            useLimit = true;
        } else {
            useLimit = false;
        }
    }

    public boolean isUseLimit() { return useLimit; }

    public void setPoint(String point){ this.point = point ;}

    public String getPoint() { return this.point; }

    public void setUsed(String used) {
        isUsed = used;
    }

    public String getUsed() {
        return isUsed;
    }
    
    public void setUseDate(String useDate) {
        String date = DateFormatUtil.reFormatDate(useDate);
        // Keeps the reformatted text from index 5 onward. A result shorter than five characters
        // throws, and the constructor catches it, which ends parsing there.
        this.useDate = date.substring(5);
    }

    public String getUseDate() {
        return useDate;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageHeight(String imageHeight) {
        // JSONObject.getString turns a JSON null into the text "null", which maps to 0. Any other
        // non-numeric text throws NumberFormatException.
        if (imageHeight.equals("null")) {
            this.imageHeight = 0;
        } else {
            this.imageHeight = Integer.parseInt(imageHeight);
        }
    }

    public int getImageHeight() {
        return imageHeight;
    }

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

    public void setNew(String status) {
        if (status.equals("1")) {
            isNew = true;
        } else {
            isNew = false;
        }
    }

    public boolean isNew() {
        return isNew;
    }


    public void setDatetimeStart(String datetime) {
        String date = DateFormatUtil.reFormatDate(datetime);
        this.datetimeStart = date.substring(5);
    }

    public String getDatetimeStart() {
        return datetimeStart;
    }

    public void setDatetimeEnd(String datetime) {
        String date = DateFormatUtil.reFormatDate(datetime);
        this.datetimeEnd = date.substring(5);
    }

    public String getDatetimeEnd() {
        return datetimeEnd;
    }

    public void setPeriodStart(String periodStart) {
        String date = DateFormatUtil.reFormatDate(periodStart);
        this.periodStart = date.substring(5);
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public void setPeriodEnd(String periodEnd) {
        String date = DateFormatUtil.reFormatDate(periodEnd);
        this.periodEnd = date.substring(5);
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

    public void setTag(String tag) {
        this.tag = tag;
    }
    public String getTag() {
        return tag;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
    public String getColorCode() {
        return colorCode;
    }

}
