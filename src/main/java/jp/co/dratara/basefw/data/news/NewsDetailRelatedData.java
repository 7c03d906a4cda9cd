/*
 * Carries one related-content record as plain mutable fields: two identifiers, a sequence int, a
 * title, image name, status, path and size, tag text, style and font, and a start date-time
 * String. It implements Parcelable so instances can be passed between Android components.
 * writeToParcel serializes all thirteen fields in one fixed order, and CREATOR rebuilds an
 * instance through the protected Parcel constructor, which must read them back in exactly that
 * order. The no-argument constructor yields a blank record that callers fill through the setters.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsDetailRelatedData implements Parcelable {

    /**
     * Android finds this public static field by name when unparcelling; createFromParcel delegates
     * to the Parcel constructor, and newArray lets the framework allocate typed arrays.
     */
    public static final Parcelable.Creator<NewsDetailRelatedData> CREATOR = new Parcelable.Creator<NewsDetailRelatedData>() {
        public NewsDetailRelatedData createFromParcel(Parcel source) {
            return new NewsDetailRelatedData(source);
        }

        public NewsDetailRelatedData[] newArray(int size) {
            return new NewsDetailRelatedData[size];
        }
    };
    private String mBaseContentId;
    private String mContentId;
    private int mSeq;

    private String mTitle;
    private String mImage;
    /**
     * Starts at 1 in the blank constructor; isCached compares against 3 only, so that default and
     * every other value read as not cached.
     */
    private int mImageStatus;
    private String mImagePath;
    private int mImageHeight;
    private int mImageWidth;

    private String mTag;
    private String mTagStyle;
    private String mTagFont;

    private String mDatetimeStart;


    /**
     * Blank record: each String starts as a non-null empty value so getters can be used before any
     * setter runs, numbers start at 0, and mImageStatus starts at 1.
     */
    public NewsDetailRelatedData() {
        mBaseContentId = "";
        mContentId = "";
        mSeq = 0;
        mTitle = "";
        mImage = "";
        mImageStatus = 1;
        mImagePath = "";
        mImageHeight = 0;
        mImageWidth = 0;
        mTag = "";
        mTagStyle = "";
        mTagFont = "";
        mDatetimeStart = "";
    }

    /**
     * Parcels carry no field names, so this read sequence must mirror writeToParcel exactly;
     * moving, adding or removing one field on only one side shifts every later value into the
     * wrong field. A String written as null comes back as null, not as the empty default.
     */
    protected NewsDetailRelatedData(Parcel in) {
        mBaseContentId = in.readString();
        mContentId = in.readString();
        mSeq = in.readInt();
        mTitle = in.readString();
        mImage = in.readString();
        mImageStatus = in.readInt();
        mImagePath = in.readString();
        mImageHeight = in.readInt();
        mImageWidth = in.readInt();
        mTag = in.readString();
        mTagStyle = in.readString();
        mTagFont = in.readString();
        mDatetimeStart = in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBaseContentId);
        dest.writeString(mContentId);
        dest.writeInt(mSeq);
        dest.writeString(mTitle);
        dest.writeString(mImage);
        dest.writeInt(mImageStatus);
        dest.writeString(mImagePath);
        dest.writeInt(mImageHeight);
        dest.writeInt(mImageWidth);
        dest.writeString(mTag);
        dest.writeString(mTagStyle);
        dest.writeString(mTagFont);
        dest.writeString(mDatetimeStart);
    }

    /**
     * Setters store the argument as given, with no null or range checks, so a null here replaces
     * the empty default and is later parcelled and printed as null.
     */
    public void setBaseContentId(String baseContentId) {
        mBaseContentId = baseContentId;
    }

    public void setContentId(String contentId) {
        mContentId = contentId;
    }

    public void setSeq(int seq) {
        mSeq = seq;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setImageStatus(int imageStatus) {
        mImageStatus = imageStatus;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public void setImageHeight(int imageHeight) {
        mImageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        mImageWidth = imageWidth;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setTagStyle(String tagStyle) {
        mTagStyle = tagStyle;
    }

    public void setTagFont(String tagFont) {
        mTagFont = tagFont;
    }

    public void setDatetimeStart(String datetimeStart) {
        mDatetimeStart = datetimeStart;
    }

    public String getBaseContentId() {
        return mBaseContentId;
    }

    public String getContentId() {
        return mContentId;
    }

    public int getSeq() {
        return mSeq;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImage() {
        return mImage;
    }

    public int getImageStatus() {
        return mImageStatus;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public int getImageHeight() {
        return mImageHeight;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public String getTag() {
        return mTag;
    }

    public String getTagStyle() {
        return mTagStyle;
    }

    public String getTagFont() {
        return mTagFont;
    }

    public String getDatetimeStart() {
        return mDatetimeStart;
    }

    // image status 3 means the image is cached locally
    public boolean isCached() {
        return mImageStatus == 3;
    }

    /**
     * Lists every field for logging; String values sit inside single quotes, so an empty one shows
     * as '' and a null one as 'null'.
     */
    @Override
    public String toString() {
        return "NewsDetailRelatedData{" +
            "mBaseContentId='" + mBaseContentId + '\'' +
            ", mContentId='" + mContentId + '\'' +
            ", mSeq=" + mSeq +
            ", mTitle='" + mTitle + '\'' +
            ", mImage='" + mImage + '\'' +
            ", mImageStatus=" + mImageStatus +
            ", mImagePath='" + mImagePath + '\'' +
            ", mImageHeight=" + mImageHeight +
            ", mImageWidth=" + mImageWidth +
            ", mTag='" + mTag + '\'' +
            ", mTagStyle='" + mTagStyle + '\'' +
            ", mTagFont='" + mTagFont + '\'' +
            ", mDatetimeStart='" + mDatetimeStart + '\'' +
            '}';
    }
}
