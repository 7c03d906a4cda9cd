/*
 * Carries one hashtag record: a long id plus a hashtag id and name as Strings, filled through
 * setters after the blank constructor. As a Parcelable, writeToParcel writes the long and the two
 * Strings in a fixed order, and the protected constructor that CREATOR calls reads them back in
 * that same order.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsHashtagData implements Parcelable {

    public static final Parcelable.Creator<NewsHashtagData> CREATOR = new Parcelable.Creator<NewsHashtagData>() {
        public NewsHashtagData createFromParcel(Parcel source) {
            return new NewsHashtagData(source);
        }

        public NewsHashtagData[] newArray(int size) {
            return new NewsHashtagData[size];
        }
    };
    private long mId;
    private String mHashtagId;
    private String mHashtagName;


    /**
     * Defaults mId to 0 and both Strings to empty, non-null values.
     */
    public NewsHashtagData() {
        mId = 0;
        mHashtagId = "";
        mHashtagName = "";
    }

    /**
     * The order long, String, String must match writeToParcel, since the Parcel stores values by
     * position only.
     */
    protected NewsHashtagData(Parcel in) {
        mId = in.readLong();
        mHashtagId = in.readString();
        mHashtagName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mHashtagId);
        dest.writeString(mHashtagName);
    }

    public void setId(long id) {
        mId = id;
    }

    public void setHashtagId(String hashtagId) {
        mHashtagId = hashtagId;
    }

    public void setHashtagName(String hashtagName) {
        mHashtagName = hashtagName;
    }

    public long getId() {
        return mId;
    }

    public String getHashtagId() {
        return mHashtagId;
    }

    public String getHashtagName() {
        return mHashtagName;
    }

    @Override
    public String toString() {
        return "NewsHashtagData{" +
            "mId=" + mId +
            ", mHashtagId='" + mHashtagId + '\'' +
            ", mHashtagName='" + mHashtagName + '\'' +
            '}';
    }
}
