/*
 * Holds one course value with the number of units it needs, as one entry in a campaign apply-info
 * course list. It is Parcelable so NewsDetailCampaignApplyInfoData can write a list of these with
 * writeTypedList and rebuild it through CREATOR.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsDetailCampaignApplyInfoCourseData implements Parcelable {
    /** コース値（ALL or 201 or...） */
    private String mCourseValue;
    /** コースの必要な単位数 */
    private int mApplyUnit;

    /**
     * Defaults are an empty course value and 0 units, so a new instance holds no null until a
     * setter passes one.
     */
    public NewsDetailCampaignApplyInfoCourseData(){
        mCourseValue = "";
        mApplyUnit = 0;
    }

    protected NewsDetailCampaignApplyInfoCourseData(Parcel in) {
        // Reads string then int, the same order writeToParcel uses; the two sides have to change
        // together.
        mCourseValue = in.readString();
        mApplyUnit = in.readInt();
    }

    public static final Creator<NewsDetailCampaignApplyInfoCourseData> CREATOR = new Creator<NewsDetailCampaignApplyInfoCourseData>() {
        @Override
        public NewsDetailCampaignApplyInfoCourseData createFromParcel(Parcel in) {
            // Called once per element when the enclosing apply-info data rebuilds its course list
            // with createTypedArrayList.
            return new NewsDetailCampaignApplyInfoCourseData(in);
        }

        @Override
        public NewsDetailCampaignApplyInfoCourseData[] newArray(int size) {
            return new NewsDetailCampaignApplyInfoCourseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCourseValue);
        dest.writeInt(mApplyUnit);
    }

    /**
     * コース値（ALL or 201 or...）
     * @param mCourseValue コース値（ALL or 201 or...）
     */
    public void setCourseValue(String mCourseValue) {
        this.mCourseValue = mCourseValue;
    }

    /**
     * コースの必要な単位数
     * @param mApplyUnit コースの必要な単位数
     */
    public void setApplyUnit(int mApplyUnit) {
        this.mApplyUnit = mApplyUnit;
    }

    /**
     * コース値（ALL or 201 or...）
     * @return コース値（ALL or 201 or...）
     */
    public String getCourseValue() {
        return mCourseValue;
    }

    /**
     * コースの必要な単位数
     * @return コースの必要な単位数
     */
    public int getApplyUnit() {
        return mApplyUnit;
    }

    @Override
    public String toString() {
        return "NewsDetailCampaignApplyInfoCourseData{" +
                "mCourseValue='" + mCourseValue + '\'' +
                ", mApplyUnit=" + mApplyUnit +
                '}';
    }
}
