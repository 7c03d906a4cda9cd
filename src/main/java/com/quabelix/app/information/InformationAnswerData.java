/*
 * Parcelable holder for one answer record: ids, whether and what was answered, free-text values,
 * answer type and count settings, and input and required flags. The no-argument constructor fills
 * every string with "" and every int with 0. writeToParcel and the Parcel constructor handle the
 * same twelve values in the same order. They leave out the EditText, which therefore comes back
 * null after a parcel round trip.
 */
package com.quabelix.app.information;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.EditText;

public class InformationAnswerData implements Parcelable {
    private String id;
    private String moduleId;
    private int isAnswered;
    private String selectAnswer;
    private String selectAnswerFreeText;
    private String answerType;
    private int answerCountType;
    private int answerCount;
    private int hasFreeText;
    private String hasFreeTextAnswer;
    /**
     * A live view reference, not data; it is never written to a Parcel and starts out null.
     */
    private EditText freeText;
    private int isInputText;
    private int isRequire;

    // constractor
    public InformationAnswerData() {
        this.id = "";
        this.moduleId = "";
        this.isAnswered = 0;
        this.selectAnswer = "";
        this.selectAnswerFreeText = "";
        this.answerType = "";
        this.answerCountType = 0;
        this.answerCount = 0;
        this.hasFreeText = 0;
        this.hasFreeTextAnswer = "";
        this.freeText = null;
        this.isInputText = 0;
        this.isRequire = 0;
    }

    /**
     * Reads must follow writeToParcel's order exactly: Parcel stores no field names, so adding,
     * removing or reordering a value on one side shifts every later value.
     */
    protected InformationAnswerData(Parcel in) {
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
        // freeText is not read, so it keeps its default of null.
        isInputText = in.readInt();
        isRequire = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild single instances and arrays.
     */
    public static final Creator<InformationAnswerData> CREATOR = new Creator<InformationAnswerData>() {
        @Override
        public InformationAnswerData createFromParcel(Parcel in) {
            return new InformationAnswerData(in);
        }

        @Override
        public InformationAnswerData[] newArray(int size) {
            return new InformationAnswerData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because nothing here holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order is the contract with the Parcel constructor; change both together.
        dest.writeString(id);
        dest.writeString(moduleId);
        dest.writeInt(isAnswered);
        dest.writeString(selectAnswer);
        dest.writeString(selectAnswerFreeText);
        dest.writeString(answerType);
        dest.writeInt(answerCountType);
        dest.writeInt(answerCount);
        dest.writeInt(hasFreeText);
        // A null string given to a setter is written as null and read back as null.
        dest.writeString(hasFreeTextAnswer);
        dest.writeInt(isInputText);
        dest.writeInt(isRequire);

    }

    // getter setter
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

    /**
     * isAnswered and the other flags are plain ints defaulting to 0; no method here limits their
     * values.
     */
    public int getIsAnswered() {
        return isAnswered;
    }

    public void setIsAnswered(int isAnswered) {
        this.isAnswered = isAnswered;
    }

    public String getSelectAnswer() {
        return selectAnswer;
    }

    public void setSelectAnswer(String selectAnswer) {
        this.selectAnswer = selectAnswer;
    }

    public String getSelectAnswerFreeText() {
        return selectAnswerFreeText;
    }

    public void setSelectAnswerFreeText(String selectAnswerFreeText) {
        this.selectAnswerFreeText = selectAnswerFreeText;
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
     * Returns the EditText set in this process; it is null by default and after the object is
     * rebuilt from a Parcel.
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

}
