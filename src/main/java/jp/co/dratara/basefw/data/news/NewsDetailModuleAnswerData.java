/*
 * Holds one answer choice of an answer module, an ID, its text and an int flag, and moves it
 * through a Parcel. The no-argument constructor starts it as zero, an empty string and zero.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * お知らせ詳細CT内 回答CTデータ
 */
public class NewsDetailModuleAnswerData implements Parcelable {

    // 回答値ID
	private long mId;

	// 回答値
	private String mAnswerValue;

	// 自由入力テキスト表示フラグ
	private int mHasOtherText;

	public NewsDetailModuleAnswerData() {
		mId = 0;
		mAnswerValue = "";
		mHasOtherText = 0;
	}

	/**
	 * Reads the long, the string and the int in the order writeToParcel writes them. Changing one
	 * side alone misaligns the other.
	 */
	protected NewsDetailModuleAnswerData(Parcel in) {
		mId = in.readLong();
		mAnswerValue = in.readString();
		mHasOtherText = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(mId);
		dest.writeString(mAnswerValue);
		dest.writeInt(mHasOtherText);
	}

	public static final Creator<NewsDetailModuleAnswerData> CREATOR = new Creator<NewsDetailModuleAnswerData>() {
		@Override
		public NewsDetailModuleAnswerData createFromParcel(Parcel in) {
			return new NewsDetailModuleAnswerData(in);
		}

		@Override
		public NewsDetailModuleAnswerData[] newArray(int size) {
			return new NewsDetailModuleAnswerData[size];
		}
	};

	public void setId(long id) {
		this.mId = id;
	}

	public void setAnswerValue(String answerValue) {
		this.mAnswerValue = answerValue;
	}

	/**
	 * Stored as given; nothing here limits the value to 0 or 1.
	 */
	public void setHasOtherText(int hasOtherText) {
		this.mHasOtherText = hasOtherText;
	}


	public long getId() {
		return mId;
	}

	public String getAnswerValue() {
		return mAnswerValue;
	}

	public int getHasOtherText() {
		return mHasOtherText;
	}


	@Override
	public String toString() {
		// A null answer value prints as 'null' between the quotes.
		return "NewsDetailModuleAnswerData{" +
				"mId=" + mId +
				", mAnswerValue='" + mAnswerValue + '\'' +
				", mHasOtherText=" + mHasOtherText +
				'}';
	}

    @Override
    public int describeContents() {
        return 0;
    }
}
