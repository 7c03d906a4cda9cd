/*
 * Parcelable holder for one answer: the selected answer, its free text, answer-count settings and
 * several integer flags. freeText keeps a live EditText, and both Parcel methods skip it, so an
 * instance rebuilt from a Parcel has freeText null. Those two methods otherwise list the same
 * twelve fields in the same order.
 */
package com.quabelix.app.news.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.EditText;

public class NewsAnswerData implements Parcelable {
	private String id = "";
	private String moduleId = "";
	private int isAnswered = 0;
	private String selectAnswer = "";
	private String selectAnswerFreeText = "";
	private String answerType = "";
	private int answerCountType = 0;
	private int answerCount = 0;
	private int hasFreeText = 0;
	private String hasFreeTextAnswer = "";
	/**
	 * This field holds a view reference rather than data. Because it is never parcelled, it must
	 * be set again with setFreeText after the object is recreated.
	 */
	private EditText freeText = null;
	private int isInputText = 0;
	private int isRequire = 0;

	public NewsAnswerData() {
	}

	/**
	 * Reads twelve values in the order writeToParcel writes them. freeText is not read and stays
	 * null.
	 */
	protected NewsAnswerData(Parcel in) {
		id = in.readString();
		moduleId = in.readString();
		isAnswered = in.readInt();
		selectAnswer = in.readString();
		selectAnswerFreeText = in.readString();
		answerType = in.readString();
		answerCountType = in.readInt();
		answerCount = in.readInt();
		hasFreeText = in.readInt();
		hasFreeTextAnswer = in.readString();
		isInputText = in.readInt();
		isRequire = in.readInt();
	}

	public static final Creator<NewsAnswerData> CREATOR = new Creator<NewsAnswerData>() {
		@Override
		public NewsAnswerData createFromParcel(Parcel in) {
			return new NewsAnswerData(in);
		}

		@Override
		public NewsAnswerData[] newArray(int size) {
			return new NewsAnswerData[size];
		}
	};

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public int getIsAnswered() {
		return isAnswered;
	}

	public void setIsAnswered(int isAnswered) {
		this.isAnswered = isAnswered;
	}

	public String getSelectAnswer() {
		return selectAnswer;
	}

	public void setSelectAnswer(String answer) {
		this.selectAnswer = answer;
	}

	public String getSelectAnswerFreeText() {
		return selectAnswerFreeText;
	}

	public void setSelectAnswerFreeText(String answerFreeText) {
		this.selectAnswerFreeText = answerFreeText;
	}

	public String getAnswerType() {
		return answerType;
	}

	public void setAnswerType(String answerType) {
		this.answerType = answerType;
	}

	public int getAnswerCountType() {
		return answerCountType;
	}

	public void setAnswerCountType(int answerCountType) {
		this.answerCountType = answerCountType;
	}

	public int getAnswerCount() {
		return answerCount;
	}

	public void setAnswerCount(int answerCount) {
		this.answerCount = answerCount;
	}

	public int getHasFreeText() {
		return hasFreeText;
	}

	public void setHasFreeText(int hasFreeText) {
		this.hasFreeText = hasFreeText;
	}

	public String getHasFreeTextAnswer() {
		return hasFreeTextAnswer;
	}

	public void setHasFreeTextAnswer(String hasFreeTextAnswer) {
		this.hasFreeTextAnswer = hasFreeTextAnswer;
	}

	/**
	 * May return null, both before setFreeText is called and after the object is restored from a
	 * Parcel.
	 */
	public EditText getFreeText() {
		return freeText;
	}

	public void setFreeText(EditText freeText) {
		this.freeText = freeText;
	}

	public int getIsInputText() {
		return isInputText;
	}

	public void setIsInputText(int isInputText) {
		this.isInputText = isInputText;
	}

	public int getIsRequire() {
		return isRequire;
	}

	public void setIsRequire(int isRequire) {
		this.isRequire = isRequire;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match the Parcel constructor exactly: id, moduleId, isAnswered,
	 * selectAnswer, selectAnswerFreeText, answerType, answerCountType, answerCount, hasFreeText,
	 * hasFreeTextAnswer, isInputText, isRequire.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(moduleId);
		dest.writeInt(isAnswered);
		dest.writeString(selectAnswer);
		dest.writeString(selectAnswerFreeText);
		dest.writeString(answerType);
		dest.writeInt(answerCountType);
		dest.writeInt(answerCount);
		dest.writeInt(hasFreeText);
		dest.writeString(hasFreeTextAnswer);
		dest.writeInt(isInputText);
		dest.writeInt(isRequire);
	}
}
