/*
 * Holds a news category ID and its new-item flag, and carries them between Android components as a
 * Parcelable. The parcel constructor reads the fields in the order writeToParcel writes them,
 * string first and then int. isNew turns the int flag into a boolean.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsCategoryData implements Parcelable {
    /** カテゴリーID */
    private String mCategory;
    /** 新着フラグ */
    private int mIsNew;

    /**
     * Starts with an empty ID and flag 0, so isNew is false until a flag of 1 is set.
     */
    public NewsCategoryData(){
        mCategory = "";
        mIsNew = 0;
    }

    protected NewsCategoryData(Parcel in) {
        // Must read in the order writeToParcel writes, string then int; swapping either side alone
        // misreads the parcel.
        mCategory = in.readString();
        mIsNew = in.readInt();
    }

    public static final Creator<NewsCategoryData> CREATOR = new Creator<NewsCategoryData>() {
        @Override
        public NewsCategoryData createFromParcel(Parcel in) {
            return new NewsCategoryData(in);
        }

        @Override
        public NewsCategoryData[] newArray(int size) {
            return new NewsCategoryData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCategory);
        dest.writeInt(mIsNew);
    }

    /**
     * カテゴリーID
     * @param mCategory カテゴリーID
     */
    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    /**
     * 新着フラグ
     * @param mIsNew 新着フラグ
     */
    public void setIsNew(int mIsNew) {
        this.mIsNew = mIsNew;
    }

    /**
     * カテゴリーID
     * @return カテゴリーID
     */
    public String getCategory() {
        return mCategory;
    }

    /**
     * 新着フラグ
     * @return 新着フラグ
     */
    public int getIsNew() {
        return mIsNew;
    }

    /**
     * 新着かどうか
     * @return true:新着
     *         false:新着でない
     */
    public boolean isNew() {
        // Only the exact value 1 counts as new; 0, 2 or -1 all give false.
        if(mIsNew == 1){
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "NewsCategoryData{" +
                "mCategory='" + mCategory + '\'' +
                ", mIsNew=" + mIsNew +
                '}';
    }
}
