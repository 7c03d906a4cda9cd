/*
 * Holds one step of a collaboration recipe (its step number, description and point, all as
 * strings) and carries it across Android Parcels. NewsDetailModuleCollaboRecipeStepListData keeps
 * a list of these and rebuilds them through CREATOR, so the order writeToParcel writes fields in
 * must match the order the Parcel constructor reads them.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsDetailModuleCollaboRecipeStepData implements Parcelable
{
    // ステップ数
    private String mStepNumber;

    // ステップ概要
    private String mDescription;

    // ステップポイント
    private String mPoint;

    // ステップ個別データ繰り返し部
    public static final Creator<NewsDetailModuleCollaboRecipeStepData> CREATOR = new Creator<NewsDetailModuleCollaboRecipeStepData>() {
        @Override
        public NewsDetailModuleCollaboRecipeStepData createFromParcel(Parcel in) {
            return new NewsDetailModuleCollaboRecipeStepData(in);
        }

        @Override
        public NewsDetailModuleCollaboRecipeStepData[] newArray(int size) {
            return new NewsDetailModuleCollaboRecipeStepData[size];
        }
    };

    /**
     * コンストラクタ
     */
    public NewsDetailModuleCollaboRecipeStepData()
    {
        // Fields start as empty strings rather than null, so getters and toString return text
        // before any setter runs.
        mStepNumber = "";
        mDescription = "";
        mPoint = "";
    }

    /**
     * リコンストラクタ
     *
     * @param p Parcelインスタンス
     */
    protected NewsDetailModuleCollaboRecipeStepData(Parcel p)
    {
        // Reads in exactly the order writeToParcel writes: step number, description, point;
        // reordering either side swaps the field values.
        mStepNumber = p.readString();
        mDescription = p.readString();
        mPoint = p.readString();
    }

    /**
     * Parcelへの書き込み
     *
     * @param p     Parcelインスタンス
     * @param flags フラグ
     */
    @Override
    public void writeToParcel(Parcel p, int flags)
    {
        p.writeString(mStepNumber);
        p.writeString(mDescription);
        p.writeString(mPoint);
    }

    public void setStepNumber(String stepNumber)
    {
        this.mStepNumber = stepNumber;
    }

    public void setDescription(String description)
    {
        this.mDescription = description;
    }

    public void setPoint(String point)
    {
        this.mPoint = point;
    }

    public String getStepNumber()
    {
        return mStepNumber;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public String getPoint()
    {
        return mPoint;
    }

    @Override
    public String toString()
    {
        return "NewsDetailModuleCollaboRecipeStepData{mStepNumber='" + mStepNumber + "', mDescription='" + mDescription
                + "', mPoint='" + mPoint + "'}";
    }

    @Override
    public int describeContents()
    {
        // Zero, because nothing parceled here is a file descriptor.
        return 0;
    }
}
