/*
 * Holds one coupon's display data, built in a single pass by the constructor from a coupon JSON
 * object. Flag strings become booleans or an enum, size strings become ints, date strings go
 * through DateFormatUtil, and the product arrays become lists of readable names. Everything else
 * is kept as raw text. getUsed derives the coupon's status on demand by comparing the stored
 * resDate with the period range.
 */
package com.quabelix.app.coupon;

import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.YaokoJSONObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponDetail {

    public enum GroupLogicType {
        OR,
        AND
    }

    /**
     * True only when the JSON "isNew" value is exactly "1".
     */
    private boolean isNew;
    /**
     * AND when the JSON "logic" value is "0", OR for any other value.
     */
    private GroupLogicType logic;

    private String couponId;
    private String couponTitle;
    private String couponDescription;
    private String couponType;
    private boolean useLimit;
    private String point;
    private String isUsed;
    /**
     * Starts empty and only grows: setImageUrl appends to it, and the getter hands out this same
     * list rather than a copy.
     */
    private ArrayList<String> imageUrlList = new ArrayList<String>();
    private int imageHeight;
    private int imageWidth;
    private String datetimeStart;
    private String datetimeEnd;
    private String periodStart;
    private String periodEnd;
    private String leftDays;
    private String tag;
    private String colorCode;
    private String condition;
    private String caution;
    private String productAcnt;
    /**
     * Product names with an optional JAN suffix, built by makeProductList; left empty when the
     * JSON array has no items.
     */
    private ArrayList<String> productAList = new ArrayList<String>();
    private String productBcnt;
    private ArrayList<String> productBList = new ArrayList<String>();
    private String resDate;
    private String resTime;
    /**
     * The constructor does not call setQuantityLimit, so this reads false unless that setter is
     * called later.
     */
    private boolean quantityLimit;

    /**
     * Each value is routed through its setter, so the parsing rules live in one place. Setters
     * that call equals or parseInt on their argument throw if the value is null or not numeric,
     * which aborts construction.
     */
    public CouponDetail(YaokoJSONObject couponJsonObj) {
        //無条件はprductAList空となる

        setCouponId(couponJsonObj.getString("couponId"));
        setCouponTitle(couponJsonObj.getString("title"));
        setCouponDescription(couponJsonObj.getString("description"));
        setCouponType(couponJsonObj.getString("couponType"));
        // A "1" means limited use; any other text, including "0" or "null", gives false.
        setUseLimit(couponJsonObj.getString("useLimit"));
        setPoint(couponJsonObj.getString("point"));
        setUsed(couponJsonObj.getString("isUsed"));
        // The five image keys are appended in this order, and blank or missing ones are skipped.
        // For example, if only "image" and "image3" carry URLs, the list holds two entries in that
        // order.
        setImageUrl(couponJsonObj.getString("image"));
        setImageUrl(couponJsonObj.getString("image2"));
        setImageUrl(couponJsonObj.getString("image3"));
        setImageUrl(couponJsonObj.getString("image4"));
        setImageUrl(couponJsonObj.getString("image5"));
        setImageHeight(couponJsonObj.getString("imageHeight"));
        setImageWidth(couponJsonObj.getString("imageWidth"));
        setNew(couponJsonObj.getString("isNew"));
        setDatetimeStart(couponJsonObj.getString("datetimeStart"));
        setDatetimeEnd(couponJsonObj.getString("datetimeEnd"));
        setPeriodStart(couponJsonObj.getString("periodStart"));
        setPeriodEnd(couponJsonObj.getString("periodEnd"));
        setLeftDays(couponJsonObj.getString("leftDays"));
        setTag(couponJsonObj.getString("tag"));
        setColorCode(couponJsonObj.getString("tagStyle"));
        setCondition(couponJsonObj.getString("condition"));
        setCaution(couponJsonObj.getString("caution"));
        // The count is kept as the server's text and is not checked against the size of the built
        // product list.
        setProductAcnt(couponJsonObj.getString("productAcnt"));
        setProductAList(couponJsonObj.getJSONArray("productA"));
        setLogic(couponJsonObj.getString("logic"));
        setProductBcnt(couponJsonObj.getString("productBcnt"));
        setProductBList(couponJsonObj.getJSONArray("productB"));
        setResDate(couponJsonObj.getString("resDate"));
        setResTime(couponJsonObj.getString("resTime"));

    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId(){
        return couponId;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponTitle(){
        return couponTitle;
    }

    public void setCouponDescription(String description) {
        this.couponDescription = description;
    }

    public String getCouponDescription(){
        return couponDescription;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponType(){
        return couponType;
    }

    public void setUseLimit(String useLimit) {
        // Compares as "1".equals would not: a null argument throws NullPointerException here
        // instead of giving false.
        if (useLimit.equals("1")) {
            this.useLimit = true;
        } else {
            this.useLimit = false;
        }
    }

    public boolean isUseLimit(){
        return useLimit;
    }

    public void setQuantityLimit(String quantityLimit) {
        if (quantityLimit.equals("1")) {
            this.quantityLimit = true;
        } else {
            this.quantityLimit = false;
        }
    }

    public boolean isQuantityLimit(){
        return this.quantityLimit;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPoint(){
        return point;
    }

    public void setUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    /**
     * Parses resDate, periodStart and periodEnd with the yyyy/MM/dd pattern. The result is soon
     * before the start, after past the end, and otherwise used or use depending on isUsed.
     */
    public Coupon.UseStatus getUsed() {
        SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateInstance();
        sdf.applyPattern("yyyy/MM/dd");
        try {
            Date nowDate = sdf.parse(getResDate());
            Date periodStartDate = sdf.parse(getPeriodStart());
            Date periodEndDate = sdf.parse(getPeriodEnd());
            // Both bounds are inclusive: on the start day or the end day, compareTo returns 0, so
            // the coupon falls into the usable branch.
            if (nowDate.compareTo(periodStartDate) < 0 ) {
                return Coupon.UseStatus.soon;
            } else if (nowDate.compareTo(periodEndDate) > 0 ) {
                return Coupon.UseStatus.after;
            } else {
                if (isUsed.equals("1")) {
                    return Coupon.UseStatus.used;
                } else {
                    return Coupon.UseStatus.use;
                }
            }
        } catch (Exception e) {
            LogUtil.d(e);
            return Coupon.UseStatus.use;
        }
    }

    public void setImageUrl(String imageUrl) {
        if (imageUrl != null && !imageUrl.equals("")) {
            imageUrlList.add(imageUrl);
        }
    }

    public ArrayList<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageHeight(String imageHeight) {
        // The literal text "null" maps to 0. Any other non-numeric text makes parseInt throw
        // NumberFormatException.
        if(imageHeight.equals("null")) {
            this.imageHeight = 0;
        } else {
            this.imageHeight = Integer.parseInt(imageHeight);
        }
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageWidth(String imageWidth) {
        if(imageWidth.equals("null")) {
            this.imageWidth = 0;
        } else {
            this.imageWidth = Integer.parseInt(imageWidth);
        }
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setNew(String isNew) {
        if (isNew.equals("1")) {
            this.isNew = true;
        } else {
            this.isNew = false;
        }
    }

    public boolean isNew(){
        return isNew;
    }

    public void setDatetimeStart(String datetimeStart) {
        // Stored already reformatted, so the getter returns DateFormatUtil's output rather than
        // the raw server text. getUsed parses the two period fields with the yyyy/MM/dd pattern,
        // so their reformatted text must match it.
        this.datetimeStart = DateFormatUtil.reFormatDate(datetimeStart);
    }

    public String getDatetimeStart(){
        return datetimeStart;
    }

    public void setDatetimeEnd(String datetimeEnd) {
        this.datetimeEnd = DateFormatUtil.reFormatDate(datetimeEnd);
    }

    public String getDatetimeEnd(){
        return datetimeEnd;
    }

    public void setPeriodStart(String periodStart) {
        this.periodStart = DateFormatUtil.reFormatDate(periodStart);
    }

    public String getPeriodStart(){
        return periodStart;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = DateFormatUtil.reFormatDate(periodEnd);
    }

    public String getPeriodEnd(){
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

    public String getTag(){
        return tag;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition(){
        return condition;
    }

    public void setCaution(String caution) {
        this.caution = caution;
    }

    public String getCaution(){
        return caution;
    }

    public void setProductAcnt(String productAcnt) {
        this.productAcnt = productAcnt;
    }

    public String getProductAcnt(){
        return productAcnt;
    }

    public void setProductAList(JSONArray productAJsonArray) {
        makeProductList(productAJsonArray, productAList);
    }

    public ArrayList<String> getProductAList(){
        return productAList;
    }

    public void setLogic(String logic) {
        // Only the exact string "0" selects AND, so values such as "null" or "" fall through to
        // OR.
        if (logic.equals("0")) {
            this.logic = GroupLogicType.AND;
        } else {
            this.logic = GroupLogicType.OR;
        }
    }

    public void setProductBcnt(String productBcnt) {
        this.productBcnt = productBcnt;
    }

    public String getProductBcnt(){
        return productBcnt;
    }

    public void setProductBList(JSONArray productBJsonArray) {
        makeProductList(productBJsonArray, productBList);
    }

    public ArrayList<String> getProductBList(){
        return productBList;
    }

    public void setResDate(String resDate) {
        this.resDate = resDate;
    }

    public String getResDate(){
        return resDate;
    }

    public void setResTime(String resTime) {
        this.resTime = resTime;
    }

    public String getResTime(){
        return resTime;
    }

    /**
     * Appends to the given list rather than replacing it, so calling a product setter twice
     * duplicates the entries.
     */
    private void makeProductList(JSONArray productJsonArray, ArrayList<String> productList) {
        //条件無しのときはarray = 0 なのでそれ以外を処理
        if (productJsonArray.length() == 0) return;
        try {
            //JSONArrayからProduct名に修正
            for (int productIndex = 0; productIndex < productJsonArray.length(); productIndex++) {
                JSONObject item = productJsonArray.getJSONObject(productIndex);
                String product = item.getString("name");
                // 商品名とJANコードを出力
                product = replaceHalfParenthesis(product);
                if(item.has("jan") && !item.getString("jan").isEmpty()) {
                    product += "(" + item.getString("jan") + ")";
                }
                productList.add(product);
            }
        } catch (Exception e) {
            LogUtil.d(e);
        }
    }

    private String replaceHalfParenthesis(String src) {
        // replaceAll takes a regex, so the parentheses must be escaped to match literally.
        return src.replaceAll("\\(", "（").replaceAll("\\)", "）");
    }
}
