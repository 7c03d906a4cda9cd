/*
 * Holds one news detail record as a flat set of fields plus nested campaign data, body modules,
 * related items and hashtags, and carries it between Android components as a Parcelable. An
 * instance comes either from the no-argument constructor followed by setters, or from CREATOR,
 * which rebuilds it from a Parcel. A Parcel carries no field names, so writeToParcel and the
 * Parcel constructor must visit the fields in the same order with the same types. Several int
 * flags also have boolean views that treat only the value 1 as true.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * お知らせ詳細のデータ
 */
public class NewsDetailData implements Parcelable {

	// お知らせID
	private long mId;

	// コンテンツID
	private String mContentId;
	// 配信状態区分
	private int mDistributionStatus;
	// タイトル
	private String mTitle;
	// おしらせ画像
	private String mImage;
	// お知らせ画像ステータス（3 のときキャッシュ済み）
	private int mImageStatus;
	// おしらせ画像パス
	private String mImagePath;
	// おしらせ画像高さ
	private int mImageHeight;
	// おしらせ画像幅
	private int mImageWidth;

	// 開始日時
	private String mDatetimeStart;
	// 終了日時
	private String mDatetimeEnd;
	// NEWずみフラグ
	private int mIsNew;
	// まいキンフラグ
	private int mIsFavorite;
	// 既読フラグ
	private int mIsRead;
	// おしらせタグID
	private String mTagId;
	// おしらせタグ
	private String mTag;
	// おしらせタグスタイル
	private String mTagStyle;
	// おしらせタグフォント
	private String mTagFont;
	// 配信元店舗コード
	private String mFromShopCode;
	// 配信元店舗名
	private String mFromShopName;

	// キャンペーンボタン表示フラグ
	private int mIsShowCampaignButton;
	// キャンペーン種別
	private int mCampaignType;
	// キャンペーン情報
	private NewsDetailCampaignData mCampaignData;

	// クーポンコンテンツID
	private String mCouponId;
	// タイトル
	private String mCouponTitle;
	// 開始日時
	private String mCouponPeriodStart;
	// 終了日時
	private String mCouponPeriodEnd;

	// 動画を保持しているかのフラグ
	private int mHasMovie;
	// 動画のURL
	private String mMovieUrl;
    // フル動画のURL
    private String mFullMovieUrl;
	// 動画ID
	private String mMovieDataId;
	// 動画種別
	private String mMovieType;

	// 作成した店舗コード
	private String mShopCode;
	// 作成した店舗名
	private String mShopName;
	// 最終編集日時
	private String mModified;

	// お知らせ本文CTの表示数
	private int mModuleCount;
	// お知らせ本文に関連するお知らせCTの表示数
	private int mRelatedCount;

	// お知らせ本文CT
	private List<NewsDetailModuleData> mModuleDataList;
	// お知らせ本文に関連するお知らせCT
	private List<NewsDetailRelatedData> mRelatedDataList;

	// 高優先フラグ
	private int mIsHighPriority;

	// ハッシュタグリスト
	private List<NewsHashtagData> mHashtagDataList;

	// 共有ボタン押下時の遷移先URL
	private String mShareUrl;
	// 配信区分
	private int mDistributionType;

	// 回答済みフラグ
	private int mIsAnswered;


	/**
	 * Every string starts as an empty string and every list as an empty ArrayList, so getters
	 * return non-null values before any setter runs. mCampaignData gets a fresh empty object, so
	 * it stays non-null until setCampaignData replaces it. mImageStatus starts at 1 rather than 0,
	 * so isCached returns false until the status is set to 3.
	 */
	public NewsDetailData() {
		mId = 0;
		mContentId = "";
		mDistributionStatus = 0;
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
		mIsRead = 0;
		mTagId = "";
		mTag = "";
		mTagStyle = "";
		mTagFont = "";
		mFromShopCode = "";
		mFromShopName = "";
		mIsShowCampaignButton = 0;
		mCampaignType = 0;
		mCampaignData = new NewsDetailCampaignData();
		mCouponId = "";
		mCouponTitle = "";
		mCouponPeriodStart = "";
		mCouponPeriodEnd = "";
		mHasMovie = 0;
		mMovieUrl = "";
        mFullMovieUrl = "";
		mMovieDataId = "";
		mMovieType = "";
		mShopCode = "";
		mShopName = "";
		mModified = "";
		mModuleCount = 0;
		mRelatedCount = 0;
		mModuleDataList = new ArrayList<NewsDetailModuleData>();
		mRelatedDataList = new ArrayList<NewsDetailRelatedData>();
		mIsHighPriority = 0;
		mHashtagDataList = new ArrayList<NewsHashtagData>();
		mShareUrl = "";
		mDistributionType = 0;
		mIsAnswered = 0;
	}

	/**
	 * Reads the fields back in exactly the order writeToParcel wrote them. Adding, removing or
	 * reordering a field on one side alone shifts every later read, which gives wrong values or a
	 * failed read. A string written as null comes back as null here, not as the empty default of
	 * the other constructor.
	 */
	protected NewsDetailData(Parcel in) {
		mId = in.readLong();
		mContentId = in.readString();
		mDistributionStatus = in.readInt();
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
		mIsRead = in.readInt();
		mTagId = in.readString();
		mTag = in.readString();
		mTagStyle = in.readString();
		mTagFont = in.readString();
		mFromShopCode = in.readString();
		mFromShopName = in.readString();
		mIsShowCampaignButton = in.readInt();
		mCampaignType = in.readInt();
		// The class loader of NewsDetailCampaignData is passed so the nested object's class can be
		// resolved when it is rebuilt from the class name stored with it.
		mCampaignData = in.readParcelable(NewsDetailCampaignData.class.getClassLoader());
		mCouponId = in.readString();
		mCouponTitle = in.readString();
		mCouponPeriodStart = in.readString();
		mCouponPeriodEnd = in.readString();
		mHasMovie = in.readInt();
		mMovieUrl = in.readString();
        mFullMovieUrl = in.readString();
		mMovieDataId = in.readString();
		mMovieType = in.readString();
		mShopCode = in.readString();
		mShopName = in.readString();
		mModified = in.readString();
		mModuleCount = in.readInt();
		mRelatedCount = in.readInt();
		// createTypedArrayList builds each element through that type's CREATOR. A list written as
		// null by writeTypedList comes back as null rather than as an empty list.
		mModuleDataList = in.createTypedArrayList(NewsDetailModuleData.CREATOR);
		mRelatedDataList = in.createTypedArrayList(NewsDetailRelatedData.CREATOR);
		mIsHighPriority = in.readInt();
        mHashtagDataList = in.createTypedArrayList(NewsHashtagData.CREATOR);
		mShareUrl = in.readString();
		mDistributionType = in.readInt();
		// mIsAnswered is read last here and written last in writeToParcel. A new field added at
		// the end of both methods leaves the existing order intact.
		mIsAnswered = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The ID goes out as a long, flags and counts as int, and text as String. The counts are
		// written separately from the lists, and nothing checks the two against each other.
		dest.writeLong(mId);
		dest.writeString(mContentId);
		dest.writeInt(mDistributionStatus);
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
		dest.writeInt(mIsRead);
		dest.writeString(mTagId);
		dest.writeString(mTag);
		dest.writeString(mTagStyle);
		dest.writeString(mTagFont);
		dest.writeString(mFromShopCode);
		dest.writeString(mFromShopName);
		dest.writeInt(mIsShowCampaignButton);
		dest.writeInt(mCampaignType);
		// writeParcelable stores the class name ahead of the contents, which readParcelable needs,
		// and passes flags on to the nested object.
		dest.writeParcelable(mCampaignData, flags);
		dest.writeString(mCouponId);
		dest.writeString(mCouponTitle);
		dest.writeString(mCouponPeriodStart);
		dest.writeString(mCouponPeriodEnd);
		dest.writeInt(mHasMovie);
		dest.writeString(mMovieUrl);
        dest.writeString(mFullMovieUrl);
		dest.writeString(mMovieDataId);
		dest.writeString(mMovieType);
		dest.writeString(mShopCode);
		dest.writeString(mShopName);
		dest.writeString(mModified);
		dest.writeInt(mModuleCount);
		dest.writeInt(mRelatedCount);
		// Each typed list is written as its length followed by its elements, so a list of three
		// modules costs one int plus three module records.
		dest.writeTypedList(mModuleDataList);
		dest.writeTypedList(mRelatedDataList);
		dest.writeInt(mIsHighPriority);
		dest.writeTypedList(mHashtagDataList);
		dest.writeString(mShareUrl);
		dest.writeInt(mDistributionType);
		dest.writeInt(mIsAnswered);
	}

	/**
	 * Android looks up this static field by name to rebuild instances from a Parcel. newArray only
	 * allocates an array whose slots are all null.
	 */
	public static final Creator<NewsDetailData> CREATOR = new Creator<NewsDetailData>() {
		@Override
		public NewsDetailData createFromParcel(Parcel in) {
			// Delegates to the Parcel constructor, which reads exactly the values writeToParcel
			// wrote for one instance.
			return new NewsDetailData(in);
		}

		@Override
		public NewsDetailData[] newArray(int size) {
			return new NewsDetailData[size];
		}
	};

	/**
	 * The setters store the given value or reference as is, with no null check or copy. A null set
	 * here reaches writeToParcel and comes back as null.
	 */
	public void setId(long id) {
		this.mId = id;
	}

	public void setContentId(String contentId) {
		this.mContentId = contentId;
	}

	public void setDistributionStatus(int distributionStatus) {
		this.mDistributionStatus = distributionStatus;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public void setImage(String image) {
		this.mImage = image;
	}

	/**
	 * Only the value 3 counts as cached in isCached; any other value is stored without checking.
	 */
	public void setImageStatus(int imageStatus) {
		this.mImageStatus = imageStatus;
	}

	public void setImagePath(String imagePath) {
		this.mImagePath = imagePath;
	}

	public void setImageHeight(int imageHeight) {
		this.mImageHeight = imageHeight;
	}

	public void setImageWidth(int imageWidth) {
		this.mImageWidth = imageWidth;
	}

	public void setDatetimeStart(String datetimeStart) {
		this.mDatetimeStart = datetimeStart;
	}

	public void setDatetimeEnd(String datetimeEnd) {
		this.mDatetimeEnd = datetimeEnd;
	}

	/**
	 * This int overload stores any number, but isNew reports true only for exactly 1, so
	 * setIsNew(2) reads back as false.
	 */
	public void setIsNew(int isNew) {
		this.mIsNew = isNew;
	}

	public void setIsFavorite(int isFavorite) {
		this.mIsFavorite = isFavorite;
	}

	public void setIsRead(int isRead) {
		this.mIsRead = isRead;
	}

	public void setTagId(String tagId) {
		this.mTagId = tagId;
	}

	public void setTag(String tag) {
		this.mTag = tag;
	}

	public void setTagStyle(String tagStyle) {
		this.mTagStyle = tagStyle;
	}

	public void setTagFont(String tagFont) {
		this.mTagFont = tagFont;
	}

	public void setFromShopCode(String fromShopCode) {
		this.mFromShopCode = fromShopCode;
	}

	public void setFromShopName(String fromShopName) {
		this.mFromShopName = fromShopName;
	}

	public void setIsShowCampaignButton(int isShowCampaignButton) {
		this.mIsShowCampaignButton = isShowCampaignButton;
	}

	public void setCampaignType(int campaignType) {
		this.mCampaignType = campaignType;
	}

	public void setCampaignData(NewsDetailCampaignData campaignData) {
		this.mCampaignData = campaignData;
	}

	public void setCouponId(String couponId) {
		this.mCouponId = couponId;
	}

	public void setCouponTitle(String couponTitle) {
		this.mCouponTitle = couponTitle;
	}

	public void setCouponPeriodStart(String couponPeriodStart) {
		this.mCouponPeriodStart = couponPeriodStart;
	}

	public void setCouponPeriodEnd(String couponPeriodEnd) {
		this.mCouponPeriodEnd = couponPeriodEnd;
	}

	public void setHasMovie(int hasMovie) {
		this.mHasMovie = hasMovie;
	}

	public void setMovieUrl(String movieUrl) {
		this.mMovieUrl = movieUrl;
	}

    public void setFullMovieUrl(String url) {
        this.mFullMovieUrl = url;
    }

	public void setMovieDataId(String movieDataId) {
		this.mMovieDataId = movieDataId;
	}

	public void setMovieType(String movieType) {
		this.mMovieType = movieType;
	}

	public void setShopCode(String shopCode) {
		this.mShopCode = shopCode;
	}

	public void setShopName(String shopName) {
		this.mShopName = shopName;
	}

	public void setModified(String modified) {
		this.mModified = modified;
	}

	/**
	 * The count is stored separately from mModuleDataList, and nothing here keeps the two equal
	 * when the list changes.
	 */
	public void setModuleCount(int moduleCount) {
		this.mModuleCount = moduleCount;
	}

	public void setRelatedCount(int relatedCount) {
		this.mRelatedCount = relatedCount;
	}

	/**
	 * Keeps the caller's list object, so later changes the caller makes to that list show up in
	 * this record and in what writeToParcel sends.
	 */
	public void setModuleDataList(List<NewsDetailModuleData> moduleDataList) {
		this.mModuleDataList = moduleDataList;
	}

	public void setRelatedDataList(List<NewsDetailRelatedData> relatedDataList) {
		this.mRelatedDataList = relatedDataList;
	}

	public void setIsHighPriority(int isHighPriority) {
		this.mIsHighPriority = isHighPriority;
	}

    public void setHashtagDataList(List<NewsHashtagData> hashtagDataList) {
        this.mHashtagDataList = hashtagDataList;
    }

    public void setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
    }

	public void setDistributionType(int distributionType) {
	    this.mDistributionType = distributionType;
	}

	public void setIsAnswered(int isAnswered) {
	    this.mIsAnswered = isAnswered;
	}


    public long getId() {
        return mId;
    }

	/**
	 * A Parcel-built instance may return null here where the no-argument constructor would have
	 * given an empty string.
	 */
	public String getContentId() {
		return mContentId;
	}

	public int getDistributionStatus() {
		return mDistributionStatus;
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

	public int getIsRead() {
		return mIsRead;
	}

	public String getTagId() {
		return mTagId;
	}

	public String getTag() {
		return mTag;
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

	public int getIsShowCampaignButton() {
		return mIsShowCampaignButton;
	}

	public int getCampaignType() {
		return mCampaignType;
	}

	public NewsDetailCampaignData getCampaignData() {
		return mCampaignData;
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

	public int getHasMovie() {
		return mHasMovie;
	}

	public String getMovieUrl() {
		return mMovieUrl;
	}

    public String getFullMovieUrl() {
        return mFullMovieUrl;
    }

	public String getMovieDataId() {
		return mMovieDataId;
	}

	public String getMovieType() {
		return mMovieType;
	}

	public String getShopCode() {
		return mShopCode;
	}

	public String getShopName() {
		return mShopName;
	}

	public String getModified() {
		return mModified;
	}

	public int getModuleCount() {
		return mModuleCount;
	}

	public int getRelatedCount() {
		return mRelatedCount;
	}

	/**
	 * Returns the internal list itself, so adding to or removing from it changes this record
	 * directly.
	 */
	public List<NewsDetailModuleData> getModuleDataList() {
		return mModuleDataList;
	}

	public List<NewsDetailRelatedData> getRelatedDataList() {
		return mRelatedDataList;
	}

	public int getIsHighPriority() {
		return mIsHighPriority;
	}

    public List<NewsHashtagData> getHashtagDataList() {
        return mHashtagDataList;
    }

	public String getShareUrl() {
	    return mShareUrl;
	}

	public int getDistributionType() {
	    return mDistributionType;
	}

	public int getIsAnswered() {
	    return mIsAnswered;
	}


	/**
	 * Maps true to 1 and false to 0, the pair that isNew reads back.
	 */
	public void setIsNew(boolean isNew) {
		this.mIsNew = isNew ? 1 : 0;
	}

	public boolean isNew() {
		return mIsNew == 1;
	}

	/**
	 * Uses the same 1 or 0 mapping as setIsNew(boolean); isFavorite reads true only for 1.
	 */
	public void setIsFavorite(boolean isFavorite) {
		this.mIsFavorite = isFavorite ? 1 : 0;
	}

	public boolean isFavorite() {
		return mIsFavorite == 1;
	}

	public void setIsRead(boolean isRead) {
		this.mIsRead = isRead ? 1 : 0;
	}

	public boolean isRead() {
		return mIsRead == 1;
	}

	/**
	 * Uses the same 1 or 0 mapping; isShowCampaignButton reads true only for 1.
	 */
	public void setIsShowCampaignButton(boolean isShowCampaignButton) {
		this.mIsShowCampaignButton = isShowCampaignButton ? 1 : 0;
	}

	public boolean isShowCampaignButton() {
		return mIsShowCampaignButton == 1;
	}

	/**
	 * Cached means an image status of exactly 3. The default of 1 from the no-argument constructor
	 * reads as not cached.
	 */
	public boolean isCached() {
		return mImageStatus == 3;
	}

	/**
	 * Only 1 counts as having a movie. There is no boolean setter for this flag, so callers use
	 * setHasMovie(int).
	 */
	public boolean hasMovie() {
		return mHasMovie == 1;
	}

	@Override
	public String toString() {
		// Nested campaign data and lists appear through their own toString output. A null string
		// field prints as 'null' inside the quotes.
		return "NewsDetailData{" +
				"mId=" + mId +
				", mContentId='" + mContentId + '\'' +
				", mDistributionStatus=" + mDistributionStatus +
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
				", mIsRead=" + mIsRead +
				", mTagId='" + mTagId + '\'' +
				", mTag='" + mTag + '\'' +
				", mTagStyle='" + mTagStyle + '\'' +
				", mTagFont='" + mTagFont + '\'' +
				", mFromShopCode='" + mFromShopCode + '\'' +
				", mFromShopName='" + mFromShopName + '\'' +
				", mIsShowCampaignButton=" + mIsShowCampaignButton +
				", mCampaignType=" + mCampaignType +
				", mCampaignData=" + mCampaignData +
				", mCouponId='" + mCouponId + '\'' +
				", mCouponTitle='" + mCouponTitle + '\'' +
				", mCouponPeriodStart='" + mCouponPeriodStart + '\'' +
				", mCouponPeriodEnd='" + mCouponPeriodEnd + '\'' +
				", mHasMovie=" + mHasMovie +
				", mMovieUrl='" + mMovieUrl + '\'' +
                ", mFullMovieUrl='" + mFullMovieUrl + '\'' +
				", mMovieDataId='" + mMovieDataId + '\'' +
				", mMovieType='" + mMovieType + '\'' +
				", mShopCode='" + mShopCode + '\'' +
				", mShopName='" + mShopName + '\'' +
				", mModified='" + mModified + '\'' +
				", mModuleCount=" + mModuleCount +
				", mRelatedCount=" + mRelatedCount +
				", mModuleDataList=" + mModuleDataList +
				", mRelatedDataList=" + mRelatedDataList +
				", mIsHighPriority=" + mIsHighPriority +
				", mHashtagDataList=" + mHashtagDataList +
				", mShareUrl='" + mShareUrl + '\'' +
				", mDistributionType=" + mDistributionType +
				", mIsAnswered=" + mIsAnswered +
				'}';
	}

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
