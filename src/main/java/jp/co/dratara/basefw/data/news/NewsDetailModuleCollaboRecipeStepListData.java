/*
 * Groups a collaboration recipe's ID, cooking time and ordered list of step entries, and carries
 * them across Parcels. NewsDetailModuleData holds one of these as its step field and writes it
 * with writeParcelable. This class in turn writes its steps as a typed list, which
 * NewsDetailModuleCollaboRecipeStepData.CREATOR rebuilds on read.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailModuleCollaboRecipeStepListData implements Parcelable
{
    // レシピID
    private long mId;

    // 調理時間
    private String mCookingTime;

    // ステップ個別データ
    private List<NewsDetailModuleCollaboRecipeStepData> mStepDataList;

    // ステップ全体データ繰り返し部
    public static final Creator<NewsDetailModuleCollaboRecipeStepListData> CREATOR = new Creator<NewsDetailModuleCollaboRecipeStepListData>() {
        @Override
        public NewsDetailModuleCollaboRecipeStepListData createFromParcel(Parcel in) {
            return new NewsDetailModuleCollaboRecipeStepListData(in);
        }

        @Override
        public NewsDetailModuleCollaboRecipeStepListData[] newArray(int size) {
            return new NewsDetailModuleCollaboRecipeStepListData[size];
        }
    };

    /**
     * コンストラクタ
     */
    public NewsDetailModuleCollaboRecipeStepListData()
    {
        mId = 0;
        mCookingTime = "";
        // The list starts empty, not null, so callers can add steps and writeToParcel writes a
        // zero-length list.
        mStepDataList = new ArrayList<>();
    }

    /**
     * リコンストラクタ
     *
     * @param p Parcelインスタンス
     */
    protected NewsDetailModuleCollaboRecipeStepListData(Parcel p)
    {
        // Read order must mirror writeToParcel: the long ID, then the cooking-time string, then
        // the typed list.
        mId = p.readLong();
        mCookingTime = p.readString();
        // createTypedArrayList builds a new ArrayList from the parceled entries, so the restored
        // list is a different object from the one written; if a null list was written, this yields
        // null.
        mStepDataList = p.createTypedArrayList(NewsDetailModuleCollaboRecipeStepData.CREATOR);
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
        p.writeLong(mId);
        p.writeString(mCookingTime);
        p.writeTypedList(mStepDataList);
    }

    public void setId(long id)
    {
        this.mId = id;
    }

    public void setCookingTime(String cookingTime)
    {
        this.mCookingTime = cookingTime;
    }

    public void setStepDataList(List<NewsDetailModuleCollaboRecipeStepData> stepDataList)
    {
        // Keeps the caller's list itself, not a copy, so later changes to it show up here and in
        // the next writeToParcel.
        mStepDataList = stepDataList;
    }

    public long getId()
    {
        return mId;
    }

    public String getCookingTime()
    {
        return mCookingTime;
    }

    public List<NewsDetailModuleCollaboRecipeStepData> getStepDataList()
    {
        return mStepDataList;
    }

    @Override
    public String toString()
    {
        return "NewsDetailModuleCollaboRecipeStepListData{mId=" + mId + ", mCookingTime='" + mCookingTime
                + "', mStepDataList=" + mStepDataList + "}";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
