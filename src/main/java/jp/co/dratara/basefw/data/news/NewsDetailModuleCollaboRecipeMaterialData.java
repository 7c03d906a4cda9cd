/*
 * Holds one ingredient line of a recipe, a name and an amount, both as free text, and carries it
 * through a Parcel. The constructor starts both as empty strings.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * お知らせ詳細CT内 コラボレシピCTデータ 材料データ
 */
public class NewsDetailModuleCollaboRecipeMaterialData implements Parcelable {

    // 材料名
	private String mName;

    // 分量
	private String mServings;

	public NewsDetailModuleCollaboRecipeMaterialData() {
		mName = "";
		mServings = "";
	}

	/**
	 * Reads the two strings in write order. Swapping them on either side alone would put the
	 * amount into the name.
	 */
	protected NewsDetailModuleCollaboRecipeMaterialData(Parcel in) {
		mName = in.readString();
		mServings = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mName);
		dest.writeString(mServings);
	}

	public static final Creator<NewsDetailModuleCollaboRecipeMaterialData> CREATOR = new Creator<NewsDetailModuleCollaboRecipeMaterialData>() {
		@Override
		public NewsDetailModuleCollaboRecipeMaterialData createFromParcel(Parcel in) {
			return new NewsDetailModuleCollaboRecipeMaterialData(in);
		}

		@Override
		public NewsDetailModuleCollaboRecipeMaterialData[] newArray(int size) {
			return new NewsDetailModuleCollaboRecipeMaterialData[size];
		}
	};

	/**
	 * Stores the value as is, so a null name is written to a Parcel and read back from it as null.
	 */
	public void setName(String name) {
	    this.mName = name;
	}

	public void setServings(String servings) {
	    this.mServings = servings;
	}


	public String getName() {
	    return mName;
	}

	public String getServings() {
	    return mServings;
	}


    @Override
    public int describeContents() {
        return 0;
    }
}
