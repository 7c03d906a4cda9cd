/*
 * Carries one coupon's detail as plain fields and moves it between Android components through
 * Parcel. writeToParcel flattens every field in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must stay in step. The nested
 * product list is handed to CouponProductData, which is flattened the same way. Several int fields
 * double as flags, and the boolean accessors treat only 1 as true. Setters store values as given,
 * except setExpirationDate, which checks its input first.
 */
package jp.co.dratara.basefw.data.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CouponDetailData implements Parcelable {

    private long mId = 0L;
    private String mCouponId = "";
    private String mTitle = "";
    private String mDescription = "";
    private int mType = 0;
    private int mCategoryId = 0;
    /**
     * mHasContents, mIsUsed, mIsNew, mHasAndCondition and mIsFavorite are int flags. The boolean
     * setters write 1 or 0, but the int setters store any value, and the is/has methods count only
     * 1 as true, so a stored 2 reads as false.
     */
    private int mHasContents = 0;
    private int mUseLimit = 0;
    private int mQuantityLimit = 0;
    private int mIsUsed = 0;
    private String mUseDate = "";
    private String mPoint = "";
    /**
     * Setters replace these lists with the caller's own instance, and getters hand out that same
     * instance, so a change made through either reference shows up here and in any later parcel.
     */
    private List<String> mImage = new ArrayList<>();
    private List<String> mImagePath = new ArrayList<>();
    private int mImageHeight = 0;
    private int mImageWidth = 0;
    private int mIsNew = 0;
    private String mDatetimeStart = "";
    private String mDatetimeEnd = "";
    private String mUseDateStart = "";
    private String mUseDateEnd = "";
    private String mPeriodStart = "";
    private String mPeriodEnd = "";
    private int mLeftDays = 0;
    private int mUseLeftDays = 0;
    private int mLogic = 0;
    private String mTag = "";
    private String mTagStyle = "";
    private String mHowToUse = "";
    private int mHasAndCondition = 0;
    private int mIsFavorite = 0;
    private String mCondition = "";
    private String mCaution = "";
    private int mShowDispProductNames = 0;
    private String mDispProductNames = "";
    private String mExcludedProductNames = "";
    private String mBarcodeNo = "";
    /**
     * Starts at "0" rather than "", the same value setExpirationDate falls back to, so an
     * untouched object and one given bad input read the same.
     */
    private String mExpirationDate = "0";
    private String mShopCode = "";
    private String mShopName = "";
    /**
     * Each element is flattened by CouponProductData.writeToParcel through writeTypedList and
     * rebuilt with CouponProductData.CREATOR on read.
     */
    private List<CouponProductData> mProductList = new ArrayList<>();

    /**
     * Returns 0 because no field is a file descriptor or another object that needs special
     * marshalling flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mCouponId);
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeInt(mType);
        dest.writeInt(mCategoryId);
        dest.writeInt(mHasContents);
        dest.writeInt(mUseLimit);
        dest.writeInt(mQuantityLimit);
        dest.writeInt(mIsUsed);
        dest.writeString(mUseDate);
        dest.writeString(mPoint);
        // writeStringList pairs with createStringArrayList on the read side. The list goes out as
        // a length followed by its strings and is read back into a new ArrayList.
        dest.writeStringList(mImage);
        dest.writeStringList(mImagePath);
        dest.writeInt(mImageHeight);
        dest.writeInt(mImageWidth);
        dest.writeInt(mIsNew);
        dest.writeString(mDatetimeStart);
        dest.writeString(mDatetimeEnd);
        dest.writeString(mUseDateStart);
        dest.writeString(mUseDateEnd);
        dest.writeString(mPeriodStart);
        dest.writeString(mPeriodEnd);
        dest.writeInt(mLeftDays);
        dest.writeInt(mUseLeftDays);
        dest.writeInt(mLogic);
        dest.writeString(mTag);
        dest.writeString(mTagStyle);
        dest.writeString(mHowToUse);
        dest.writeInt(mHasAndCondition);
        dest.writeInt(mIsFavorite);
        dest.writeString(mCondition);
        dest.writeString(mCaution);
        dest.writeInt(mShowDispProductNames);
        dest.writeString(mDispProductNames);
        dest.writeString(mExcludedProductNames);
        dest.writeString(mBarcodeNo);
        dest.writeString(mExpirationDate);
        dest.writeString(mShopCode);
        dest.writeString(mShopName);
        dest.writeTypedList(mProductList);
    }

    /**
     * Leaves every field at its declared default, ready for the setters.
     */
    public CouponDetailData() {
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Fields are read by position
     * and the setters are not run, so mExpirationDate is taken as written, without the numeric
     * check.
     */
    protected CouponDetailData(Parcel in) {
        mId = in.readLong();
        mCouponId = in.readString();
        mTitle = in.readString();
        mDescription = in.readString();
        mType = in.readInt();
        mCategoryId = in.readInt();
        mHasContents = in.readInt();
        mUseLimit = in.readInt();
        mQuantityLimit = in.readInt();
        mIsUsed = in.readInt();
        mUseDate = in.readString();
        mPoint = in.readString();
        // createStringArrayList allocates a fresh list, so the rebuilt object never shares list
        // instances with the one that was written.
        mImage = in.createStringArrayList();
        mImagePath = in.createStringArrayList();
        mImageHeight = in.readInt();
        mImageWidth = in.readInt();
        mIsNew = in.readInt();
        mDatetimeStart = in.readString();
        mDatetimeEnd = in.readString();
        mUseDateStart = in.readString();
        mUseDateEnd = in.readString();
        mPeriodStart = in.readString();
        mPeriodEnd = in.readString();
        mLeftDays = in.readInt();
        mUseLeftDays = in.readInt();
        mLogic = in.readInt();
        mTag = in.readString();
        mTagStyle = in.readString();
        mHowToUse = in.readString();
        mHasAndCondition = in.readInt();
        mIsFavorite = in.readInt();
        mCondition = in.readString();
        mCaution = in.readString();
        mShowDispProductNames = in.readInt();
        mDispProductNames = in.readString();
        mExcludedProductNames = in.readString();
        mBarcodeNo = in.readString();
        mExpirationDate = in.readString();
        mShopCode = in.readString();
        mShopName = in.readString();
        // Reads the nested list with the element CREATOR. An empty list written on the other side
        // comes back as a new empty ArrayList.
        mProductList = in.createTypedArrayList(CouponProductData.CREATOR);
    }

    /**
     * Android looks up this public static field by name to unparcel the class, for example when an
     * instance is passed in an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<CouponDetailData> CREATOR = new Parcelable.Creator<CouponDetailData>() {
        @Override
        public CouponDetailData createFromParcel(Parcel source) {
            return new CouponDetailData(source);
        }

        @Override
        public CouponDetailData[] newArray(int size) {
            return new CouponDetailData[size];
        }
    };

    /**
     * Setters store the argument without checks, null included; setExpirationDate is the only one
     * that validates.
     */
    public void setCouponId(String mCouponId) {
        this.mCouponId = mCouponId;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setCategoryId(int mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    public void setHasContents(int mHasContents) {
        this.mHasContents = mHasContents;
    }

    public void setUseLimit(int mUseLimit) {
        this.mUseLimit = mUseLimit;
    }

    public void setQuantityLimit(int mQuantityLimit) {
        this.mQuantityLimit = mQuantityLimit;
    }

    public void setIsUsed(int mIsUsed) {
        this.mIsUsed = mIsUsed;
    }

    public void setUseDate(String mUseDate) {
        this.mUseDate = mUseDate;
    }

    public void setPoint(String mPoint) {
        this.mPoint = mPoint;
    }

    /**
     * Keeps the given list itself. Passing null makes getImage return null and makes writeToParcel
     * write a null list.
     */
    public void setImage(List<String> mImage) {
        this.mImage = mImage;
    }

    public void setImagePath(List<String> mImagePath) {
        this.mImagePath = mImagePath;
    }

    public void setImageHeight(int mImageHeight) {
        this.mImageHeight = mImageHeight;
    }

    public void setImageWidth(int mImageWidth) {
        this.mImageWidth = mImageWidth;
    }

    public void setIsNew(int mIsNew) {
        this.mIsNew = mIsNew;
    }

    public void setDatetimeStart(String mDatetimeStart) {
        this.mDatetimeStart = mDatetimeStart;
    }

    public void setDatetimeEnd(String mDatetimeEnd) {
        this.mDatetimeEnd = mDatetimeEnd;
    }

    public void setUseDateStart(String mUseDateStart) {
        this.mUseDateStart = mUseDateStart;
    }

    public void setUseDateEnd(String mUseDateEnd) {
        this.mUseDateEnd = mUseDateEnd;
    }

    public void setPeriodStart(String mPeriodStart) {
        this.mPeriodStart = mPeriodStart;
    }

    public void setPeriodEnd(String mPeriodEnd) {
        this.mPeriodEnd = mPeriodEnd;
    }

    public void setLeftDays(int mLeftDays) {
        this.mLeftDays = mLeftDays;
    }

    public void setUseLeftDays(int mUseLeftDays) {
        this.mUseLeftDays = mUseLeftDays;
    }

    public void setLogic(int mLogic) {
        this.mLogic = mLogic;
    }

    public void setTag(String mTag) {
        this.mTag = mTag;
    }

    public void setTagStyle(String mTagStyle) {
        this.mTagStyle = mTagStyle;
    }

    public void setHowToUse(String mHowToUse) {
        this.mHowToUse = mHowToUse;
    }

    public void setHasAndCondition(int mHasAndCondition) {
        this.mHasAndCondition = mHasAndCondition;
    }

    /**
     * A null here is written as a null list and read back as null rather than as an empty list.
     */
    public void setProductList(List<CouponProductData> mProductList) {
        this.mProductList = mProductList;
    }

    public void setIsFavorite(int mIsFavorite) {
        this.mIsFavorite = mIsFavorite;
    }

    public void setCondition(String mCondition) {
        this.mCondition = mCondition;
    }

    public void setCaution(String mCaution) {
        this.mCaution = mCaution;
    }

    public void setShowDispProductNames(int mShowDispProductNames) {
        this.mShowDispProductNames = mShowDispProductNames;
    }

    public void setDispProductNames(String mDispProductNames) {
        this.mDispProductNames = mDispProductNames;
    }

    public void setExcludedProductNames(String mExcludedProductNames) {
        this.mExcludedProductNames = mExcludedProductNames;
    }

    public void setBarcodeNo(String mBarcodeNo) {
        this.mBarcodeNo = mBarcodeNo;
    }

    /**
     * "12345" and "-3" are stored unchanged. "abc", " 5" with a leading space, a number beyond the
     * long range, and null all make Long.parseLong throw NumberFormatException, and each of them
     * is stored as "0". The parsed number is thrown away; only the string is kept.
     */
    public void setExpirationDate(String mExpirationDate) {
        // Values that are not numeric fall back to "0"
        try {
            Long.parseLong(mExpirationDate);
        } catch (NumberFormatException e) {
            mExpirationDate = "0";
        }
        this.mExpirationDate = mExpirationDate;
    }

    public void setShopCode(String mShopCode) {
        this.mShopCode = mShopCode;
    }

    public void setShopName(String mShopName) {
        this.mShopName = mShopName;
    }

    public long getId() {
        return mId;
    }

    // The given value is ignored; the id is not changed
    public void setId(long mId) {
    }

    public String getCouponId() {
        return mCouponId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getType() {
        return mType;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public int getHasContents() {
        return mHasContents;
    }

    public int getUseLimit() {
        return mUseLimit;
    }

    public int getQuantityLimit() {
        return mQuantityLimit;
    }

    public int getIsUsed() {
        return mIsUsed;
    }

    public String getUseDate() {
        return mUseDate;
    }

    public String getPoint() {
        return mPoint;
    }

    public List<String> getImage() {
        return mImage;
    }

    public List<String> getImagePath() {
        return mImagePath;
    }

    public int getImageHeight() {
        return mImageHeight;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public int getIsNew() {
        return mIsNew;
    }

    public String getDatetimeStart() {
        return mDatetimeStart;
    }

    public String getDatetimeEnd() {
        return mDatetimeEnd;
    }

    public String getUseDateStart() {
        return mUseDateStart;
    }

    public String getUseDateEnd() {
        return mUseDateEnd;
    }

    public String getPeriodStart() {
        return mPeriodStart;
    }

    public String getPeriodEnd() {
        return mPeriodEnd;
    }

    public int getLeftDays() {
        return mLeftDays;
    }

    public int getUseLeftDays() {
        return mUseLeftDays;
    }

    public int getLogic() {
        return mLogic;
    }

    public String getTag() {
        return mTag;
    }

    public String getTagStyle() {
        return mTagStyle;
    }

    public String getHowToUse() {
        return mHowToUse;
    }

    public int getHasAndCondition() {
        return mHasAndCondition;
    }

    public List<CouponProductData> getProductList() {
        return mProductList;
    }

    public int getIsFavorite() {
        return mIsFavorite;
    }

    public String getCondition() {
        return mCondition;
    }

    public String getCaution() {
        return mCaution;
    }

    public int getShowDispProductNames() {
        return mShowDispProductNames;
    }

    public String getDispProductNames() {
        return mDispProductNames;
    }

    public String getExcludedProductNames() {
        return mExcludedProductNames;
    }

    public String getBarcodeNo() {
        return mBarcodeNo;
    }

    public String getExpirationDate() {
        return mExpirationDate;
    }

    public String getShopCode() {
        return mShopCode;
    }

    public String getShopName() {
        return mShopName;
    }

    /**
     * The compiler picks this overload for boolean arguments and the int overload for int
     * arguments. This one can only store 1 or 0.
     */
    public void setIsUsed(boolean isUsed) {
        mIsUsed = isUsed ? 1 : 0;
    }

    public void setHasAndCondition(boolean hasAndCondition) {
        mHasAndCondition = hasAndCondition ? 1 : 0;
    }

    public void setIsNew(boolean isNew) {
        mIsNew = isNew ? 1 : 0;
    }

    public void setHasContents(boolean hasContents) {
        mHasContents = hasContents ? 1 : 0;
    }

    /**
     * Compares with 1 exactly, so 0, negative values and values above 1 all give false.
     */
    public boolean isUsed() {
        return (mIsUsed == 1);
    }

    public boolean hasContents() {
        return (mHasContents == 1);
    }

    public boolean isNew() {
        return (mIsNew == 1);
    }

    public boolean hasAndCondition() {
        return (mHasAndCondition == 1);
    }

    /**
     * No boolean setter exists for this flag. Apart from a parcel read, only setIsFavorite(1)
     * makes it true.
     */
    public boolean isFavorite() {
        return (mIsFavorite == 1);
    }

    @Override
    public String toString() {
        // Builds a debug string by concatenation. String fields appear in single quotes and lists
        // use their own toString, so each product prints through CouponProductData.toString. Null
        // values print as null.
        return "CouponDetailData{" +
                "mId=" + mId +
                ", mCouponId='" + mCouponId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mType=" + mType +
                ", mCategoryId=" + mCategoryId +
                ", mHasContents=" + mHasContents +
                ", mUseLimit=" + mUseLimit +
                ", mQuantityLimit=" + mQuantityLimit +
                ", mIsUsed=" + mIsUsed +
                ", mUseDate='" + mUseDate + '\'' +
                ", mPoint='" + mPoint + '\'' +
                ", mImage=" + mImage +
                ", mImagePath=" + mImagePath +
                ", mImageHeight=" + mImageHeight +
                ", mImageWidth=" + mImageWidth +
                ", mIsNew=" + mIsNew +
                ", mDatetimeStart='" + mDatetimeStart + '\'' +
                ", mDatetimeEnd='" + mDatetimeEnd + '\'' +
                ", mUseDateStart='" + mUseDateStart + '\'' +
                ", mUseDateEnd='" + mUseDateEnd + '\'' +
                ", mPeriodStart='" + mPeriodStart + '\'' +
                ", mPeriodEnd='" + mPeriodEnd + '\'' +
                ", mLeftDays=" + mLeftDays +
                ", mUseLeftDays=" + mUseLeftDays +
                ", mLogic=" + mLogic +
                ", mTag='" + mTag + '\'' +
                ", mTagStyle='" + mTagStyle + '\'' +
                ", mHowToUse='" + mHowToUse + '\'' +
                ", mHasAndCondition=" + mHasAndCondition +
                ", mIsFavorite=" + mIsFavorite +
                ", mCondition='" + mCondition + '\'' +
                ", mCaution='" + mCaution + '\'' +
                ", mDispProductNames='" + mDispProductNames + '\'' +
                ", mExcludedProductNames='" + mExcludedProductNames + '\'' +
                ", mBarcodeNo='" + mBarcodeNo + '\'' +
                ", mExpirationDate='" + mExpirationDate + '\'' +
                ", mShopCode='" + mShopCode + '\'' +
                ", mShopName='" + mShopName + '\'' +
                ", mProductList=" + mProductList +
                '}';
    }
}
