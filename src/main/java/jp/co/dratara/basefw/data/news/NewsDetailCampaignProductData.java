/*
 * Holds one product condition of a campaign and passes it through Android Parcels: an id, a count,
 * a purchased count, lists of names and JAN codes, a display string and an amount.
 * NewsDetailCampaignData writes lists of these with writeTypedList and reads them back through
 * CREATOR. For that reason the Parcel constructor and writeToParcel here must keep the same
 * seven-value order.
 */
package jp.co.dratara.basefw.data.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * お知らせ　詳細DBのキャンペーン商品
 */
public class NewsDetailCampaignProductData implements Parcelable {

    /**
     * キャンペーンの商品ID
     * キャンペーンIDの対象とした商品の指定
     */
    private long mId = 0;

    /**
     * キャンペーンの商品の個数
     * キャンペーンIDの対象とした商品の指定
     */
    private int mCount = 0;

    /**
     * 購入した商品の個数
     */
    private int mPurchaseNumber = 0;

    /**
     * 達成条件：購入対象の商品リスト
     */
    private List<String> mName = new ArrayList<>();

    /**
     * 達成条件：購入対象のJANコードリスト
     */
    private List<String> mJANCode = new ArrayList<>();

    /**
     * 商品名表示
     */
    private String mDispProductNames = "";

    /**
     * 達成条件：必要金額
     */
    private long mPurchaseAmount = 0;

    // ************************************************************************
    //
    // constructor
    //
    // ************************************************************************

    /**
     * コンストラクタ
     */
    public NewsDetailCampaignProductData() {
    }

    /**
     * Reads the seven values in the order writeToParcel writes them. mId and mPurchaseAmount are
     * longs and must be read with readLong, or every later value is read from the wrong offset.
     */
    protected NewsDetailCampaignProductData(Parcel in) {
        mId = in.readLong();
        mCount = in.readInt();
        mPurchaseNumber = in.readInt();
        // createStringArrayList returns null when a null list was written, so a list set to null
        // stays null after the round trip.
        mName = in.createStringArrayList();
        mJANCode = in.createStringArrayList();
        mDispProductNames = in.readString();
        mPurchaseAmount = in.readLong();
    }

    /**
     * Writes the fields in the exact order the Parcel constructor expects; any change has to be
     * made in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeInt(mCount);
        dest.writeInt(mPurchaseNumber);
        // writeStringList writes the count and then each string. The names and the JAN codes go
        // out as two separate lists, and nothing here checks that their lengths match.
        dest.writeStringList(mName);
        dest.writeStringList(mJANCode);
        dest.writeString(mDispProductNames);
        dest.writeLong(mPurchaseAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * NewsDetailCampaignData reaches this factory through createTypedArrayList to rebuild each
     * product in its list.
     */
    public static final Creator<NewsDetailCampaignProductData> CREATOR = new Creator<NewsDetailCampaignProductData>() {
        @Override
        public NewsDetailCampaignProductData createFromParcel(Parcel in) {
            return new NewsDetailCampaignProductData(in);
        }

        @Override
        public NewsDetailCampaignProductData[] newArray(int size) {
            return new NewsDetailCampaignProductData[size];
        }
    };

    // ************************************************************************
    //
    // public method
    //
    // ************************************************************************

    /**
     * キャンペーンの商品ID設定
     * @param id キャンペーンの商品ID
     */
    public void setId(final long id) {
        this.mId = id;
    }

    /**
     * キャンペーンの商品の個数設定
     * @param count キャンペーンの商品の個数
     */
    public void setCount(final int count) {
        this.mCount = count;
    }

    /**
     * 購入した商品の個数設定
     * @param purchaseNumber 購入した商品の個数
     */
    public void setPurchaseNumber(final int purchaseNumber) {
        this.mPurchaseNumber = purchaseNumber;
    }

    /**
     * 達成条件：購入対象の商品リスト設定
     * @param name 達成条件：購入対象の商品リスト
     */
    public void setName(final List<String> name) {
        // Keeps the caller's list reference, so later changes to that list show here and in the
        // next parcel write.
        this.mName = name;
    }

    /**
     * 達成条件：JANコードリスト設定
     * @param janCode 達成条件：JANコードリスト
     */
    public void setJANCode(final List<String> janCode) {
        this.mJANCode = janCode;
    }

    /**
     * 商品名表示
     * @param dispProductNames 商品名表示
     */
    public void setDispProductNames(final String dispProductNames) {
        this.mDispProductNames = dispProductNames;
    }

    /**
     * 達成条件：必要金額設定
     * @param purchaseAmount 達成条件：必要金額
     */
    public void setPurchaseAmount(final long purchaseAmount) {
        // A long, unlike the int mMustAmount on the campaign, so amounts above the int range can
        // be held.
        this.mPurchaseAmount = purchaseAmount;
    }

    /**
     * キャンペーンの商品ID取得
     * @return mId キャンペーンの商品ID
     */
    public long getId() {
        return mId;
    }

    /**
     * キャンペーンの商品の個数取得
     * @return mCount キャンペーンの商品の個数
     */
    public int getCount() {
        return mCount;
    }

    /**
     * 購入した商品の個数
     * @return mPurchaseNumber 購入した商品の個数
     */
    public int getPurchaseNumber() {
        return mPurchaseNumber;
    }

    /**
     * 達成条件：購入対象の商品リスト取得
     * @return mName 達成条件：購入対象の商品リスト
     */
    public List<String> getName() {
        // Returns the live list rather than a copy.
        return mName;
    }

    /**
     * 達成条件：JANコードリスト取得
     * @return mJANCode 達成条件：JANコードリスト
     */
    public List<String> getJANCode() {
        return mJANCode;
    }

    /**
     * 商品名表示取得
     * @return mDispProductNames 商品名表示
     */
    public String getDispProductNames() {
        return mDispProductNames;
    }

    /**
     * 達成条件：必要金額取得
     * @return mPurchaseAmount 達成条件：必要金額
     */
    public long getPurchaseAmount() {
        return mPurchaseAmount;
    }
    // ************************************************************************
    //
    // override
    //
    // ************************************************************************

    @Override
    public String toString() {
        // The debug string starts with the label NewsDetailCampaignProductDBData and lists all
        // seven fields; mDispProductNames is printed without quotes.
        return "NewsDetailCampaignProductDBData{" +
                "mId=" + mId +
                ", mCount=" + mCount +
                ", mPurchaseNumber=" + mPurchaseNumber +
                ", mName=" + mName +
                ", mJANCode=" + mJANCode +
                ", mDispProductNames=" + mDispProductNames +
                ", mPurchaseAmount=" + mPurchaseAmount +
                '}';
    }
}
