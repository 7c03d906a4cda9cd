/*
 * Holds one course value with the number of units that course requires, and passes it between
 * Android components as a Parcelable. The parcel constructor and writeToParcel handle the two
 * fields in the same order, string then int.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * コース必要単位
 */
public class NewsDetailCampaignCourseData implements Parcelable {
    /** コース値（ALL or 201 or...） */
    private String mCourseValue;
    /** 必要単位数 */
    private int mNecessaryUnit;

    /**
     * Defaults to an empty course value and 0 required units, so a fresh instance parcels and
     * prints without nulls.
     */
    public NewsDetailCampaignCourseData(){
        mCourseValue = "";
        mNecessaryUnit = 0;
    }

    protected NewsDetailCampaignCourseData(Parcel in) {
        // Read order mirrors writeToParcel, the string first and then the int; changing one side
        // alone makes the other misread the parcel.
        mCourseValue = in.readString();
        mNecessaryUnit = in.readInt();
    }

    public static final Creator<NewsDetailCampaignCourseData> CREATOR = new Creator<NewsDetailCampaignCourseData>() {
        @Override
        public NewsDetailCampaignCourseData createFromParcel(Parcel in) {
            return new NewsDetailCampaignCourseData(in);
        }

        @Override
        public NewsDetailCampaignCourseData[] newArray(int size) {
            // Only allocates the array; its slots start as null.
            return new NewsDetailCampaignCourseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCourseValue);
        dest.writeInt(mNecessaryUnit);
    }

    /**
     * コース値（ALL or 201 or...）
     * @param mCourseValue コース値（ALL or 201 or...）
     */
    public void setCourseValue(String mCourseValue) {
        this.mCourseValue = mCourseValue;
    }

    /**
     * 必要単位数
     * @param mNecessaryUnit 必要単位数
     */
    public void setNecessaryUnit(int mNecessaryUnit) {
        this.mNecessaryUnit = mNecessaryUnit;
    }

    /**
     * コース値（ALL or 201 or...）
     * @return コース値（ALL or 201 or...）
     */
    public String getCourseValue() {
        return mCourseValue;
    }

    /**
     * 必要単位数
     * @return 必要単位数
     */
    public int getNecessaryUnit() {
        return mNecessaryUnit;
    }

    @Override
    public String toString() {
        return "NewsDetailCampaignCourseData{" +
                "mCourseValue='" + mCourseValue + '\'' +
                ", mNecessaryUnit=" + mNecessaryUnit +
                '}';
    }
}
