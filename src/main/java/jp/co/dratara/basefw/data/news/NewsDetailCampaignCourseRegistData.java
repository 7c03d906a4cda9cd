/*
 * Records the number of units registered against one course value, and carries the pair between
 * Android components as a Parcelable. An instance can be built empty and filled with setters, or
 * filled in one step with the two-argument constructor. Both parcel paths handle the string before
 * the int.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登録時のコース情報
 */
public class NewsDetailCampaignCourseRegistData implements Parcelable {
    /** コース値（ALL or 201 or...） */
    private String mCourseValue;
    /** 登録単位数 */
    private int mRegistCount;

    /**
     * Defaults are an empty course value and a count of 0.
     */
    public NewsDetailCampaignCourseRegistData(){
        mCourseValue = "";
        mRegistCount = 0;
    }

    /**
     * Stores both arguments as given, with no check, so a null courseValue or a negative count is
     * kept and later parcelled as it is.
     */
    public NewsDetailCampaignCourseRegistData(String courseValue, int registCount){
        mCourseValue = courseValue;
        mRegistCount = registCount;
    }

    protected NewsDetailCampaignCourseRegistData(Parcel in) {
        // Reads the string and then the int, the order writeToParcel writes them; the two must
        // change together.
        mCourseValue = in.readString();
        mRegistCount = in.readInt();
    }

    public static final Creator<NewsDetailCampaignCourseRegistData> CREATOR = new Creator<NewsDetailCampaignCourseRegistData>() {
        @Override
        public NewsDetailCampaignCourseRegistData createFromParcel(Parcel in) {
            return new NewsDetailCampaignCourseRegistData(in);
        }

        @Override
        public NewsDetailCampaignCourseRegistData[] newArray(int size) {
            return new NewsDetailCampaignCourseRegistData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCourseValue);
        dest.writeInt(mRegistCount);
    }

    /**
     * コース値（ALL or 201 or...）
     * @param mCourseValue コース値（ALL or 201 or...）
     */
    public void setCourseValue(String mCourseValue) {
        this.mCourseValue = mCourseValue;
    }

    /**
     * 登録単位数
     * @param mRegistCount 登録単位数
     */
    public void setRegistCount(int mRegistCount) {
        this.mRegistCount = mRegistCount;
    }

    /**
     * コース値（ALL or 201 or...）
     * @return コース値（ALL or 201 or...）
     */
    public String getCourseValue() {
        return mCourseValue;
    }

    /**
     * 登録単位数
     * @return 登録単位数
     */
    public int getRegistCount() {
        return mRegistCount;
    }

    @Override
    public String toString() {
        return "NewsDetailCampaignCourseData{" +
                "mCourseValue='" + mCourseValue + '\'' +
                ", mRegistCount=" + mRegistCount +
                '}';
    }
}
