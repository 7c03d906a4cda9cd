/*
 * Holds one module of a news detail (body, image, link and size) alongside groups of fields for an
 * older survey, movie, coupon, collaboration recipe, download and a newer answer-style survey, and
 * carries it all across Android Parcels. The Parcel constructor must read every field in exactly
 * the order and type that writeToParcel writes it. Nested CouponDetailData and
 * NewsDetailModuleCollaboRecipeStepListData objects go through writeParcelable and readParcelable,
 * while the ingredient and answer lists go through typed lists. The older survey's choices and
 * answered marks are each kept as one comma-separated string, edited by addIsAnswer,
 * deleteIsAnswer and the answers-list helpers.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import jp.co.dratara.basefw.data.coupon.CouponDetailData;
import jp.co.dratara.basefw.util.KtStringUtil;

public class NewsDetailModuleData implements Parcelable
{
    // レコードID
    private long mId;

    // コンテンツID
    private String mContentId;

    // モジュールID
    private String mModuleId;

    // モジュール内コンテンツ
    private String mBody;

    // モジュール表示順
    private int mSeq;

    // モジュールタイプ
    private int mModuleType;

    // モジュール内画像URL
    private String mImage;

    // モジュール内画像キャッシュ状態
    private int mImageStatus;

    // モジュール内画像ローカルパス
    private String mImagePath;

    // alt
    private String mAlt;

    // caption
    private String mCaption;

    // リンクurl
    private String mLinkurl;

    // 画像高さ
    private int mHeight;

    // 画像幅
    private int mWidth;


    // <questionタグ以外 ここから (アンケート)>

    // アンケートタイトル
    private String mQuestion;

    // アンケートリスト
    private String mAnswers;

    // アンケート回答済みかどうか リスト
    private String mIsAnswer;

    // <questionタグ以外 ここまで (アンケート)>


    // <movieタグ ここから (ムービー)>

    // 動画URL
    private String mMovieUrl;

    // 動画ID
    private String mMovieDataId;

    // 動画種別
    private String mMovieType;

    // <movieタグ ここまで (ムービー)>


    // <couponタグ ここから (クーポン)>

    private CouponDetailData mCouponData;

    // <couponタグ ここまで (クーポン)>


    // <collabo_recipeタグ ここから (コラボレシピ)>

    // コラボレシピ概要
    private String mCollaboRecipeDescription;

    // コラボレシピステップ
    private NewsDetailModuleCollaboRecipeStepListData mCollaboRecipeStep;
    /**
     * Step data kept as a single string beside the structured mCollaboRecipeStep; both are set and
     * parceled independently, and no method here keeps them in agreement.
     */
    private String mCollaboRecipeStepSimpleString;

    // コラボレシピ分量
    private String mCollaboRecipeServings;

    // コラボレシピ材料
    private List<NewsDetailModuleCollaboRecipeMaterialListData> mCollaboRecipeIngredient;
    /**
     * Single-string form of the ingredients, set and parceled apart from mCollaboRecipeIngredient,
     * with no syncing between the two.
     */
    private String mCollaboRecipeIngredientSimpleString;

    // <collabo_recipeタグ ここまで (コラボレシピ)>


    // <downloadタグ ここから (ダウンロード)>

    // 配信URL
    private String mDownloadUrl;

    // 付加情報
    private String mDownloadAlt;

    // <downloadタグ ここまで (ダウンロード)>


    // <answerタグ ここから (新アンケート)>

    // 新アンケートタイトル
    private String mAnswerTitle;

    // 質問形式
    private String mAnswerType;

    // 選択形式区分
    private int mAnswerCountType;

    // 回答可能数
    private int mAnswerCount;

    // 文字列選択肢合意
    private String mAnswerText;

    // 回答ボタン表示フラグ
    private int mIsAnswerButton;

    // 新アンケートの回答リスト
    private List<NewsDetailModuleAnswerData> mAnswerDataList;

    // 選択した回答インデックス
    private String mSelectAnswer;

    // <answerタグ ここまで (新アンケート )>


    /**
     * コンストラクタ
     */
    public NewsDetailModuleData()
    {
        // Every string field starts as an empty string, so getters, toString and the comma helpers
        // such as addIsAnswer work on a fresh instance without null checks.
        mId = 0;
        mContentId = "";
        mModuleId = "";
        mBody = "";
        mSeq = 0;
        mModuleType = 0;
        mImage = "";
        mImageStatus = 1;
        mImagePath = "";
        mAlt = "";
        mCaption = "";
        mLinkurl = "";
        mHeight = 0;
        mWidth = 0;
        mQuestion = "";
        mAnswers = "";
        mIsAnswer = "";
        mMovieUrl = "";
        mMovieDataId = "";
        mMovieType = "";
        // The coupon and recipe-step objects start null and stay null unless set; writeParcelable
        // writes a null marker for them and readParcelable gives null back.
        mCouponData = null;
        mCollaboRecipeDescription = "";
        mCollaboRecipeStep = null;
        mCollaboRecipeStepSimpleString = "";
        mCollaboRecipeServings = "";
        // Lists start empty, not null, so they can be iterated or added to right away.
        mCollaboRecipeIngredient = new ArrayList<>();
        mCollaboRecipeIngredientSimpleString = "";
        mDownloadUrl = "";
        mDownloadAlt = "";
        mAnswerTitle = "";
        mAnswerType = "";
        mAnswerCountType = 0;
        mAnswerCount = 0;
        mAnswerText = "";
        mIsAnswerButton = 0;
        mAnswerDataList = new ArrayList<>();
        mSelectAnswer = "";
    }

    /**
     * リコンストラクタ
     *
     * @param p Parcelインスタンス
     */
    protected NewsDetailModuleData(Parcel p)
    {
        // Reads all fields in the same order and with the same types that writeToParcel writes
        // them. Adding, removing or reordering a field on one side without the other shifts every
        // later read onto the wrong data.
        mId = p.readLong();
        mContentId = p.readString();
        mModuleId = p.readString();
        mBody = p.readString();
        // mSeq and mModuleType come back as plain ints, exactly as written; no range is checked
        // here.
        mSeq = p.readInt();
        mModuleType = p.readInt();
        mImage = p.readString();
        mImageStatus = p.readInt();
        mImagePath = p.readString();
        mAlt = p.readString();
        mCaption = p.readString();
        mLinkurl = p.readString();
        mHeight = p.readInt();
        mWidth = p.readInt();
        mQuestion = p.readString();
        mAnswers = p.readString();
        mIsAnswer = p.readString();
        mMovieUrl = p.readString();
        mMovieDataId = p.readString();
        mMovieType = p.readString();
        // Nested parcelables need a class loader so the platform can locate their classes while
        // rebuilding them.
        mCouponData = p.readParcelable(CouponDetailData.class.getClassLoader());
        mCollaboRecipeDescription = p.readString();
        // The step list comes back through its own CREATOR-based constructor, which restores its
        // ID, cooking time and steps.
        mCollaboRecipeStep = p.readParcelable(NewsDetailModuleCollaboRecipeStepListData.class.getClassLoader());
        mCollaboRecipeStepSimpleString = p.readString();
        mCollaboRecipeServings = p.readString();
        // Each element is rebuilt by its type's CREATOR; createTypedArrayList returns null if a
        // null list was written.
        mCollaboRecipeIngredient = p.createTypedArrayList(NewsDetailModuleCollaboRecipeMaterialListData.CREATOR);
        mCollaboRecipeIngredientSimpleString = p.readString();
        mDownloadUrl = p.readString();
        mDownloadAlt = p.readString();
        mAnswerTitle = p.readString();
        mAnswerType = p.readString();
        mAnswerCountType = p.readInt();
        mAnswerCount = p.readInt();
        mAnswerText = p.readString();
        mIsAnswerButton = p.readInt();
        mAnswerDataList = p.createTypedArrayList(NewsDetailModuleAnswerData.CREATOR);
        mSelectAnswer = p.readString();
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
        // Writes fields in a fixed sequence that the Parcel constructor mirrors one for one.
        p.writeLong(mId);
        p.writeString(mContentId);
        p.writeString(mModuleId);
        p.writeString(mBody);
        p.writeInt(mSeq);
        p.writeInt(mModuleType);
        p.writeString(mImage);
        p.writeInt(mImageStatus);
        p.writeString(mImagePath);
        p.writeString(mAlt);
        p.writeString(mCaption);
        p.writeString(mLinkurl);
        p.writeInt(mHeight);
        p.writeInt(mWidth);
        p.writeString(mQuestion);
        p.writeString(mAnswers);
        p.writeString(mIsAnswer);
        p.writeString(mMovieUrl);
        p.writeString(mMovieDataId);
        p.writeString(mMovieType);
        p.writeParcelable(mCouponData, flags);
        p.writeString(mCollaboRecipeDescription);
        // flags is forwarded so nested objects see the same write context, such as a return-value
        // write.
        p.writeParcelable(mCollaboRecipeStep, flags);
        p.writeString(mCollaboRecipeStepSimpleString);
        p.writeString(mCollaboRecipeServings);
        // Typed lists are written without class names, so the reader must name the element type,
        // which the Parcel constructor does through each element CREATOR.
        p.writeTypedList(mCollaboRecipeIngredient);
        p.writeString(mCollaboRecipeIngredientSimpleString);
        p.writeString(mDownloadUrl);
        p.writeString(mDownloadAlt);
        p.writeString(mAnswerTitle);
        p.writeString(mAnswerType);
        p.writeInt(mAnswerCountType);
        p.writeInt(mAnswerCount);
        p.writeString(mAnswerText);
        p.writeInt(mIsAnswerButton);
        p.writeTypedList(mAnswerDataList);
        // This is the last field written; a new field appended after it needs a matching read
        // after mSelectAnswer in the Parcel constructor.
        p.writeString(mSelectAnswer);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<NewsDetailModuleData> CREATOR = new Creator<NewsDetailModuleData>() {
        @Override
        public NewsDetailModuleData createFromParcel(Parcel in) {
            return new NewsDetailModuleData(in);
        }

        @Override
        public NewsDetailModuleData[] newArray(int size) {
            return new NewsDetailModuleData[size];
        }
    };

    public void setId(long id)
    {
        this.mId = id;
    }

    public void setContentId(String contentId)
    {
        this.mContentId = contentId;
    }

    public void setModuleId(String moduleId)
    {
        this.mModuleId = moduleId;
    }

    public void setBody(String body)
    {
        this.mBody = body;
    }

    public void setSeq(int seq)
    {
        this.mSeq = seq;
    }

    public void setModuleType(int moduleType)
    {
        this.mModuleType = moduleType;
    }

    public void setImage(String image)
    {
        this.mImage = image;
    }

    public void setImageStatus(int imageStatus)
    {
        this.mImageStatus = imageStatus;
    }

    public void setImagePath(String imagePath)
    {
        this.mImagePath = imagePath;
    }

    public void setAlt(String alt)
    {
        this.mAlt = alt;
    }

    public void setCaption(String caption)
    {
        this.mCaption = caption;
    }

    public void setLinkurl(String linkurl)
    {
        this.mLinkurl = linkurl;
    }

    public void setHeight(int height)
    {
        this.mHeight = height;
    }

    public void setWidth(int width)
    {
        this.mWidth = width;
    }

    public void setQuestion(String question)
    {
        this.mQuestion = question;
    }

    public void setAnswers(String answers)
    {
        // Sets the raw comma-joined choice string that getAnswersList splits.
        this.mAnswers = answers;
    }

    public void setIsAnswer(String isAnswer)
    {
        // Replaces the whole comma-separated answered list; addIsAnswer and deleteIsAnswer edit it
        // one entry at a time.
        this.mIsAnswer = isAnswer;
    }

    public void addIsAnswer(String isAnswer)
    {
        // Appends to the comma-separated mIsAnswer, adding a comma only when text is already
        // present: from "" adding "2" gives "2", then adding "3" gives "2,3". Duplicates are not
        // checked, so adding "2" again gives "2,3,2".
        StringBuilder saveIsAnswer = new StringBuilder(mIsAnswer);
        if (saveIsAnswer.length() == 0) {
            saveIsAnswer.append(isAnswer);
        } else {
            saveIsAnswer.append(",");
            saveIsAnswer.append(isAnswer);
        }
        mIsAnswer = saveIsAnswer.toString();
    }

    public void deleteIsAnswer(String isAnswer)
    {
        // Rebuilds mIsAnswer from every entry that differs from the given value, so all copies go
        // at once: "2,3,2" minus "2" gives "3". Removing the last entry leaves an empty string,
        // the same value the constructor starts with.
        StringBuilder saveIsAnswer = new StringBuilder();
        // When mIsAnswer is empty, split yields one empty entry, and appending it still leaves the
        // result empty.
        String[] array = mIsAnswer.split(",");
        for (String anArray : array) {
            if (!anArray.equals(isAnswer)) {
                if (saveIsAnswer.length() == 0) {
                    saveIsAnswer.append(anArray);
                } else {
                    saveIsAnswer.append(",");
                    saveIsAnswer.append(anArray);
                }
            }
        }
        mIsAnswer = saveIsAnswer.toString();
    }

    public void setMovieUrl(String movieUrl)
    {
        this.mMovieUrl = movieUrl;
    }

    public void setMovieDataId(String movieDataId)
    {
        this.mMovieDataId = movieDataId;
    }

    public void setMovieType(String movieType)
    {
        this.mMovieType = movieType;
    }

    public void setCouponData(CouponDetailData couponData)
    {
        this.mCouponData = couponData;
    }

    public void setCollaboRecipeDescription(String collaboRecipeDescription) {
        this.mCollaboRecipeDescription = collaboRecipeDescription;
    }

    public void setCollaboRecipeStep(NewsDetailModuleCollaboRecipeStepListData step) {
        // May be set to null; writeParcelable and readParcelable carry null through.
        this.mCollaboRecipeStep = step;
    }

    public void setCollaboRecipeStepSimpleString(String step) {
        this.mCollaboRecipeStepSimpleString = step;
    }

    public void setCollaboRecipeServings(String collaboRecipeServings) {
        this.mCollaboRecipeServings = collaboRecipeServings;
    }

    public void setCollaboRecipeIngredient(List<NewsDetailModuleCollaboRecipeMaterialListData> collaboRecipeIngredient)
    {
        // Stores the caller's list itself, not a copy.
        this.mCollaboRecipeIngredient = collaboRecipeIngredient;
    }

    public void setCollaboRecipeIngredientSimpleString(String ingredient)
    {
        this.mCollaboRecipeIngredientSimpleString = ingredient;
    }

    public void setDownloadUrl(String downloadUrl)
    {
        this.mDownloadUrl = downloadUrl;
    }

    public void setDownloadAlt(String downloadAlt)
    {
        this.mDownloadAlt = downloadAlt;
    }

    public void setAnswerTitle(String answerTitle)
    {
        this.mAnswerTitle = answerTitle;
    }

    public void setAnswerType(String answerType)
    {
        this.mAnswerType = answerType;
    }

    public void setAnswerCountType(int answerCountType)
    {
        this.mAnswerCountType = answerCountType;
    }

    public void setAnswerCount(int answerCount)
    {
        this.mAnswerCount = answerCount;
    }

    public void setAnswerText(String answerText)
    {
        this.mAnswerText = answerText;
    }

    public void setIsAnswerButton(int isAnswerButton)
    {
        this.mIsAnswerButton = isAnswerButton;
    }

    public void setAnswerDataList(List<NewsDetailModuleAnswerData> dataList)
    {
        this.mAnswerDataList = dataList;
    }

    public void setSelectAnswer(String selectAnswer)
    {
        this.mSelectAnswer = selectAnswer;
    }

    public long getId()
    {
        return mId;
    }

    public String getContentId()
    {
        return mContentId;
    }

    public String getModuleId()
    {
        return mModuleId;
    }

    public String getBody()
    {
        return mBody;
    }

    public int getSeq()
    {
        return mSeq;
    }

    public int getModuleType()
    {
        return mModuleType;
    }

    public String getImage()
    {
        return mImage;
    }

    public int getImageStatus()
    {
        return mImageStatus;
    }

    public String getImagePath()
    {
        return mImagePath;
    }

    public String getAlt()
    {
        return mAlt;
    }

    public String getCaption()
    {
        return mCaption;
    }

    public String getLinkurl()
    {
        return mLinkurl;
    }

    public int getHeight()
    {
        return mHeight;
    }

    public int getWidth()
    {
        return mWidth;
    }

    public String getQuestion()
    {
        return mQuestion;
    }

    public String getAnswers()
    {
        return mAnswers;
    }

    public String getIsAnswer()
    {
        return mIsAnswer;
    }

    public String getMovieUrl()
    {
        return mMovieUrl;
    }

    public String getMovieDataId()
    {
        return mMovieDataId;
    }

    public String getMovieType()
    {
        return mMovieType;
    }

    /**
     * Null unless a coupon was set, or read from a Parcel that carried one.
     */
    public CouponDetailData getCouponData()
    {
        return mCouponData;
    }

    public String getCollaboRecipeDescription() {
        return mCollaboRecipeDescription;
    }

    public NewsDetailModuleCollaboRecipeStepListData getCollaboRecipeStep() {
        // Null until set, since the constructor leaves it null.
        return mCollaboRecipeStep;
    }

    public String getCollaboRecipeStepSimpleString() {
        return mCollaboRecipeStepSimpleString;
    }

    public String getCollaboRecipeServings() {
        return mCollaboRecipeServings;
    }

    public List<NewsDetailModuleCollaboRecipeMaterialListData> getCollaboRecipeIngredient()
    {
        return mCollaboRecipeIngredient;
    }

    public String getCollaboRecipeIngredientSimpleString() {
        return mCollaboRecipeIngredientSimpleString;
    }

    public String getDownloadUrl()
    {
        return mDownloadUrl;
    }

    public String getDownloadAlt()
    {
        return mDownloadAlt;
    }

    public String getAnswerTitle()
    {
        return mAnswerTitle;
    }

    public String getAnswerType()
    {
        return mAnswerType;
    }

    public int getAnswerCountType()
    {
        return mAnswerCountType;
    }

    public int getAnswerCount()
    {
        return mAnswerCount;
    }

    public String getAnswerText()
    {
        return mAnswerText;
    }

    public int getIsAnswerButton()
    {
        return mIsAnswerButton;
    }

    public List<NewsDetailModuleAnswerData> getAnswerDataList()
    {
        return mAnswerDataList;
    }

    public String getSelectAnswer()
    {
        return mSelectAnswer;
    }

    /**
     * The answered state is derived from whether any marks remain in mIsAnswer, as judged by
     * KtStringUtil.isNotBlank.
     */
    public boolean isAnswer()
    {
        return KtStringUtil.isNotBlank(mIsAnswer);
    }

    public boolean isCached()
    {
        // True only for status 3; any other value, including the constructor default of 1, counts
        // as not cached.
        return mImageStatus == 3;
    }

    public void setAnswersList(List<String> list)
    {
        // Stores the choices as one string joined with commas through KtStringUtil, so they travel
        // through the Parcel as a single string; getAnswersList splits it back.
        mAnswers = KtStringUtil.convertListToJoinString(list, ",");
    }

    public List<String> getAnswersList()
    {
        // Derived from mAnswers on each call by splitting at commas through KtStringUtil; no list
        // is stored in this object.
        return KtStringUtil.convertJoinStringToList(mAnswers, ",");
    }

    @Override
    public String toString()
    {
        // The nested coupon, recipe-step and list fields print through their own toString.
        return "NewsDetailModuleData{mId=" + mId + ", mContentId='" + mContentId + "', mModuleId='" + mModuleId
                + "', mBody='" + mBody + "', mSeq=" + mSeq + ", mModuleType=" + mModuleType + ", mImage='" + mImage
                + "', mImageStatus=" + mImageStatus + ", mImagePath='" + mImagePath + "', mAlt='" + mAlt
                + "', mCaption='" + mCaption + "', mLinkurl='" + mLinkurl + "', mHeight=" + mHeight + ", mWidth="
                + mWidth + ", mQuestion='" + mQuestion + "', mAnswers='" + mAnswers + "', mIsAnswer='" + mIsAnswer
                + "', mMovieUrl='" + mMovieUrl + "', mMovieDataId='" + mMovieDataId + "', mMovieType='" + mMovieType
                + "', mCouponData=" + mCouponData + ", mCollaboRecipeDescription='" + mCollaboRecipeDescription
                + "', mCollaboRecipeStep=" + mCollaboRecipeStep + ", mCollaboRecipeStepSimpleString='"
                + mCollaboRecipeStepSimpleString + "', mCollaboRecipeServings='" + mCollaboRecipeServings
                + "', mCollaboRecipeIngredient=" + mCollaboRecipeIngredient + ", mCollaboRecipeIngredientSimpleString='"
                + mCollaboRecipeIngredientSimpleString + "', mDownloadUrl='" + mDownloadUrl + "', mDownloadAlt='"
                + mDownloadAlt + "', mAnswerTitle='" + mAnswerTitle + "', mAnswerType='" + mAnswerType
                + "', mAnswerCountType=" + mAnswerCountType + ", mAnswerCount=" + mAnswerCount + ", mAnswerText='"
                + mAnswerText + "', mIsAnswerButton=" + mIsAnswerButton + ", mAnswerDataList=" + mAnswerDataList
                + ", mSelectAnswer='" + mSelectAnswer + "'}";
    }

    @Override
    public int describeContents()
    {
        // Zero, because none of the parceled content is a file descriptor.
        return 0;
    }
}
