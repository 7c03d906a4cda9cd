/*
 * Groups recipe ingredient lines under one ID and group name, and moves the group through a Parcel
 * with its ingredients nested as a typed list. The no-argument constructor leaves an empty group
 * with an empty list, ready for the setters.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * お知らせ詳細CT内 コラボレシピCTデータ 材料リストデータ
 */
public class NewsDetailModuleCollaboRecipeMaterialListData implements Parcelable {

    // ID
	private long mId;

	// グループ名
	private String mGroupName;

	// 材料リスト
	private List<NewsDetailModuleCollaboRecipeMaterialData> mMaterialDataList;

	public NewsDetailModuleCollaboRecipeMaterialListData() {
		mId = 0;
		mGroupName = "";
		mMaterialDataList = new ArrayList<NewsDetailModuleCollaboRecipeMaterialData>();
	}

	/**
	 * Reads the ID, the group name and the ingredient list in the order writeToParcel writes them.
	 * The list is rebuilt through the ingredient class's CREATOR, and a list written as null comes
	 * back as null.
	 */
	protected NewsDetailModuleCollaboRecipeMaterialListData(Parcel in) {
		mId = in.readLong();
		mGroupName = in.readString();
		mMaterialDataList = in.createTypedArrayList(NewsDetailModuleCollaboRecipeMaterialData.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(mId);
		dest.writeString(mGroupName);
		// Writes the list length and then each ingredient, so a group of two items adds one int
		// and two pairs of strings.
		dest.writeTypedList(mMaterialDataList);
	}

	public static final Creator<NewsDetailModuleCollaboRecipeMaterialListData> CREATOR = new Creator<NewsDetailModuleCollaboRecipeMaterialListData>() {
		@Override
		public NewsDetailModuleCollaboRecipeMaterialListData createFromParcel(Parcel in) {
			return new NewsDetailModuleCollaboRecipeMaterialListData(in);
		}

		@Override
		public NewsDetailModuleCollaboRecipeMaterialListData[] newArray(int size) {
			return new NewsDetailModuleCollaboRecipeMaterialListData[size];
		}
	};

	public void setId(long id) {
	    this.mId = id;
	}

	public void setGroupName(String groupName) {
	    this.mGroupName = groupName;
	}

	/**
	 * Keeps the caller's list object rather than a copy, so later changes to that list show up in
	 * this group.
	 */
	public void setMaterialDataList(List<NewsDetailModuleCollaboRecipeMaterialData> materialDataList) {
		this.mMaterialDataList = materialDataList;
	}


	public long getId() {
	    return mId;
	}

	public String getGroupName() {
	    return mGroupName;
	}

	/**
	 * Returns the internal list, so edits made through it change this group directly.
	 */
	public List<NewsDetailModuleCollaboRecipeMaterialData> getMaterialDataList() {
		return mMaterialDataList;
	}


    @Override
    public int describeContents() {
        return 0;
    }
}
