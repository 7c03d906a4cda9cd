/*
 * Parcelable pair of a category name and an integer new flag. It is written as a string followed
 * by an int and read back in that same order. isNew reports true only when the flag is 1.
 */
package com.quabelix.app.news.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsCategoryData implements Parcelable {
	private String mCategory = "";
	private int mIsNew = 0;

	protected NewsCategoryData(Parcel in) {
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

	public NewsCategoryData() {
	}

	public void setCategory(String mCategory) {
		this.mCategory = mCategory;
	}

	public void setIsNew(int mIsNew) {
		this.mIsNew = mIsNew;
	}

	public String getCategory() {
		return this.mCategory;
	}

	public int getIsNew() {
		return this.mIsNew;
	}

	/**
	 * Only the value 1 counts as new, so 0 and 2 both return false.
	 */
	public boolean isNew() {
		return this.mIsNew == 1;
	}

	/**
	 * Prints both raw fields, for example NewsCategoryData{mCategory='a', mIsNew=1}.
	 */
	@Override
	public String toString() {
		return "NewsCategoryData{" +
				"mCategory='" + mCategory + '\'' +
				", mIsNew=" + mIsNew +
				'}';
	}
}
