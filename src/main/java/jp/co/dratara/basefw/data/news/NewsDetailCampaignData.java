/*
 * Holds one campaign attached to a news detail entry as plain mutable fields, filled through
 * setters and read through getters, and carries it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel read and write the same twenty-four values in one fixed
 * order: ints, strings, two typed lists of NewsDetailCampaignProductData and
 * NewsDetailCampaignCourseData, and one nested NewsDetailCampaignApplyInfoData. CREATOR hands that
 * constructor to the platform. A freshly built instance starts with 0, empty strings, empty lists
 * and a new apply-info object, so it holds no null until a setter or a parcel supplies one.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * お知らせ　詳細DBのキャンペーン情報
 */
public class NewsDetailCampaignData implements Parcelable {

    /**
     * キャンペーン種別
     */
    private int mCampaignType = 0;

    /**
     * 利用上限
     */
    private int mUseLimit = 0;

    /**
     * 使用済み
     */
    private int mIsUsed = 0;

    /**
     * 利用日時
     */
    private String mUseDate = "";

    /**
     * 有効期間_開始
     */
    private String mPeriodStart = "";

    /**
     * 有効期間_終了
     */
    private String mPeriodEnd = "";

    /**
     * 有効期限の残日数
     */
    private int mLeftDays = 0;

    /**
     * 有効期限
     */
    private String mDisplayPeriod = "";

    /**
     * 使い方
     */
    private String mHowtouse = "";

    /**
     * 利用条件
     */
    private String mCondition = "";

    /**
     * お問い合わせ先
     */
    private String mInquiry = "";

    /**
     * 注意事項
     */
    private String mCaution = "";

    /**
     * キャンペーン参加規約
     */
    private String mAgreement = "";

    /**
     * 達成条件：必要金額
     */
    private int mMustAmount = 0;

    /**
     * 達成条件：購入対象の商品リスト
     */
    private List<NewsDetailCampaignProductData> mProductList = new ArrayList<>();

    /**
     * コース選択要否
     * 0：不要
     * 1：必要
     */
    private String mCourseSelect = "";

    /**
     * 達成条件：受講対象リスト
     */
    private List<NewsDetailCampaignCourseData> mCourseList = new ArrayList<>();

    /**
     * 商品名表示フラグ
     * 0：非表示
     * 1：表示
     */
    private int mShowDispProductNames = 0;

    /**
     * 達成条件：シート数
     */
    private int mSheetStampCount = 0;

    /**
     * 申し込み情報
     */
    private NewsDetailCampaignApplyInfoData mApplyInfoData = new NewsDetailCampaignApplyInfoData();

    /**
     * 申請受付期間開始日時
     */
    private String mApplicationPeriodStart = "";

    /**
     * 申請受付期間終了日時
     */
    private String mApplicationPeriodEnd = "";

    /**
     * コース選択方法
     */
    private int mCourseSelectWay = 0;

    /**
     * 申し込みの残日数
     */
    private int mApplicationLeftDays = 0;

    // ************************************************************************
    //
    // constructor
    //
    // ************************************************************************

    /**
     * コンストラクタ
     */
    public NewsDetailCampaignData() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Each read must match the
     * matching write in order and type, because a Parcel carries no field names. If one read is
     * shifted, every later field gets the wrong bytes.
     */
    protected NewsDetailCampaignData(Parcel in) {
        mCampaignType = in.readInt();
        mUseLimit = in.readInt();
        mIsUsed = in.readInt();
        // readString gives back null when null was written, so a string field a setter had set to
        // null comes back as null here, not as the empty-string default.
        mUseDate = in.readString();
        mPeriodStart = in.readString();
        mPeriodEnd = in.readString();
        mLeftDays = in.readInt();
        mDisplayPeriod = in.readString();
        mHowtouse = in.readString();
        mCondition = in.readString();
        mInquiry = in.readString();
        mCaution = in.readString();
        mAgreement = in.readString();
        mMustAmount = in.readInt();
        // createTypedArrayList builds a new ArrayList from the written element count and each
        // element's CREATOR. If the writer stored a null list, it returns null instead of an empty
        // list.
        mProductList = in.createTypedArrayList(NewsDetailCampaignProductData.CREATOR);
        mCourseSelect = in.readString();
        mCourseList = in.createTypedArrayList(NewsDetailCampaignCourseData.CREATOR);
        mShowDispProductNames = in.readInt();
        mSheetStampCount = in.readInt();
        // The apply-info class loader lets readParcelable load the class whose name
        // writeParcelable stored ahead of its contents. A null written object comes back as null.
        mApplyInfoData = in.readParcelable(NewsDetailCampaignApplyInfoData.class.getClassLoader());
        mApplicationPeriodStart = in.readString();
        mApplicationPeriodEnd = in.readString();
        mCourseSelectWay = in.readInt();
        mApplicationLeftDays = in.readInt();
    }

    /**
     * Writes every field in the same order the Parcel constructor reads it. A new field must go at
     * the same position in both methods, or all fields after it are read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCampaignType);
        dest.writeInt(mUseLimit);
        dest.writeInt(mIsUsed);
        dest.writeString(mUseDate);
        dest.writeString(mPeriodStart);
        dest.writeString(mPeriodEnd);
        dest.writeInt(mLeftDays);
        dest.writeString(mDisplayPeriod);
        dest.writeString(mHowtouse);
        dest.writeString(mCondition);
        dest.writeString(mInquiry);
        dest.writeString(mCaution);
        dest.writeString(mAgreement);
        dest.writeInt(mMustAmount);
        // writeTypedList writes the element count and then each product through its own
        // writeToParcel. For example, a list of two products puts a count of 2 and two product
        // records in the parcel before mCourseSelect.
        dest.writeTypedList(mProductList);
        dest.writeString(mCourseSelect);
        dest.writeTypedList(mCourseList);
        dest.writeInt(mShowDispProductNames);
        dest.writeInt(mSheetStampCount);
        // writeParcelable stores the class name followed by the apply-info contents, and passes
        // flags on to the nested object.
        dest.writeParcelable(mApplyInfoData, flags);
        dest.writeString(mApplicationPeriodStart);
        dest.writeString(mApplicationPeriodEnd);
        dest.writeInt(mCourseSelectWay);
        dest.writeInt(mApplicationLeftDays);
    }

    @Override
    public int describeContents() {
        // Reports no special content kinds for this object; the value is 0 whatever the nested
        // objects hold.
        return 0;
    }

    /**
     * The platform looks up a static field with this exact name to recreate instances and arrays
     * when it reads a parcel.
     */
    public static final Creator<NewsDetailCampaignData> CREATOR = new Creator<NewsDetailCampaignData>() {
        @Override
        public NewsDetailCampaignData createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order is defined in one place only.
            return new NewsDetailCampaignData(in);
        }

        @Override
        public NewsDetailCampaignData[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the platform to
            // fill.
            return new NewsDetailCampaignData[size];
        }
    };

    // ************************************************************************
    //
    // public method
    //
    // ************************************************************************

    /**
     * キャンペーン種別設定
     * @param campaignType キャンペーン種別
     */
    public void setCampaignType(final int campaignType) {
        // Stored as given with no range check; the meaning of each type value is decided by the
        // callers.
        this.mCampaignType = campaignType;
    }

    /**
     * 利用上限設定
     * @param mUseLimit 利用上限
     */
    public void setUseLimit(final int mUseLimit) {
        this.mUseLimit = mUseLimit;
    }

    /**
     * 使用済み設定
     * @param mIsUsed 使用済み
     */
    public void setIsUsed(final int mIsUsed) {
        // Stored independently of mUseLimit; nothing here ties the used flag to the limit.
        this.mIsUsed = mIsUsed;
    }

    /**
     * 利用日時設定
     * @param mUseDate 利用日時
     */
    public void setUseDate(final String mUseDate) {
        // Kept as the raw string passed in; no date format is parsed or checked.
        this.mUseDate = mUseDate;
    }

    /**
     * 有効期間開始設定
     * @param mPeriodStart 有効期間開始
     */
    public void setPeriodStart(final String mPeriodStart) {
        // Raw string with no parsing, and no check that it comes before mPeriodEnd.
        this.mPeriodStart = mPeriodStart;
    }

    /**
     * 有効期間終了設定
     * @param mPeriodEnd 有効期間終了
     */
    public void setPeriodEnd(final String mPeriodEnd) {
        this.mPeriodEnd = mPeriodEnd;
    }

    /**
     * 有効期限の残日数設定
     * @param leftDays 有効期限の残日数
     */
    public void setLeftDays(final int leftDays) {
        // Stored as given; nothing here computes it from mPeriodEnd, so the caller keeps the two
        // consistent.
        this.mLeftDays = leftDays;
    }

    /**
     * 有効期限設定
     * @param displayPeriod 有効期限
     */
    public void setDisplayPeriod(final String displayPeriod) {
        // Separate from mPeriodStart and mPeriodEnd; no code here builds this text from them.
        this.mDisplayPeriod = displayPeriod;
    }

    /**
     * 使い方設定
     * @param mHowtouse 使い方
     */
    public void setHowtouse(final String mHowtouse) {
        this.mHowtouse = mHowtouse;
    }

    /**
     * 利用条件設定
     * @param mCondition 利用条件
     */
    public void setCondition(final String mCondition) {
        this.mCondition = mCondition;
    }

    /**
     * お問い合わせ先設定
     * @param mInquiry お問い合わせ先
     */
    public void setInquiry(final String mInquiry) {
        this.mInquiry = mInquiry;
    }

    /**
     * 注意事項設定
     * @param mCaution 注意事項
     */
    public void setCaution(final String mCaution) {
        this.mCaution = mCaution;
    }

    /**
     * キャンペーン参加規約設定
     * @param agreement キャンペーン参加規約
     */
    public void setAgreement(final String agreement) {
        this.mAgreement = agreement;
    }

    /**
     * 達成条件：必要金額設定
     * @param mustAmount 達成条件：必要金額
     */
    public void setMustAmount(final int mustAmount) {
        this.mMustAmount = mustAmount;
    }

    /**
     * 達成条件：購入対象の商品リスト設定
     * @param productList 達成条件：購入対象の商品リスト
     */
    public void setProductList(final List<NewsDetailCampaignProductData> productList) {
        // Stores the caller's list reference itself, so later changes to that list show in this
        // object. Passing null replaces the empty default, and writeTypedList then writes a null
        // list that reads back as null.
        this.mProductList = productList;
    }

    /**
     * コース選択要否設定
     * @param courseSelect コース選択要否
     */
    public void setCourseSelect(final String courseSelect) {
        // A String, unlike the int flag mShowDispProductNames, so readers must compare it against
        // string values.
        this.mCourseSelect = courseSelect;
    }

    /**
     * 達成条件：受講対象リスト設定
     * @param courseList 達成条件：受講対象リスト
     */
    public void setCourseList(final List<NewsDetailCampaignCourseData> courseList) {
        // Same reference handling as setProductList: the caller's list is kept as is, and null
        // survives a parcel round trip as null.
        this.mCourseList = courseList;
    }

    /**
     * 商品名表示フラグ
     * @param showDispProductNames 商品名表示フラグ
     */
    public void setShowDispProductNames(final int showDispProductNames) {
        this.mShowDispProductNames = showDispProductNames;
    }

    /**
     * 達成条件：シート数設定
     * @param sheetStampCount 達成条件：シート数
     */
    public void setSheetStampCount(final int sheetStampCount) {
        this.mSheetStampCount = sheetStampCount;
    }

    /**
     * 申し込み情報設定
     * @param mApplyInfoData  申し込み情報
     */
    public void setApplyInfoData(final NewsDetailCampaignApplyInfoData mApplyInfoData) {
        // Stores the given reference. Null replaces the default object, makes getApplyInfoData
        // return null, and is written by writeParcelable as a null entry.
        this.mApplyInfoData = mApplyInfoData;
    }

    /**
     * 申請受付期間開始日時設定
     * @param applicationPeriodStart  申請受付期間開始日時
     */
    public void setApplicationPeriodStart(final String applicationPeriodStart) {
        // Raw string with no parsing, and no check that it comes before mApplicationPeriodEnd.
        this.mApplicationPeriodStart = applicationPeriodStart;
    }

    /**
     * 申請受付期間終了日時設定
     * @param applicationPeriodEnd  申請受付期間終了日時
     */
    public void setApplicationPeriodEnd(final String applicationPeriodEnd) {
        this.mApplicationPeriodEnd = applicationPeriodEnd;
    }

    /**
     * コース選択方法
     * @param courseSelectWay コース選択方法
     */
    public void setCourseSelectWay(final int courseSelectWay) {
        this.mCourseSelectWay = courseSelectWay;
    }

    /**
     * 申し込みの残日数設定
     * @param applicationLeftDays 申し込みの残日数
     */
    public void setApplicationLeftDays(final int applicationLeftDays) {
        // Like mLeftDays, stored as given and not computed from the application period strings.
        this.mApplicationLeftDays = applicationLeftDays;
    }

    /**
     * キャンペーン種別取得
     * @return mCampaignType キャンペーン種別
     */
    public int getCampaignType() {
        return mCampaignType;
    }

    /**
     * 利用上限取得
     * @return mUseLimit 利用上限
     */
    public int getUseLimit() {
        return mUseLimit;
    }

    /**
     * 使用済み取得
     * @return mIsUsed 使用済み
     */
    public int getIsUsed() {
        return mIsUsed;
    }

    /**
     * 利用日時取得
     * @return mUseDate 利用日時
     */
    public String getUseDate() {
        return mUseDate;
    }

    /**
     * 有効期間開始取得
     * @return mPeriodStart 有効期間開始
     */
    public String getPeriodStart() {
        return mPeriodStart;
    }

    /**
     * 有効期間終了取得
     * @return mPeriodEnd 有効期間終了
     */
    public String getPeriodEnd() {
        return mPeriodEnd;
    }

    /**
     * 有効期限の残日数取得
     * @return mLeftDays 有効期限の残日数
     */
    public int getLeftDays() {
        return mLeftDays;
    }

    /**
     * 有効期限取得
     * @return mDisplayPeriod 有効期限
     */
    public String getDisplayPeriod() {
        return mDisplayPeriod;
    }

    /**
     * 使い方取得
     * @return mHowtouse 使い方
     */
    public String getHowtouse() {
        return mHowtouse;
    }

    /**
     * 利用条件取得
     * @return mCondition 利用条件
     */
    public String getCondition() {
        return mCondition;
    }

    /**
     * お問い合わせ先取得
     * @return mInquiry お問い合わせ先
     */
    public String getInquiry() {
        return mInquiry;
    }

    /**
     * 注意事項取得
     * @return mCaution 注意事項
     */
    public String getCaution() {
        return mCaution;
    }

    /**
     * キャンペーン参加規約取得
     * @return mAgreement キャンペーン参加規約
     */
    public String getAgreement() {
        return mAgreement;
    }

    /**
     * 達成条件：必要金額
     * @return mMustAmount 達成条件：必要金額
     */
    public int getMustAmount() {
        return mMustAmount;
    }

    /**
     * 達成条件：購入対象の商品リスト取得
     * @return mProductList 達成条件：購入対象の商品リスト
     */
    public List<NewsDetailCampaignProductData> getProductList() {
        // Returns the live list, not a copy, so adding to it changes this object and what the next
        // writeToParcel writes.
        return mProductList;
    }

    /**
     * コース選択要否取得
     * @return mCourseSelect コース選択要否
     */
    public String getCourseSelect() {
        return mCourseSelect;
    }

    /**
     * 達成条件：受講対象リスト取得
     * @return mCourseList 達成条件：受講対象リスト
     */
    public List<NewsDetailCampaignCourseData> getCourseList() {
        // Live list as well; edits through it change this campaign's course conditions.
        return mCourseList;
    }

    /**
     * 商品名表示フラグ
     * @return mShowDispProductNames  商品名表示フラグ
     */
    public int getShowDispProductNames() {
        return mShowDispProductNames;
    }

    /**
     * 達成条件：シート数取得
     * @return mSheetStampCount 達成条件：シート数
     */
    public int getSheetStampCount() {
        return mSheetStampCount;
    }

    /**
     * 申し込み情報取得
     * @return mApplyInfoData 申し込み情報取得
     */
    public NewsDetailCampaignApplyInfoData getApplyInfoData() {
        // Returns the shared nested object, so edits through it change this campaign's apply info.
        return mApplyInfoData;
    }

    /**
     * 申請受付期間開始日時
     * @return mApplicationPeriodStart 申請受付期間開始日時
     */
    public String getApplicationPeriodStart() {
        return mApplicationPeriodStart;
    }

    /**
     * 申請受付期間終了日時
     * @return mApplicationPeriodEnd 申請受付期間終了日時
     */
    public String getApplicationPeriodEnd() {
        return mApplicationPeriodEnd;
    }

    /**
     * コース選択方法
     * @return mCourseSelectWay コース選択方法
     */
    public int getCourseSelectWay() {
        return mCourseSelectWay;
    }

    /**
     * 申し込みの残日数
     * @return mApplicationLeftDays 申し込みの残日数
     */
    public int getApplicationLeftDays() {
        return mApplicationLeftDays;
    }

    // ************************************************************************
    //
    // override
    //
    // ************************************************************************

    @Override
    public String toString() {
        // Builds a debug string of the fields from mUseLimit onward. String fields are wrapped in
        // single quotes, while the lists and the apply info are rendered by their own toString.
        return "NewsDetailCampaignData{" +
                "mUseLimit=" + mUseLimit +
                ", mIsUsed=" + mIsUsed +
                ", mUseDate='" + mUseDate + '\'' +
                ", mPeriodStart='" + mPeriodStart + '\'' +
                ", mPeriodEnd='" + mPeriodEnd + '\'' +
                ", mLeftDays=" + mLeftDays +
                ", mDisplayPeriod='" + mDisplayPeriod + '\'' +
                ", mHowtouse='" + mHowtouse + '\'' +
                ", mCondition='" + mCondition + '\'' +
                ", mInquiry='" + mInquiry + '\'' +
                ", mCaution='" + mCaution + '\'' +
                ", mAgreement='" + mAgreement + '\'' +
                ", mMustAmount=" + mMustAmount +
                ", mProductList=" + mProductList +
                ", mCourseSelect='" + mCourseSelect + '\'' +
                ", mCourseList=" + mCourseList +
                ", mShowDispProductNames=" + mShowDispProductNames +
                ", mSheetStampCount=" + mSheetStampCount +
                ", mApplyInfoData=" + mApplyInfoData +
                ", mApplicationPeriodStart='" + mApplicationPeriodStart + '\'' +
                ", mApplicationPeriodEnd='" + mApplicationPeriodEnd + '\'' +
                ", mCourseSelectWay=" + mCourseSelectWay +
                ", mApplicationLeftDays=" + mApplicationLeftDays +
                '}';
    }
}
