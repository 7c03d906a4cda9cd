/*
 * Carries one hashtag list entry: a long id and three Strings (hashtag id, name and
 * mHashTagNameKana), each set through its own setter after the blank constructor. It shares the
 * first three fields and their parcel order with NewsHashtagData and appends the fourth String
 * last. writeToParcel and the protected Parcel constructor therefore exchange long, String,
 * String, String in that sequence.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsHashtagListData implements Parcelable {

    public static final Parcelable.Creator<NewsHashtagListData> CREATOR = new Parcelable.Creator<NewsHashtagListData>() {
        public NewsHashtagListData createFromParcel(Parcel source) {
            return new NewsHashtagListData(source);
        }

        public NewsHashtagListData[] newArray(int size) {
            return new NewsHashtagListData[size];
        }
    };
    private long mId;
    private String mHashtagId;
    private String mHashtagName;
    private String mHashTagNameKana;


    /**
     * All Strings start empty and non-null, and mId starts at 0.
     */
    public NewsHashtagListData() {
        mId = 0;
        mHashtagId = "";
        mHashtagName = "";
        mHashTagNameKana = "";
    }

    /**
     * Must read in writeToParcel's order; mHashTagNameKana is read last because it is written
     * last.
     */
    protected NewsHashtagListData(Parcel in) {
        mId = in.readLong();
        mHashtagId = in.readString();
        mHashtagName = in.readString();
        mHashTagNameKana = in.readString();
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
        dest.writeString(mHashTagNameKana);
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

    /**
     * Stores into mHashTagNameKana unchecked; a null stored here is parcelled as null and read
     * back as null.
     */
    public void setHashtagNameKana(String hashtagNameKana) {
        mHashTagNameKana = hashtagNameKana;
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

    public String getHashtagNameKana() {
        return mHashTagNameKana;
    }

    @Override
    public String toString() {
        return "NewsHashtagData{" +
            "mId=" + mId +
            ", mHashtagId='" + mHashtagId + '\'' +
            ", mHashtagName='" + mHashtagName + '\'' +
            ", mHashtagNameKana='" + mHashTagNameKana + '\'' +
            '}';
    }
}
