/*
 * Collects a campaign's application figures for a news detail and moves them between components as
 * a Parcelable: unit counts, stamp and rally progress, purchase counts and amounts, a list of
 * per-course unit requirements, and the stamp counting period and fixed date. writeToParcel emits
 * the fourteen fields in a fixed order. The parcel constructor reads them back in that same order
 * with matching int, long, typed-list and string calls, so the two must always be edited together.
 * The course list is written and rebuilt through NewsDetailCampaignApplyInfoCourseData.CREATOR.
 * Setters and getters store and hand out values as given, with no checks.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailCampaignApplyInfoData implements Parcelable {
    /** 申込可能単位数 */
    private int mUnit;
    /** スタンプ数 */
    private int mStampCount;
    /** ラリー進行数 */
    private int mRallyCount;
    /** 対象額以上の購入回数 */
    private int mPurchaseNumber;
    /** 購入金額 */
    private long mPurchaseAmount;
    /** 必須金額 */
    private long mMustAmount;
    /** 購入回数（閾値以下） */
    private int mPurchaseNumberShort;
    /** 購入金額（閾値以下） */
    private int mPurchaseAmountShort;
    /** 必須金額（閾値以下） */
    private long mMustAmountShort;
    /** 保留単位数 */
    private int mRetainedUnit;
    /** コース必要単位 */
    private List<NewsDetailCampaignApplyInfoCourseData> mCourseList;
    /** スタンプ数の算出対象期間開始日 */
    private String mCountPeriodStart;
    /** スタンプ数の算出対象期間終了日 */
    private String mCountPeriodEnd;
    /** スタンプ数の確定日 */
    private String mCountDate;

    /**
     * Every number starts at 0, the list starts empty but not null, and the three date strings
     * start empty, so a fresh instance can be parcelled or printed without null checks.
     */
    public NewsDetailCampaignApplyInfoData(){
        mUnit = 0;
        mStampCount = 0;
        mRallyCount = 0;
        mPurchaseNumber = 0;
        mPurchaseAmount = 0;
        mMustAmount = 0;
        mPurchaseNumberShort = 0;
        mPurchaseAmountShort = 0;
        mMustAmountShort = 0;
        mRetainedUnit = 0;
        // Uses a new ArrayList rather than null, so callers can add courses straight after
        // construction. getCourseList returns a non-null list until setCourseList replaces it.
        mCourseList = new ArrayList<>();
        mCountPeriodStart = "";
        mCountPeriodEnd = "";
        mCountDate = "";
    }

    protected NewsDetailCampaignApplyInfoData(Parcel in) {
        mUnit = in.readInt();
        mStampCount = in.readInt();
        mRallyCount = in.readInt();
        mPurchaseNumber = in.readInt();
        // Amounts use readLong while counts use readInt. Each call must match the write method for
        // the same field in writeToParcel, or every later field is read from the wrong offset.
        mPurchaseAmount = in.readLong();
        mMustAmount = in.readLong();
        mPurchaseNumberShort = in.readInt();
        // mPurchaseAmountShort is an int, unlike the other amounts, so it is read with readInt to
        // match writeInt in writeToParcel.
        mPurchaseAmountShort = in.readInt();
        mMustAmountShort = in.readLong();
        mRetainedUnit = in.readInt();
        // Rebuilds the course list element by element with the course CREATOR; a null list written
        // by writeTypedList comes back as null, not as an empty list.
        mCourseList = in.createTypedArrayList(NewsDetailCampaignApplyInfoCourseData.CREATOR);
        mCountPeriodStart = in.readString();
        mCountPeriodEnd = in.readString();
        // This is the last of the fourteen reads; a field added later must go at the same position
        // here and in writeToParcel.
        mCountDate = in.readString();
    }

    public static final Creator<NewsDetailCampaignApplyInfoData> CREATOR = new Creator<NewsDetailCampaignApplyInfoData>() {
        @Override
        public NewsDetailCampaignApplyInfoData createFromParcel(Parcel in) {
            return new NewsDetailCampaignApplyInfoData(in);
        }

        @Override
        public NewsDetailCampaignApplyInfoData[] newArray(int size) {
            return new NewsDetailCampaignApplyInfoData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mUnit);
        dest.writeInt(mStampCount);
        dest.writeInt(mRallyCount);
        dest.writeInt(mPurchaseNumber);
        dest.writeLong(mPurchaseAmount);
        dest.writeLong(mMustAmount);
        dest.writeInt(mPurchaseNumberShort);
        dest.writeInt(mPurchaseAmountShort);
        dest.writeLong(mMustAmountShort);
        dest.writeInt(mRetainedUnit);
        // Writes the list size and then each course through its own writeToParcel, which the
        // constructor reverses with createTypedArrayList.
        dest.writeTypedList(mCourseList);
        dest.writeString(mCountPeriodStart);
        dest.writeString(mCountPeriodEnd);
        dest.writeString(mCountDate);
    }

    /**
     * 申込可能単位数
     * @param mUnit 申込可能単位数
     */
    public void setUnit(int mUnit) {
        this.mUnit = mUnit;
    }

    /**
     * スタンプ数
     * @param mStampCount スタンプ数
     */
    public void setStampCount(int mStampCount) {
        this.mStampCount = mStampCount;
    }

    /**
     * ラリー進行数
     * @param mRallyCount ラリー進行数
     */
    public void setRallyCount(int mRallyCount) {
        this.mRallyCount = mRallyCount;
    }

    /**
     * 対象額以上の購入回数
     * @param mPurchaseNumber 対象額以上の購入回数
     */
    public void setPurchaseNumber(int mPurchaseNumber) {
        this.mPurchaseNumber = mPurchaseNumber;
    }

    /**
     * 購入金額
     * @param mPurchaseAmount 購入金額
     */
    public void setPurchaseAmount(long mPurchaseAmount) {
        this.mPurchaseAmount = mPurchaseAmount;
    }

    /**
     * 必須金額
     * @param mMustAmount 必須金額
     */
    public void setMustAmount(long mMustAmount) {
        this.mMustAmount = mMustAmount;
    }

    /**
     * 購入回数（閾値以下）
     * @param mPurchaseNumberShort 購入回数（閾値以下）
     */
    public void setPurchaseNumberShort(int mPurchaseNumberShort) {
        this.mPurchaseNumberShort = mPurchaseNumberShort;
    }

    /**
     * 購入金額（閾値以下）
     * @param mPurchaseAmountShort 購入金額（閾値以下）
     */
    public void setPurchaseAmountShort(int mPurchaseAmountShort) {
        // Takes an int, unlike setPurchaseAmount and setMustAmountShort, which take long, so a
        // long value needs an explicit cast to be passed here.
        this.mPurchaseAmountShort = mPurchaseAmountShort;
    }

    /**
     * 必須金額（閾値以下）
     * @param mMustAmountShort 必須金額（閾値以下）
     */
    public void setMustAmountShort(long mMustAmountShort) {
        this.mMustAmountShort = mMustAmountShort;
    }

    /**
     * 保留単位数
     * @param mRetainedUnit 保留単位数
     */
    public void setRetainedUnit(int mRetainedUnit) {
        this.mRetainedUnit = mRetainedUnit;
    }

    /**
     * コース必要単位
     * @param mCourseList コース必要単位
     */
    public void setCourseList(List<NewsDetailCampaignApplyInfoCourseData> mCourseList) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show up here
        // and in anything parcelled afterwards.
        this.mCourseList = mCourseList;
    }

    /**
     * スタンプ数の算出対象期間開始日
     * @param mCountPeriodStart スタンプ数の算出対象期間開始日
     */
    public void setCountPeriodStart(String mCountPeriodStart) {
        this.mCountPeriodStart = mCountPeriodStart;
    }

    /**
     * スタンプ数の算出対象期間終了日
     * @param mCountPeriodEnd スタンプ数の算出対象期間終了日
     */
    public void setCountPeriodEnd(String mCountPeriodEnd) {
        this.mCountPeriodEnd = mCountPeriodEnd;
    }

    /**
     * スタンプ数の確定日
     * @param mCountDate スタンプ数の確定日
     */
    public void setCountDate(String mCountDate) {
        this.mCountDate = mCountDate;
    }

    /**
     * 申込可能単位数
     * @return 申込可能単位数
     */
    public int getUnit() {
        return mUnit;
    }

    /**
     * スタンプ数
     * @return スタンプ数
     */
    public int getStampCount() {
        return mStampCount;
    }

    /**
     * ラリー進行数
     * @return ラリー進行数
     */
    public int getRallyCount() {
        return mRallyCount;
    }

    /**
     * 対象額以上の購入回数
     * @return 対象額以上の購入回数
     */
    public int getPurchaseNumber() {
        return mPurchaseNumber;
    }

    /**
     * 購入金額
     * @return 購入金額
     */
    public long getPurchaseAmount() {
        return mPurchaseAmount;
    }

    /**
     * 必須金額
     * @return 必須金額
     */
    public long getMustAmount() {
        return mMustAmount;
    }

    /**
     * 購入回数（閾値以下）
     * @return 購入回数（閾値以下）
     */
    public int getPurchaseNumberShort() {
        return mPurchaseNumberShort;
    }

    /**
     * 購入金額（閾値以下）
     * @return 購入金額（閾値以下）
     */
    public int getPurchaseAmountShort() {
        return mPurchaseAmountShort;
    }

    /**
     * 必須金額（閾値以下）
     * @return 必須金額（閾値以下）
     */
    public long getMustAmountShort() {
        return mMustAmountShort;
    }

    /**
     * 保留単位数
     * @return 保留単位数
     */
    public int getRetainedUnit() {
        return mRetainedUnit;
    }

    /**
     * コース必要単位
     * @return コース必要単位
     */
    public List<NewsDetailCampaignApplyInfoCourseData> getCourseList() {
        // Returns the stored list, not a copy, so edits made by the caller change this object's
        // contents.
        return mCourseList;
    }

    /**
     * スタンプ数の算出対象期間開始日
     * @return スタンプ数の算出対象期間開始日
     */
    public String getCountPeriodStart() {
        return mCountPeriodStart;
    }

    /**
     * スタンプ数の算出対象期間終了日
     * @return スタンプ数の算出対象期間終了日
     */
    public String getCountPeriodEnd() {
        return mCountPeriodEnd;
    }

    /**
     *スタンプ数の確定日
     * @return スタンプ数の確定日
     */
    public String getCountDate() {
        return mCountDate;
    }

    @Override
    public String toString() {
        // The three date strings are quoted, and the course list prints through the list's own
        // toString.
        return "NewsDetailCampaignApplyInfoData{" +
                "mUnit=" + mUnit +
                ", mStampCount=" + mStampCount +
                ", mRallyCount=" + mRallyCount +
                ", mPurchaseNumber=" + mPurchaseNumber +
                ", mPurchaseAmount=" + mPurchaseAmount +
                ", mMustAmount=" + mMustAmount +
                ", mPurchaseNumberShort=" + mPurchaseNumberShort +
                ", mPurchaseAmountShort=" + mPurchaseAmountShort +
                ", mMustAmountShort=" + mMustAmountShort +
                ", mRetainedUnit=" + mRetainedUnit +
                ", mCourseList=" + mCourseList +
                ", mCountPeriodStart='" + mCountPeriodStart + '\'' +
                ", mCountPeriodEnd='" + mCountPeriodEnd + '\'' +
                ", mCountDate='" + mCountDate + '\'' +
                '}';
    }
}
