/*
 * Carries a memo candidate's nullable id and title between Android components as a Parcelable.
 * writeToParcel writes id then title, and the Parcel constructor reads them back in that same
 * order, so any new field must be added at the same position in both methods.
 */
package com.quabelix.app.memo.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MemoCandidateData implements Parcelable {

    public Long id = null;
    public String title = "";

    public MemoCandidateData() {

    }


    protected MemoCandidateData(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
    }


    public static final Creator<MemoCandidateData> CREATOR = new Creator<MemoCandidateData>() {
        @Override
        public MemoCandidateData createFromParcel(Parcel in) {
            return new MemoCandidateData(in);
        }

        @Override
        public MemoCandidateData[] newArray(int size) {
            return new MemoCandidateData[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id may be null here, so it is written as a boxed value.
        dest.writeValue(this.id);
        dest.writeString(this.title);
    }
}
