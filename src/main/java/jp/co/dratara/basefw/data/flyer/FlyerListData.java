/*
 * Groups a shop's id, code and name with its list of FlyerItemData as one Parcelable. A new
 * instance starts with empty strings and an empty list. Parceling writes the shop fields and then
 * each flyer item through FlyerItemData's own writeToParcel, and reading rebuilds the items with
 * FlyerItemData.CREATOR in the same order.
 */
package jp.co.dratara.basefw.data.flyer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * チラシリスト
 */
public class FlyerListData implements Parcelable {
    private long mId;
    private String mShopCode;
    private String mShopName;
    private List<FlyerItemData> mFlyerItemDataList;

    public static final Parcelable.Creator<FlyerListData> CREATOR
            = new Parcelable.Creator<FlyerListData>() {
        public FlyerListData createFromParcel(Parcel in) {
            return new FlyerListData(in);
        }

        public FlyerListData[] newArray(int size) {
            return new FlyerListData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mShopCode);
        dest.writeString(mShopName);
        // Each FlyerItemData writes its full field set in turn, so one call here serializes the
        // whole nested flyer tree.
        dest.writeTypedList(mFlyerItemDataList);
    }

    /**
     * Private, so the only way to build from a Parcel is through CREATOR.
     */
    private FlyerListData(Parcel in) {
        mId = in.readLong();
        mShopCode = in.readString();
        mShopName = in.readString();
        mFlyerItemDataList = in.createTypedArrayList(FlyerItemData.CREATOR);
    }

    public FlyerListData() {
        init();
    }

    private void init() {
        mId = 0;
        mShopCode = "";
        mShopName = "";
        mFlyerItemDataList = new ArrayList<>();
    }

    public void setId(long id) {
        this.mId = id;
    }

    public void setShopCode(String shopCode) {
        this.mShopCode = shopCode;
    }

    public void setShopName(String shopName) {
        this.mShopName = shopName;
    }

    /**
     * The list is kept by reference: callers that keep adding to it change this object, and a null
     * argument replaces the empty default.
     */
    public void setFlyerItemDataList(List<FlyerItemData> flyerItemDataList) {
        this.mFlyerItemDataList = flyerItemDataList;
    }

    public long getId() {
        return mId;
    }

    public String getShopCode() {
        return mShopCode;
    }

    public String getShopName() {
        return mShopName;
    }

    public List<FlyerItemData> getFlyerItemDataList() {
        return mFlyerItemDataList;
    }

    @Override
    public String toString() {
        return "FlyerListData{" +
                "mId=" + mId +
                ", mShopCode='" + mShopCode + '\'' +
                ", mShopName='" + mShopName + '\'' +
                ", mFlyerItemDataList=" + mFlyerItemDataList +
                '}';
    }
}
