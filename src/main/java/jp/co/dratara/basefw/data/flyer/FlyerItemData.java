/*
 * Holds one flyer entry as a mutable Android Parcelable: a numeric id, string identifiers and
 * title, int flags for newness, ordering and image status, several lists of image URLs and paths,
 * a start and end datetime string, and a list of FlyerLinkItemData. The no-argument constructor
 * fills every field with a non-null default through init, and the setters then overwrite them.
 * writeToParcel and the Parcel constructor must stay in the same field order so an instance
 * survives being passed between components; nested link items travel through FlyerLinkItemData's
 * own CREATOR.
 */
package jp.co.dratara.basefw.data.flyer;

import android.os.Parcel;
import android.os.Parcelable;

import com.quabelix.app.flyer.FlyerLinkItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * チラシリスト
 * チラシデータ
 */
public class FlyerItemData implements Parcelable {
    private long mId;
    private String mShopCode;
    private String mFlyerId;
    private String mFlyerDetailId;
    private String mTitle;
    /**
     * Kept as an int rather than a boolean; the boolean overloads below map onto it, and isNew()
     * treats only the value 1 as new.
     */
    private int mIsNew;
    private int mOrder;
    private int mImageStatus;
    private String mListImageUrl;
    private List<String> mImageUrlList;
    private List<String> mImagePathList;
    private List<String> mThumbImageUrlList;
    private List<String> mThumbImagePathList;
    private String mDatetimeStart;
    private String mDatetimeEnd;
    private List<FlyerLinkItemData> mLinkItemList;

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, and FlyerListData
     * uses it to read its nested item list.
     */
    public static final Parcelable.Creator<FlyerItemData> CREATOR
            = new Parcelable.Creator<FlyerItemData>() {
        public FlyerItemData createFromParcel(Parcel in) {
            return new FlyerItemData(in);
        }

        public FlyerItemData[] newArray(int size) {
            return new FlyerItemData[size];
        }
    };

    public void setId(long id) {
        this.mId = id;
    }

    public void setShopCode(String shopCode) {
        this.mShopCode = shopCode;
    }

    public void setFlyerId(String FlyerId) {
        this.mFlyerId = FlyerId;
    }

    public void setFlyerDetailId(String FlyerDetailId) {
        this.mFlyerDetailId = FlyerDetailId;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setIsNew(int isNew) {
        this.mIsNew = isNew;
    }

    public void setOrder(int order) {
        this.mOrder = order;
    }

    public void setImageStatus(int status) {
        this.mImageStatus = status;
    }

    public void setListImageUrl(String listImageUrl) {
        this.mListImageUrl = listImageUrl;
    }

    /**
     * The list reference is stored as given, not copied, so later changes by the caller show up in
     * this object, and a null argument replaces the empty default.
     */
    public void setImageUrlList(List<String> imageUrls) {
        this.mImageUrlList = imageUrls;
    }

    public void setImagePathList(List<String> imagePaths) {
        this.mImagePathList = imagePaths;
    }

    public void setThumbImageUrlList(List<String> imageUrls) {
        this.mThumbImageUrlList = imageUrls;
    }

    public void setThumbImagePathList(List<String> imagePaths) {
        this.mThumbImagePathList = imagePaths;
    }

    public void setDatetimeStart(String value) {
        this.mDatetimeStart = value;
    }

    public void setDatetimeEnd(String value) {
        this.mDatetimeEnd = value;
    }

    public void setLinkItemList(List<FlyerLinkItemData> list) {
        this.mLinkItemList = list;
    }

    public long getId() {
        return mId;
    }

    public String getShopCode() {
        return mShopCode;
    }

    public String getFlyerId() {
        return mFlyerId;
    }

    public String getFlyerDetailId() {
        return mFlyerDetailId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIsNew() {
        return mIsNew;
    }

    public int getOrder() {
        return mOrder;
    }

    public int getImageStatus() {
        return mImageStatus;
    }

    public String getListImageUrl() {
        return mListImageUrl;
    }

    /**
     * Returns the internal list itself, so adding to the result changes this object and what
     * writeToParcel later writes.
     */
    public List<String> getImageUrlList() {
        return mImageUrlList;
    }

    public List<String> getImagePathList() {
        return mImagePathList;
    }

    public List<String> getThumbImageUrlList() {
        return mThumbImageUrlList;
    }

    public List<String> getThumbImagePathList() {
        return mThumbImagePathList;
    }

    public String getDatetimeStart() {
        return mDatetimeStart;
    }

    public String getDatetimeEnd() {
        return mDatetimeEnd;
    }

    public List<FlyerLinkItemData> getLinkItemList() {
        return mLinkItemList;
    }

    /**
     * Stores true as 1 and false as 0, the same encoding isNew() reads back.
     */
    public void setIsNew(boolean flg) {
        mIsNew = (flg == true) ? 1 : 0;
    }

    /**
     * Only an exact 1 counts as new; for example setIsNew(2) through the int setter makes this
     * return false.
     */
    public boolean isNew() {
        return (mIsNew == 1);
    }

    /**
     * Every field starts non-null, so a freshly built instance can be read or parceled without
     * null checks.
     */
    public FlyerItemData() {
        init();
    }

    /**
     * Strings start empty, lists start as new empty ArrayLists and ints start at 0, except
     * mImageStatus, which starts at 1.
     */
    private void init() {
        mId = 0;
        mShopCode = "";
        mFlyerId = "";
        mFlyerDetailId = "";
        mTitle = "";
        mIsNew = 0;
        mOrder = 0;
        mImageStatus = 1;
        mListImageUrl = "";
        mImageUrlList = new ArrayList<>();
        mImagePathList = new ArrayList<>();
        mThumbImageUrlList = new ArrayList<>();
        mThumbImagePathList = new ArrayList<>();
        mDatetimeStart = "";
        mDatetimeEnd = "";
        mLinkItemList = new ArrayList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing the order or type of
     * either side shifts every later value and corrupts the rebuilt object.
     */
    protected FlyerItemData(Parcel in) {
        mId = in.readLong();
        mShopCode = in.readString();
        mFlyerId = in.readString();
        mFlyerDetailId = in.readString();
        mTitle = in.readString();
        mIsNew = in.readInt();
        mOrder = in.readInt();
        mImageStatus = in.readInt();
        mListImageUrl = in.readString();
        // A list that was null when written comes back as null here rather than as an empty list.
        mImageUrlList = in.createStringArrayList();
        mImagePathList = in.createStringArrayList();
        mThumbImageUrlList = in.createStringArrayList();
        mThumbImagePathList = in.createStringArrayList();
        mDatetimeStart = in.readString();
        mDatetimeEnd = in.readString();
        // Each link item is rebuilt with FlyerLinkItemData.CREATOR, so that class's own read and
        // write order must match as well.
        mLinkItemList = in.createTypedArrayList(FlyerLinkItemData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mShopCode);
        dest.writeString(mFlyerId);
        dest.writeString(mFlyerDetailId);
        dest.writeString(mTitle);
        dest.writeInt(mIsNew);
        dest.writeInt(mOrder);
        dest.writeInt(mImageStatus);
        dest.writeString(mListImageUrl);
        dest.writeStringList(mImageUrlList);
        dest.writeStringList(mImagePathList);
        dest.writeStringList(mThumbImageUrlList);
        dest.writeStringList(mThumbImagePathList);
        dest.writeString(mDatetimeStart);
        dest.writeString(mDatetimeEnd);
        // writeTypedList calls writeToParcel on every link item in turn, nesting their data inside
        // this parcel.
        dest.writeTypedList(mLinkItemList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "FlyerItemData{" +
                "mId=" + mId +
                ", mShopCode='" + mShopCode + '\'' +
                ", mFlyerId='" + mFlyerId + '\'' +
                ", mFlyerDetailId='" + mFlyerDetailId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mIsNew=" + mIsNew +
                ", mOrder=" + mOrder +
                ", mImageStatus=" + mImageStatus +
                ", mListImageUrl='" + mListImageUrl + '\'' +
                ", mImageUrlList=" + mImageUrlList +
                ", mImagePathList=" + mImagePathList +
                ", mThumbImageUrlList=" + mThumbImageUrlList +
                ", mThumbImagePathList=" + mThumbImagePathList +
                ", mDatetimeStart='" + mDatetimeStart + '\'' +
                ", mDatetimeEnd='" + mDatetimeEnd + '\'' +
                ", mLinkItemList=" + mLinkItemList +
                '}';
    }
}
