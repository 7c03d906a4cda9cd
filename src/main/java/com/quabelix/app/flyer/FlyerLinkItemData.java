package com.quabelix.app.flyer;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * チラシのリンク項目
 * Parcelable for FlyerItemData's parcel and the dialog's arguments; Serializable as well,
 * because FlyerLinkDialogFragment reads that list back with getSerializable.
 */
public class FlyerLinkItemData implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    /** リンク名 */
    private String mTitle;
    /** リンクURL */
    private String mUrl;

    public FlyerLinkItemData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected FlyerLinkItemData(Parcel in) {
        mTitle = in.readString();
        mUrl = in.readString();
    }

    public static final Creator<FlyerLinkItemData> CREATOR = new Creator<FlyerLinkItemData>() {
        @Override
        public FlyerLinkItemData createFromParcel(Parcel in) {
            return new FlyerLinkItemData(in);
        }

        @Override
        public FlyerLinkItemData[] newArray(int size) {
            return new FlyerLinkItemData[size];
        }
    };

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
