/*
 * Holds the text resource ids and colors for a two-button message dialog, and carries them across
 * a Parcel so they can sit in a fragment's arguments Bundle. Values are set once through a
 * constructor and read back only through getters, since there are no setters. Zero in any field
 * means unset, and the two-button dialog fragment then keeps the layout's own text or color.
 * Parcel writing and reading follow one fixed order that differs from the order the fields are
 * declared in.
 */
package jp.co.dratara.util;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageDialogProperty implements Parcelable {
    /**
     * All twelve fields start at 0, and the dialog applies a value only when it is non-zero, so an
     * unset field keeps what the layout XML defines.
     */
    private int mTitle                      = 0;
    private int mTitleTextColor             = 0;
    private int mTitleBackColor             = 0;
    private int mMessage                    = 0;
    private int mMessageTextColor           = 0;
    private int mMessageBackColor           = 0;
    private int mPositiveBtnText            = 0;
    private int mNegativeBtnText            = 0;
    private int mPositiveBtnTextColor       = 0;
    private int mNegativeBtnTextColor       = 0;
    private int mPositiveBtnTextBackColor   = 0;
    private int mNegativeBtnTextBackColor   = 0;

    /**
     * Leaves every field at 0, and no setters exist to fill it in later, so a dialog built from it
     * shows the inflated layout unchanged.
     */
    public MessageDialogProperty(){}

    /**
     * 必須項目のみ
     * @param title
     * @param message
     * @param positive_btn
     * @param negative_btn
     */
    public MessageDialogProperty(int title, int message, int positive_btn, int negative_btn){
        // Only the four text ids are set here; all eight color fields stay 0, so the dialog keeps
        // its layout colors.
        mTitle              = title;
        mMessage            = message;
        mPositiveBtnText    = positive_btn;
        mNegativeBtnText    = negative_btn;
    }

    /**
     * すべてをセットする
     * @param title
     * @param titleTextColor
     * @param titleBackColor
     * @param message
     * @param messageTextColor
     * @param messageBackColor
     * @param positive_btn
     * @param negative_btn
     * @param positiveBtnTextColor
     * @param negativeBtnTextColor
     * @param positiveBtnTextBackColor
     * @param negativeBtnTextBackColor
     */
    public MessageDialogProperty(
            int title, int titleTextColor, int titleBackColor,
            int message, int messageTextColor, int messageBackColor,
            int positive_btn, int negative_btn,
            int positiveBtnTextColor, int negativeBtnTextColor,
            int positiveBtnTextBackColor, int negativeBtnTextBackColor){
        mTitle                      = title;
        mTitleTextColor             = titleTextColor;
        mTitleBackColor             = titleBackColor;
        mMessage                    = message;
        mMessageTextColor           = messageTextColor;
        mMessageBackColor           = messageBackColor;
        mPositiveBtnText            = positive_btn;
        mNegativeBtnText            = negative_btn;
        mPositiveBtnTextColor       = positiveBtnTextColor;
        mNegativeBtnTextColor       = negativeBtnTextColor;
        mPositiveBtnTextBackColor   = positiveBtnTextBackColor;
        mNegativeBtnTextBackColor   = negativeBtnTextBackColor;
    }

    /**
     * Must read in exactly the order writeToParcel writes, because inserting or moving one field
     * shifts every later value.
     */
    protected MessageDialogProperty(Parcel in) {
        // Text ids come first, then the button colors, then the title and message colors, matching
        // writeToParcel rather than the declaration order above.
        mTitle = in.readInt();
        mMessage = in.readInt();
        mPositiveBtnText = in.readInt();
        mNegativeBtnText = in.readInt();
        mPositiveBtnTextColor = in.readInt();
        mNegativeBtnTextColor = in.readInt();
        mPositiveBtnTextBackColor = in.readInt();
        mNegativeBtnTextBackColor = in.readInt();
        mTitleTextColor = in.readInt();
        mTitleBackColor = in.readInt();
        mMessageTextColor = in.readInt();
        mMessageBackColor = in.readInt();
    }

    /**
     * Writes twelve ints. Keep this list and the Parcel constructor in step when adding a field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mTitle);
        dest.writeInt(this.mMessage);
        dest.writeInt(this.mPositiveBtnText);
        dest.writeInt(this.mNegativeBtnText);
        dest.writeInt(this.mPositiveBtnTextColor);
        dest.writeInt(this.mNegativeBtnTextColor);
        dest.writeInt(this.mPositiveBtnTextBackColor);
        dest.writeInt(this.mNegativeBtnTextBackColor);
        dest.writeInt(this.mTitleTextColor);
        dest.writeInt(this.mTitleBackColor);
        dest.writeInt(this.mMessageTextColor);
        dest.writeInt(this.mMessageBackColor);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable requires this field; Bundle.getParcelable uses it to rebuild the object through
     * the Parcel constructor.
     */
    public static final Creator<MessageDialogProperty> CREATOR = new Creator<MessageDialogProperty>() {
        @Override
        public MessageDialogProperty createFromParcel(Parcel in) {
            return new MessageDialogProperty(in);
        }

        @Override
        public MessageDialogProperty[] newArray(int size) {
            return new MessageDialogProperty[size];
        }
    };

    /**
     * Title, message and both button text getters return string resource ids, or 0 when unset.
     */
    public int getTitle(){
        return mTitle;
    }

    /**
     * The dialog passes this straight to setTextColor, so it is treated as a color value; the
     * button text colors are instead resolved as color resource ids.
     */
    public int getTitleTextColor(){
        return mTitleTextColor;
    }

    public int getTitleBackColor(){
        return mTitleBackColor;
    }

    public int getMessage(){
        return mMessage;
    }

    public int getMessageTextColor(){
        return mMessageTextColor;
    }

    public int getMessageBackColor(){
        return mMessageBackColor;
    }

    public int getPositiveBtnText(){
        return mPositiveBtnText;
    }

    public int getNegativeBtnText(){
        return mNegativeBtnText;
    }

    public int getPositiveBtnTextColor(){
        return mPositiveBtnTextColor;
    }

    public int getNegativeBtnTextColor(){
        return mNegativeBtnTextColor;
    }

    public int getPositiveBtnTextBackColor(){
        return mPositiveBtnTextBackColor;
    }

    public int getNegativeBtnTextBackColor(){
        return mNegativeBtnTextBackColor;
    }
}
