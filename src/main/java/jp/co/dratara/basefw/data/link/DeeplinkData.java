/*
 * Holds the parsed values of a deep link as a mutable Parcelable: an int result code, an error
 * message, and string fields for category, id, detail id and region, prefecture and city codes.
 * The no-argument constructor sets the code to 0 and every string to empty. writeToParcel and the
 * Parcel constructor handle the eight fields in the same order so the object can be passed between
 * Android components intact.
 */
package jp.co.dratara.basefw.data.link;

import android.os.Parcel;
import android.os.Parcelable;

public class DeeplinkData implements Parcelable {
    private int mResultCode;
    private String mErrMsg;
    private String mCategory;
    private String mId;
    private String mDetailId;
    private String mRegionCode;
    private String mPrefCode;
    private String mCityCode;

    /**
     * Android rebuilds instances through this field by its fixed name CREATOR when reading the
     * object from a Parcel.
     */
    public static final Creator<DeeplinkData> CREATOR = new Creator<DeeplinkData>() {
        @Override
        public DeeplinkData createFromParcel(Parcel in) {
            return new DeeplinkData(in);
        }

        @Override
        public DeeplinkData[] newArray(int size) {
            return new DeeplinkData[size];
        }
    };

    public void setResultCode(int mResultCode) {
        this.mResultCode = mResultCode;
    }

    public void setErrMsg(String mErrMsg) {
        this.mErrMsg = mErrMsg;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setDetailId(String mDetailId) {
        this.mDetailId = mDetailId;
    }

    public void setRegionCode(String mRegionCode) {
        this.mRegionCode = mRegionCode;
    }

    public void setPrefCode(String mPrefCode) {
        this.mPrefCode = mPrefCode;
    }

    public void setCityCode(String mCityCode) {
        this.mCityCode = mCityCode;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getId() {
        return mId;
    }

    public String getDetailId() {
        return mDetailId;
    }

    public String getRegionCode() {
        return mRegionCode;
    }

    public String getPrefCode() {
        return mPrefCode;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public DeeplinkData() {
        init();
    }

    /**
     * Starts every string as empty rather than null, so getters on a fresh instance return "" and
     * never null until a setter stores null.
     */
    private void init() {
        mResultCode = 0;
        mErrMsg = "";
        mCategory = "";
        mId = "";
        mDetailId = "";
        mRegionCode = "";
        mPrefCode = "";
        mCityCode = "";
    }

    /**
     * Reads one int followed by seven strings in the same order writeToParcel writes them; a
     * mismatch would move values into the wrong fields.
     */
    protected DeeplinkData(Parcel in) {
        mResultCode = in.readInt();
        mErrMsg = in.readString();
        mCategory = in.readString();
        mId = in.readString();
        mDetailId = in.readString();
        mRegionCode = in.readString();
        mPrefCode = in.readString();
        mCityCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mResultCode);
        dest.writeString(mErrMsg);
        dest.writeString(mCategory);
        dest.writeString(mId);
        dest.writeString(mDetailId);
        dest.writeString(mRegionCode);
        dest.writeString(mPrefCode);
        dest.writeString(mCityCode);
    }

    @Override
    public String toString() {
        return "DeeplinkData{" +
                "mResultCode=" + mResultCode +
                ", mCategory='" + mCategory + '\'' +
                ", mId='" + mId + '\'' +
                ", mDetailId='" + mDetailId + '\'' +
                ", mRegionCode='" + mRegionCode + '\'' +
                ", mPrefCode='" + mPrefCode + '\'' +
                ", mCityCode='" + mCityCode + '\'' +
                '}';
    }
}
