/*
 * Plain holder for one notice entry: identifiers, shop names, title, image URL and size, start,
 * end and modified times, type, read flag and tag display values. Each field has one setter that
 * stores its argument without checks and one getter that returns it as stored. Codes such as
 * distributionStatus, messageType and isOpen stay raw ints, so readers compare them against the
 * values in the field comments. The fields are package-private, so classes in this package can
 * also read or write them directly.
 */
package com.quabelix.app.information;

public class Information {
    /**
     * お知らせデータID. {店舗ID}_{最大お知らせID}
     */
    String messageId;
    /**
     * ご利用開始/配信状態 0:非配信 1:配信
     */
    int distributionStatus;
    /**
     * 店舗ID
     */
    String shopCode;
    /**
     * 店舗名
     */
    String shopName;
    /**
     * タイトル
     */
    String title;
    /**
     * 画像URL
     */
    String image;
    /**
     * 画像縦幅
     */
    int imageHeight;
    /**
     * 画像横幅
     */
    int imageWidth;
    /**
     * いつから
     */
    long datetimeStart;
    /**
     * いつまで
     */
    long datetimeEnd;
    /**
     * 更新日 unixtime
     */
    long modified;
    /**
     * 告知種別 1:お知らせ、2:店舗閉店（予定）、3:店舗閉店（中止）、4:閉店済み
     */
    int messageType;
    /**
     * 既読フラグ 0:未読 1:既読
     */
    int isOpen;
    /**
     * タグID
     */
    int tagId;
    /**
     * タグラベル
     */
    String tag;
    /**
     * タグスタイル
     */
    String tagStyle;
    /**
     * タグフォント
     */
    String tagFont;
    /**
     * from店舗ID
     */
    String fromShopCode;
    /**
     * from店舗名（翻訳なし）
     */
    String fromShopName;

    /**
     * Setters accept null strings and any int or long; nothing here keeps, for example,
     * datetimeEnd after datetimeStart.
     */
    public void setMessageId (String str) { this.messageId = str; }
    public void setDistributionStatus (int i) { this.distributionStatus = i; }
    public void setShopCode (String str) { this.shopCode = str; }
    public void setShopName (String str) { this.shopName = str; }
    public void setTitle (String str) { this.title = str; }
    public void setImage (String str) { this.image = str; }
    public void setImageHeight (int i) { this.imageHeight = i; }
    public void setImageWidth (int i) { this.imageWidth = i; }
    public void setDatetimeStart (long i) { this.datetimeStart = i; }
    public void setDatetimeEnd (long i) { this.datetimeEnd = i; }
    public void setModified (long i) { this.modified = i; }
    public void setMessageType (int i) { this.messageType = i; }
    public void setIsOpen (int i) { this.isOpen = i; }
    public void setTagId (int i) { this.tagId = i; }
    public void setTag (String str) { this.tag = str; }
    public void setTagStyle (String str) { this.tagStyle = str; }
    public void setTagFont (String str) { this.tagFont = str; }
    public void setFromShopCode (String str) { this.fromShopCode = str; }
    public void setFromShopName (String str) { this.fromShopName = str; }


    public String getMessageId () { return this.messageId; }
    public int getDistributionStatus () { return this.distributionStatus; }
    public String getShopCode () { return this.shopCode; }
    public String getShopName () { return this.shopName; }
    public String getTitle () { return this.title; }
    public String getImage () { return this.image; }
    public int getImageHeight () { return this.imageHeight; }
    /**
     * Returns the stored width, not one measured from the image.
     */
    public int getImageWidth () { return this.imageWidth; }
    /**
     * InformationAdapter formats this value through KtDatetimeUtil as the row's date.
     */
    public long getDatetimeStart () { return this.datetimeStart; }
    public long getDatetimeEnd () { return this.datetimeEnd; }
    public long getModified () { return this.modified; }
    public int getMessageType () { return this.messageType; }
    /**
     * InformationAdapter shows the new marker only when this is 0; any other value leaves the row
     * as the layout draws it.
     */
    public int getIsOpen () { return this.isOpen; }
    public int getTagId () { return this.tagId; }
    public String getTag () { return this.tag; }
    public String getTagStyle () { return this.tagStyle; }
    public String getTagFont () { return this.tagFont; }
    public String getFromShopCode () { return this.fromShopCode; }
    public String getFromShopName () { return this.fromShopName; }


}
