/*
 * Carries a result as an integer code, an integer parameter and a string parameter, and lets it
 * pass between Android components through Parcelable. writeToParcel writes the three fields, and
 * the Parcel constructor, reached through CREATOR, reads them back in the same order: code, int
 * parameter, string.
 */
package jp.co.dratara.basefw.data.result;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultData implements Parcelable {

    int mCode;
    int mIntParam;
    String mStringParam;

    /**
     * Defaults give code 0, parameter 0 and an empty string rather than null.
     */
    public ResultData(){
        mCode = 0;
        mIntParam = 0;
        mStringParam = "";
    }

    public ResultData(int code, int intParam, String stringParam){
        mCode = code;
        mIntParam = intParam;
        mStringParam = stringParam;
    }

    // Parcel読み取りクラス
    protected ResultData(Parcel in) {
        // Reads must follow the order used in writeToParcel exactly; swapping the two readInt
        // calls would silently exchange code and parameter.
        mCode = in.readInt();
        mIntParam = in.readInt();
        mStringParam = in.readString();
    }

    // Parcelを書き込み -> ここにオブジェクトの内容を書き込む
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCode);
        dest.writeInt(mIntParam);
        dest.writeString(mStringParam);
    }

    // Parcelに変換できるオブジェクトの状態を表す値を返す
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<ResultData> CREATOR
            = new Parcelable.Creator<ResultData>() {

        // ResultDataオブジェクトのParcel表現からインスタンスを生成して返す
        public ResultData createFromParcel(Parcel in) {
            return new ResultData(in);
        }

        // ResultData型の配列を作って返す
        public ResultData[] newArray(int size) {
            return new ResultData[size];
        }
    };

    public void setCode(int mCode) {
        this.mCode = mCode;
    }

    public void setIntParam(int mIntParam) {
        this.mIntParam = mIntParam;
    }

    public void setStringParam(String mStringParam) {
        this.mStringParam = mStringParam;
    }

    public int getCode() {
        return mCode;
    }

    public int getIntParam() {
        return mIntParam;
    }

    public String getStringParam() {
        return mStringParam;
    }
}
