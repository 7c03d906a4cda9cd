/*
 * Holds one product entry of a coupon: an id, a count, a purchase number, mName and mJANCode
 * string lists, and a display string. It flattens itself through Parcel so that CouponDetailData
 * can carry a list of entries. writeToParcel and the Parcel constructor must keep the same field
 * order, because reads are positional.
 */
package jp.co.dratara.basefw.data.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CouponProductData implements Parcelable {

    private long mId = 0L;
    private int mCount = 0;
    private int mPurchaseNumber = 0;
    private List<String> mName = new ArrayList<>();
    private List<String> mJANCode = new ArrayList<>();
    private String mDispProductNames = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor below: a long, two ints, two string lists,
        // then a string.
        dest.writeLong(mId);
        dest.writeInt(mCount);
        dest.writeInt(mPurchaseNumber);
        dest.writeStringList(mName);
        dest.writeStringList(mJANCode);
        dest.writeString(mDispProductNames);
    }

    public CouponProductData() {
    }

    protected CouponProductData(Parcel in) {
        mId = in.readLong();
        mCount = in.readInt();
        mPurchaseNumber = in.readInt();
        // New lists are created on read. A list written as null comes back as null.
        mName = in.createStringArrayList();
        mJANCode = in.createStringArrayList();
        mDispProductNames = in.readString();
    }

    /**
     * CouponDetailData passes this CREATOR to createTypedArrayList to rebuild its product list.
     */
    public static final Creator<CouponProductData> CREATOR = new Creator<CouponProductData>() {
        @Override
        public CouponProductData createFromParcel(Parcel source) {
            return new CouponProductData(source);
        }

        @Override
        public CouponProductData[] newArray(int size) {
            return new CouponProductData[size];
        }
    };

    public void setId(long mId) {
        this.mId = mId;
    }

    public void setCount(int mCount) {
        this.mCount = mCount;
    }

    public void setPurchaseNumber(int mPurchaseNumber) {
        this.mPurchaseNumber = mPurchaseNumber;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show in this object and in
     * the next parcel.
     */
    public void setName(List<String> mName) {
        this.mName = mName;
    }

    public void setJANCode(List<String> mJANCode) {
        this.mJANCode = mJANCode;
    }

    public void setDispProductNames(String mDispProductNames) {
        this.mDispProductNames = mDispProductNames;
    }

    public long getId() {
        return mId;
    }

    public int getCount() {
        return mCount;
    }

    public int getPurchaseNumber() {
        return mPurchaseNumber;
    }

    public List<String> getName() {
        return mName;
    }

    public List<String> getJANCode() {
        return mJANCode;
    }

    public String getDispProductNames() {
        return mDispProductNames;
    }


    @Override
    public String toString() {
        // Unlike CouponDetailData.toString, this prints mDispProductNames without quotes.
        return "CouponProductData{" +
                "mId=" + mId +
                ", mCount=" + mCount +
                ", mPurchaseNumber=" + mPurchaseNumber +
                ", mName=" + mName +
                ", mJANCode=" + mJANCode +
                ", mDispProductNames=" + mDispProductNames +
                '}';
    }
}
