/*
 * Carries one news list entry as mutable fields: ids, a distribution status, shop code and name,
 * title, image fields, start and end date-times, int flags, tag fields, a second shop code and
 * name, coupon fields, content type and detail, a priority int and a list of hashtag ids. Flags
 * are stored as ints and exposed both raw and through boolean helpers that treat exactly 1 as
 * true. Shop code and shop name can each hold several values in one comma-joined String, converted
 * to and from lists through KtStringUtil. writeToParcel and the protected Parcel constructor
 * exchange all 34 fields in one fixed order, ending with the hashtag id list.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import jp.co.dratara.basefw.util.KtStringUtil;

public class NewsListData implements Parcelable {

    /**
     * Android finds this public static field by name when unparcelling; it hands each Parcel to
     * the protected constructor and lets the framework allocate typed arrays.
     */
    public static final Parcelable.Creator<NewsListData> CREATOR = new Parcelable.Creator<NewsListData>() {
        public NewsListData createFromParcel(Parcel source) {
            return new NewsListData(source);
        }

        public NewsListData[] newArray(int size) {
            return new NewsListData[size];
        }
    };
    /**
     * This is the only long field; it is written first with writeLong and read first with
     * readLong, so it anchors the whole parcel layout.
     */
    private long mId;
    private String mContentId;
    private int mDistributionStatus;
    /**
     * mShopCode and mShopName may hold several values joined by commas; the List accessors near
     * the end of the class build and read that form, while the plain setters store whatever String
     * they receive.
     */
    private String mShopCode;
    private String mShopName;
    private String mTitle;
    private String mImage;
    /**
     * Defaults to 1 in the blank constructor; isCached checks for 3 only.
     */
    private int mImageStatus;
    private String mImagePath;
    private int mImageHeight;
    private int mImageWidth;
    private String mDatetimeStart;
    private String mDatetimeEnd;
    /**
     * mIsNew and mIsFavorite are 0/1 ints with boolean wrappers; they start at 0, and the int
     * setters accept any value.
     */
    private int mIsNew;
    private int mIsFavorite;

    private String mTag;
    private String mTagId;
    private String mTagStyle;
    private String mTagFont;
    private String mFromShopCode;
    private String mFromShopName;
    /**
     * mHasMovie, mIsCampaign and mHasCoupon are read as booleans by hasMovie, isCampaign and
     * hasCoupon, but they have only int setters.
     */
    private int mHasMovie;
    private int mIsCampaign;
    /**
     * The coupon Strings are set separately from mHasCoupon, and the class does not check them
     * against it; all of them start empty.
     */
    private String mCouponId;
    private String mCouponTitle;
    private String mCouponPeriodStart;
    private String mCouponPeriodEnd;
    private int mHasCoupon;
    private String mCouponDatetimeStart;
    private String mCouponDatetimeEnd;
    private String mContentType;
    private String mContentTypeDetail;
    /**
     * Plain int with no boolean wrapper, so callers compare it themselves; starts at 0.
     */
    private int mIsHighPriority;
    /**
     * Starts as an empty ArrayList in the blank constructor, but setHashtagIds(null) or a parcel
     * written with a null list leaves it null.
     */
    private List<String> mHashtagIds;

    /**
     * Blank entry: every String starts non-null and empty, mImageStatus starts at 1, the other
     * numbers and flags start at 0, and mHashtagIds starts as a new empty list, so getters need no
     * null checks until a setter or unparcelling stores null.
     */
    public NewsListData() {
        mId = 0;
        mContentId = "";
        mDistributionStatus = 0;
        mShopCode = "";
        mShopName = "";
        mTitle = "";
        mImage = "";
        mImageStatus = 1;
        mImagePath = "";
        mImageHeight = 0;
        mImageWidth = 0;
        mDatetimeStart = "";
        mDatetimeEnd = "";
        mIsNew = 0;
        mIsFavorite = 0;
        mTag = "";
        mTagId = "";
        mTagStyle = "";
        mTagFont = "";
        mFromShopCode = "";
        mFromShopName = "";
        mHasMovie = 0;
        mIsCampaign = 0;
        mCouponId = "";
        mCouponTitle = "";
        mCouponPeriodStart = "";
        mCouponPeriodEnd = "";
        mHasCoupon = 0;
        mCouponDatetimeStart = "";
        mCouponDatetimeEnd = "";
        mContentType = "";
        mContentTypeDetail = "";
        mIsHighPriority = 0;
        mHashtagIds = new ArrayList<>();
    }

    /**
     * Reads in exactly the order writeToParcel writes, since a Parcel stores values by position
     * only; a change to either method must be mirrored in the other. createStringArrayList, read
     * last, builds a new ArrayList from the size and elements that writeStringList wrote, or
     * returns null when a null list was written.
     */
    protected NewsListData(Parcel in) {
        mId = in.readLong();
        mContentId = in.readString();
        mDistributionStatus = in.readInt();
        mShopCode = in.readString();
        mShopName = in.readString();
        mTitle = in.readString();
        mImage = in.readString();
        mImageStatus = in.readInt();
        mImagePath = in.readString();
        mImageHeight = in.readInt();
        mImageWidth = in.readInt();
        mDatetimeStart = in.readString();
        mDatetimeEnd = in.readString();
        mIsNew = in.readInt();
        mIsFavorite = in.readInt();
        mTag = in.readString();
        mTagId = in.readString();
        mTagStyle = in.readString();
        mTagFont = in.readString();
        mFromShopCode = in.readString();
        mFromShopName = in.readString();
        mHasMovie = in.readInt();
        mIsCampaign = in.readInt();
        mCouponId = in.readString();
        mCouponTitle = in.readString();
        mCouponPeriodStart = in.readString();
        mCouponPeriodEnd = in.readString();
        mHasCoupon = in.readInt();
        mCouponDatetimeStart = in.readString();
        mCouponDatetimeEnd = in.readString();
        mContentType = in.readString();
        mContentTypeDetail = in.readString();
        mIsHighPriority = in.readInt();
        mHashtagIds = in.createStringArrayList();
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them. The hashtag list goes
     * last as a size followed by each element, copying the list's contents at this moment, so
     * later changes to the list do not alter the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mContentId);
        dest.writeInt(mDistributionStatus);
        dest.writeString(mShopCode);
        dest.writeString(mShopName);
        dest.writeString(mTitle);
        dest.writeString(mImage);
        dest.writeInt(mImageStatus);
        dest.writeString(mImagePath);
        dest.writeInt(mImageHeight);
        dest.writeInt(mImageWidth);
        dest.writeString(mDatetimeStart);
        dest.writeString(mDatetimeEnd);
        dest.writeInt(mIsNew);
        dest.writeInt(mIsFavorite);
        dest.writeString(mTag);
        dest.writeString(mTagId);
        dest.writeString(mTagStyle);
        dest.writeString(mTagFont);
        dest.writeString(mFromShopCode);
        dest.writeString(mFromShopName);
        dest.writeInt(mHasMovie);
        dest.writeInt(mIsCampaign);
        dest.writeString(mCouponId);
        dest.writeString(mCouponTitle);
        dest.writeString(mCouponPeriodStart);
        dest.writeString(mCouponPeriodEnd);
        dest.writeInt(mHasCoupon);
        dest.writeString(mCouponDatetimeStart);
        dest.writeString(mCouponDatetimeEnd);
        dest.writeString(mContentType);
        dest.writeString(mContentTypeDetail);
        dest.writeInt(mIsHighPriority);
        dest.writeStringList(mHashtagIds);
    }

    /**
     * Setters store their argument unchecked; a null String replaces the empty default and travels
     * through the parcel as null.
     */
    public void setId(long id) {
        mId = id;
    }

    public void setContentId(String contentId) {
        mContentId = contentId;
    }

    public void setDistributionStatus(int distributionStatus) {
        mDistributionStatus = distributionStatus;
    }

    public void setShopCode(String shopCode) {
        mShopCode = shopCode;
    }

    public void setShopName(String shopName) {
        mShopName = shopName;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setImageStatus(int imageStatus) {
        mImageStatus = imageStatus;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public void setImageHeight(int imageHeight) {
        mImageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        mImageWidth = imageWidth;
    }

    public void setDatetimeStart(String datetimeStart) {
        mDatetimeStart = datetimeStart;
    }

    public void setDatetimeEnd(String datetimeEnd) {
        mDatetimeEnd = datetimeEnd;
    }

    /**
     * Stores the raw int; isNew reports true only when this is exactly 1, so setIsNew(2) makes
     * isNew() false while getIsNew() returns 2.
     */
    public void setIsNew(int isNew) {
        mIsNew = isNew;
    }

    public void setIsFavorite(int isFavorite) {
        mIsFavorite = isFavorite;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setTagId(String tagId) {
        mTagId = tagId;
    }

    public void setTagStyle(String tagStyle) {
        mTagStyle = tagStyle;
    }

    public void setTagFont(String tagFont) {
        mTagFont = tagFont;
    }

    public void setFromShopCode(String fromShopCode) {
        mFromShopCode = fromShopCode;
    }

    public void setFromShopName(String fromShopName) {
        mFromShopName = fromShopName;
    }

    public void setHasMovie(int hasMovie) {
        mHasMovie = hasMovie;
    }

    public void setIsCampaign(int isCampaign) {
        mIsCampaign = isCampaign;
    }

    public void setCouponId(String couponId) {
        mCouponId = couponId;
    }

    public void setCouponTitle(String couponTitle) {
        mCouponTitle = couponTitle;
    }

    public void setCouponPeriodStart(String couponPeriodStart) {
        mCouponPeriodStart = couponPeriodStart;
    }

    public void setCouponPeriodEnd(String couponPeriodEnd) {
        mCouponPeriodEnd = couponPeriodEnd;
    }

    public void setHasCoupon(int hasCoupon) {
        mHasCoupon = hasCoupon;
    }

    public void setCouponDatetimeStart(String couponDatetimeStart) {
        mCouponDatetimeStart = couponDatetimeStart;
    }

    public void setCouponDatetimeEnd(String couponDatetimeEnd) {
        mCouponDatetimeEnd = couponDatetimeEnd;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public void setContentTypeDetail(String contentTypeDetail) {
        mContentTypeDetail = contentTypeDetail;
    }

    public void setIsHighPriority(int isHighPriority) {
        mIsHighPriority = isHighPriority;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes through either
     * reference are visible to both.
     */
    public void setHashtagIds(List<String> hashtagIds) {
        mHashtagIds = hashtagIds;
    }

    public long getId() {
        return mId;
    }

    public String getContentId() {
        return mContentId;
    }

    public int getDistributionStatus() {
        return mDistributionStatus;
    }

    public String getShopCode() {
        return mShopCode;
    }

    public String getShopName() {
        return mShopName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImage() {
        return mImage;
    }

    public int getImageStatus() {
        return mImageStatus;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public int getImageHeight() {
        return mImageHeight;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public String getDatetimeStart() {
        return mDatetimeStart;
    }

    public String getDatetimeEnd() {
        return mDatetimeEnd;
    }

    public int getIsNew() {
        return mIsNew;
    }

    public int getIsFavorite() {
        return mIsFavorite;
    }

    public String getTag() {
        return mTag;
    }

    public String getTagId() {
        return mTagId;
    }

    public String getTagStyle() {
        return mTagStyle;
    }

    public String getTagFont() {
        return mTagFont;
    }

    public String getFromShopCode() {
        return mFromShopCode;
    }

    public String getFromShopName() {
        return mFromShopName;
    }

    public int getHasMovie() {
        return mHasMovie;
    }

    public int getIsCampaign() {
        return mIsCampaign;
    }

    public String getCouponId() {
        return mCouponId;
    }

    public String getCouponTitle() {
        return mCouponTitle;
    }

    public String getCouponPeriodStart() {
        return mCouponPeriodStart;
    }

    public String getCouponPeriodEnd() {
        return mCouponPeriodEnd;
    }

    public int getHasCoupon() {
        return mHasCoupon;
    }

    public String getCouponDatetimeStart() {
        return mCouponDatetimeStart;
    }

    public String getCouponDatetimeEnd() {
        return mCouponDatetimeEnd;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getContentTypeDetail() {
        return mContentTypeDetail;
    }

    public int getIsHighPriority() {
        return mIsHighPriority;
    }

    /**
     * Returns the stored list itself; adding or removing ids on it changes this entry and what
     * writeToParcel writes next.
     */
    public List<String> getHashtagIds() {
        return mHashtagIds;
    }

    /**
     * Maps true to 1 and false to 0, which are exactly the values that isNew and the int getter
     * then report.
     */
    public void setIsNew(boolean isNew) {
        mIsNew = isNew ? 1 : 0;
    }

    /**
     * True only for exactly 1; 0 and any other value give false.
     */
    public boolean isNew() {
        return mIsNew == 1;
    }

    /**
     * Same mapping as setIsNew(boolean): true stores 1, false stores 0.
     */
    public void setIsFavorite(boolean isFavorite) {
        mIsFavorite = isFavorite ? 1 : 0;
    }

    public boolean isFavorite() {
        return mIsFavorite == 1;
    }

    // image status 3 means the image is cached locally
    public boolean isCached() {
        return mImageStatus == 3;
    }

    /**
     * These three helpers use the same exactly-1 rule: a stored 1 gives true, and 0 or any other
     * value gives false.
     */
    public boolean hasMovie() {
        return mHasMovie == 1;
    }

    public boolean isCampaign() {
        return mIsCampaign == 1;
    }

    public boolean hasCoupon() {
        return mHasCoupon == 1;
    }

    /**
     * Passes the list and a comma separator to KtStringUtil.convertListToJoinString and stores the
     * result in mShopCode, replacing any earlier value; getShopCodeList reads it back with the
     * same separator.
     */
    public void setShopCodeList(List<String> codeList) {
        mShopCode = KtStringUtil.convertListToJoinString(codeList, ",");
    }

    /**
     * Same conversion as setShopCodeList, writing mShopName instead; the two joined Strings are
     * stored independently.
     */
    public void setShopNameList(List<String> nameList) {
        mShopName = KtStringUtil.convertListToJoinString(nameList, ",");
    }

    /**
     * Rebuilds a list from mShopCode on every call through KtStringUtil.convertJoinStringToList
     * with the comma separator, so it also converts values stored by setShopCode or by
     * unparcelling.
     */
    public List<String> getShopCodeList() {
        return KtStringUtil.convertJoinStringToList(mShopCode, ",");
    }

    /**
     * Same as getShopCodeList but reads mShopName.
     */
    public List<String> getShopNameList() {
        return KtStringUtil.convertJoinStringToList(mShopName, ",");
    }

    /**
     * Lists every field for logging; Strings are single-quoted, and mHashtagIds prints through the
     * List's own toString, or as null.
     */
    @Override
    public String toString() {
        return "NewsListData{" +
            "mId=" + mId +
            ", mContentId='" + mContentId + '\'' +
            ", mDistributionStatus=" + mDistributionStatus +
            ", mShopCode='" + mShopCode + '\'' +
            ", mShopName='" + mShopName + '\'' +
            ", mTitle='" + mTitle + '\'' +
            ", mImage='" + mImage + '\'' +
            ", mImageStatus=" + mImageStatus +
            ", mImagePath='" + mImagePath + '\'' +
            ", mImageHeight=" + mImageHeight +
            ", mImageWidth=" + mImageWidth +
            ", mDatetimeStart='" + mDatetimeStart + '\'' +
            ", mDatetimeEnd='" + mDatetimeEnd + '\'' +
            ", mIsNew=" + mIsNew +
            ", mIsFavorite=" + mIsFavorite +
            ", mTag='" + mTag + '\'' +
            ", mTagId='" + mTagId + '\'' +
            ", mTagStyle='" + mTagStyle + '\'' +
            ", mTagFont='" + mTagFont + '\'' +
            ", mFromShopCode='" + mFromShopCode + '\'' +
            ", mFromShopName='" + mFromShopName + '\'' +
            ", mHasMovie=" + mHasMovie +
            ", mIsCampaign=" + mIsCampaign +
            ", mCouponId='" + mCouponId + '\'' +
            ", mCouponTitle='" + mCouponTitle + '\'' +
            ", mCouponPeriodStart='" + mCouponPeriodStart + '\'' +
            ", mCouponPeriodEnd='" + mCouponPeriodEnd + '\'' +
            ", mHasCoupon=" + mHasCoupon +
            ", mCouponDatetimeStart='" + mCouponDatetimeStart + '\'' +
            ", mCouponDatetimeEnd='" + mCouponDatetimeEnd + '\'' +
            ", mContentType='" + mContentType + '\'' +
            ", mContentTypeDetail='" + mContentTypeDetail + '\'' +
            ", mIsHighPriority=" + mIsHighPriority +
            ", mHashtagIds=" + mHashtagIds +
            '}';
    }
}
