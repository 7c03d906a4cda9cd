/*
 * Fills a RecyclerView with the stamp cells of one campaign sheet, using the campaign data from a
 * NewsDetailData. The constructor fixes the sheet size and how many stamps count as reached, then
 * pads the item count up to a multiple of STAMP_MAX_COUNT. Each bind turns the adapter position
 * into a 1-based cell index, and setStampNumber routes it by the parity of index / 5 and by the
 * isUsed flag to one of four drawing methods. Those methods map the cell to the number it shows,
 * so that successive groups of five alternate between rising and falling numbers. They also pick
 * connector drawables, hide padding cells and write the number text.
 */
package jp.co.dratara.gui.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.util.LoginStatusUtil;

import jp.co.dratara.basefw.data.news.NewsDetailCampaignApplyInfoData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignData;
import jp.co.dratara.basefw.data.news.NewsDetailData;

/**
 * All sheet state lives in fields set once by the constructor and only read while binding; nothing
 * here updates them afterwards, so changed campaign data needs a new adapter.
 */
public class CampaignStampAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced on every onCreateViewHolder by an inflater for that parent's context, so it always
     * matches the latest parent.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Cells per group. The drawing methods hard-code remainders 0 to 4 and the offsets +4, +2 and
     * -2, which only hold for a group of five.
     */
    private static int STAMP_MAX_COUNT = 5;
    /**
     * Sheet size from getSheetStampCount; any cell whose shown number is above it is a padding
     * cell and is drawn invisible.
     */
    private int mCampaignStampTotalNumber = 0;
    /**
     * Item count: the sheet size rounded up to a multiple of STAMP_MAX_COUNT, so the last group of
     * cells is always complete.
     */
    private int mCampaignStampTotalNumber2 = 0;
    /**
     * Number of groups of five cells, i.e. the padded item count divided by STAMP_MAX_COUNT.
     */
    private int mLine = 0;
    /**
     * Stamps treated as reached. In the card-linked methods every number up to it gets a stamp
     * image; in the unlinked methods the number equal to it gets the end-of-sheet background.
     */
    private int mStampCollectingCount = 0;
    /**
     * Kept so that each bind can read the campaign's isUsed flag again.
     */
    private NewsDetailData mNewsDetailData;


    public static class CampaignEntryViewHolder extends RecyclerView.ViewHolder {
        public TextView stampNumber;
        public ImageView stamp;

        public CampaignEntryViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the four views of campaign_stamp_adapter_item_layout, looked up once per inflated view
     * so that binding does no findViewById calls.
     */
    public static class CampaignStampViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout stampNumberLayout;
        public ImageView stampNumberImage;
        public TextView stampNumberText;
        public ImageView stamp;

        public CampaignStampViewHolder(View itemView) {
            super(itemView);

            stampNumberLayout = itemView.findViewById(R.id.campaign_stamp_adapter_item_layout_stamp_number_layout);
            stampNumberImage = itemView.findViewById(R.id.campaign_stamp_adapter_item_layout_stamp_number_image);
            stampNumberText = itemView.findViewById(R.id.campaign_stamp_adapter_item_layout_stamp_number_text);
            stamp = itemView.findViewById(R.id.campaign_stamp_adapter_item_layout_stamp);
        }
    }

    /**
     * Leaves mNewsDetailData null and the item count 0, so RecyclerView never binds a cell and
     * setStampNumber, which dereferences that data, is never reached.
     */
    public CampaignStampAdapter() {}

    /**
     * コンストラクタ
     * @param newsDetailData
     */
    public CampaignStampAdapter(NewsDetailData newsDetailData) {

        // The data, its campaign data and its apply info are all dereferenced before any check, so
        // a null in any of them throws NullPointerException here.
        mNewsDetailData = newsDetailData;
        NewsDetailCampaignData newsDetailCampaignData = newsDetailData.getCampaignData();
        NewsDetailCampaignApplyInfoData applyInfoData = newsDetailCampaignData.getApplyInfoData();

        System.out.println("###   CampaignStampAdapter start   ###");
        System.out.println("###   newsDetailCampaignData.getSheetStampCount : " + newsDetailCampaignData.getSheetStampCount());
        System.out.println("###   applyInfoData.getStampCount : " + applyInfoData.getStampCount());

        // The login status comes from the application singleton; only the exact string "NONE"
        // selects the first branch below.
        LoginStatusUtil loginStatusUtil = new LoginStatusUtil(YaokoApplication.getInstance());
        String loginStatus = loginStatusUtil.getLoginStatus();


        // Every branch sets the total to the sheet stamp count; only the reached count varies. It
        // equals the sheet count for status NONE, for isUsed 0, or for a nonzero use limit with
        // rallyCount 1, and is the apply info's stamp count otherwise.
        if (loginStatus.equals("NONE")) {
            mCampaignStampTotalNumber = newsDetailCampaignData.getSheetStampCount();
            mStampCollectingCount = newsDetailCampaignData.getSheetStampCount();
        } else {

            // With isUsed 0 both counts equal the sheet size, and the unlinked drawing methods
            // rely on this: their equality test against mStampCollectingCount then picks out the
            // last stamp of the sheet.
            if (mNewsDetailData.getCampaignData().getIsUsed() == 0) {
                mCampaignStampTotalNumber = newsDetailCampaignData.getSheetStampCount();
                mStampCollectingCount = newsDetailCampaignData.getSheetStampCount();
            } else {

                // A use limit of 0 shows progress from the applied stamp count; with a limit, the
                // count depends on rallyCount below.
                if (newsDetailCampaignData.getUseLimit() == 0) {
                    mCampaignStampTotalNumber = newsDetailCampaignData.getSheetStampCount();
                    mStampCollectingCount = applyInfoData.getStampCount();
                } else {
                    // Rally count 1 shows the whole sheet as reached; any other rally count takes
                    // the applied stamp count, as in the unlimited case.
                    if (applyInfoData.getRallyCount() == 1) {
                        mCampaignStampTotalNumber = newsDetailCampaignData.getSheetStampCount();
                        mStampCollectingCount = newsDetailCampaignData.getSheetStampCount();
                    } else {
                        mCampaignStampTotalNumber = newsDetailCampaignData.getSheetStampCount();
                        mStampCollectingCount = applyInfoData.getStampCount();
                    }
                }
            }
        }

        // 行数と、最終行を埋めた表示要素数を求める
        int totalNumber = mCampaignStampTotalNumber;
        final int maxCount = STAMP_MAX_COUNT;

        int quotient = totalNumber / maxCount;
        int remainder = totalNumber % maxCount;

        // Worked example: a sheet of 12 gives quotient 2 and remainder 2, so 3 rows and 12 + (5 -
        // 2) = 15 items. A sheet of 10 gives 2 rows and 10 items, and a sheet of 0 gives an empty
        // list.
        if (remainder == 0) {
            mLine = quotient;
            mCampaignStampTotalNumber2 = totalNumber;
        } else {
            mLine = quotient + 1;
            mCampaignStampTotalNumber2 = totalNumber + (maxCount - remainder);
        }
    }

    /**
     * ViewHolderの生成
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every holder is a CampaignStampViewHolder, and the cast in
        // onBindViewHolder depends on that.
        final Context context = parent.getContext();
        mLayoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the returned view to the parent
        // itself.
        final View v = mLayoutInflater.inflate(R.layout.campaign_stamp_adapter_item_layout, parent, false);
        final RecyclerView.ViewHolder holder = new CampaignStampViewHolder(v);

        return holder;
    }

    /**
     * ViewHolderとデータの紐付け
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        System.out.println(" ");
        System.out.println("###   CampaignStampAdapter onBindViewHolder   ###");

        // The cast holds because onCreateViewHolder creates no other holder type.
        final CampaignStampViewHolder stampHolder = (CampaignStampViewHolder)holder;

        // Positions are 0-based, while the drawing methods work on 1-based cell indexes: position
        // 0 is cell 1 and position 14 is cell 15.
        int stampNumber = position + 1;

        setStampNumber(stampNumber, stampHolder.stampNumberLayout, stampHolder.stampNumberImage, stampHolder.stampNumberText, stampHolder.stamp);

    }

    /**
     * 全要素数を取得
     * @return
     */
    @Override
    public int getItemCount() {
        // Includes the padding cells beyond the sheet size; they are drawn invisible rather than
        // left out, so each group of five stays whole.
        return mCampaignStampTotalNumber2;
    }

    /**
     * Chooses the drawing method from two facts: the parity of cell / 5, and whether isUsed is 0.
     * The quotient steps up at multiples of five, so cells 1 to 4 go forward, 5 to 9 go reverse,
     * and 10 to 14 go forward again. As a result, each method's case 0 draws the last cell of the
     * group before.
     */
    private void setStampNumber(int stampNumber, RelativeLayout stampNumberLayout, ImageView stampNumberImage, TextView stampNumberText, ImageView stamp) {

        int p = stampNumber / STAMP_MAX_COUNT;
        int q = stampNumber % STAMP_MAX_COUNT;

        System.out.println("###   quotient : " + p);
        System.out.println("###   mLine : " + mLine);

        System.out.println("###   スタンプ番号を5で割った余り スタンプ番号 : " + stampNumber + ",　余り : " + p % 2);

        // Read anew at each bind. When it is 0 the unlinked methods draw only inactive number
        // backgrounds; otherwise the linked methods may also draw a stamp image.
        int isUsed = mNewsDetailData.getCampaignData().getIsUsed();

        // Example: cell 7 has p 1, which is odd, so a reverse method draws it and shows 9; cell 10
        // has p 2, which is even, so a forward method draws it and shows 6.
        if (p % 2 == 0) {
            System.out.println("###   スタンプ番号を5で割った商の値が偶数の場合、・・・   ###");

            if (isUsed == 0) {
                cardNotLinkedNumber(stampNumber, stampNumberLayout, stampNumberImage, stampNumberText, stamp); // カード未使用時の処理
            } else {
                cardLinkedNumber(stampNumber, stampNumberLayout, stampNumberImage, stampNumberText, stamp);    // カード連携時の処理
            }

        } else {
            System.out.println("###   スタンプ番号を5で割った商の値が奇数の場合、・・・   ###");

            if (isUsed == 0) {
                cardNotLinkedNumberReverse(stampNumber, stampNumberLayout, stampNumberImage, stampNumberText, stamp); // カード未使用時の処理 + 左右反転
            } else {
                cardLinkedNumberReverse(stampNumber, stampNumberLayout, stampNumberImage, stampNumberText, stamp);    // カード連携時の処理 + 左右反転
            }
        }
    }

    /**
     * スタンプ番号 右下の丸い背景 + スタンプ
     * ・カード連携
     * ・余り 0 1 2 3 4の要素を左右反転して描画する　→　逆の処理でまにあう
     */
    private int cardLinkedNumberReverse(int stampNumber, RelativeLayout stampNumberLayout, ImageView stampNumberImage, TextView stampNumberText, ImageView stamp) {
        // Draws cells whose cell / 5 is odd when isUsed is nonzero. Cell 5, 15 and so on keep
        // their own number, and cells 6 to 9 of a falling group show 10, 9, 8 and 7. It returns
        // the shown number, which setStampNumber ignores.
        System.out.println("###   cardLinkedNumberReverse start   ###");

        int stampNumber2 = stampNumber;
        // Visibility is reset and the stamp image cleared first because a recycled holder can
        // still carry another cell's state; the branches below then set only what differs.
        stamp.setVisibility(View.VISIBLE);
        stamp.setImageDrawable(null);
        stampNumberLayout.setVisibility(View.VISIBLE);
        stampNumberImage.setVisibility(View.VISIBLE);

        // s gives the cell's place in its group. 0 is the last cell of a rising group and keeps
        // its number; 1 to 4 are the cells of a falling group, renumbered by +4, +2, 0 and -2.
        int s = stampNumber % STAMP_MAX_COUNT;
        System.out.println("###   remainder : " + s + ", mCampaignStampTotalNumber : " + mCampaignStampTotalNumber);

        switch (s) {
            case 0:
                stampNumber2 = stampNumber;
                // Numbers up to the reached count get a stamp image, and the rest get only a
                // number background. In both cases the sheet's last number gets the drawable
                // without an onward connector.
                if (stampNumber2 <= mStampCollectingCount) {
                    System.out.println("###   stampNumber2 1 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    if (stampNumber == mCampaignStampTotalNumber) {
                        // コネクタ なし + ドロップレット
                        stamp.setImageResource(R.drawable.ic_stamp_connect_left);
                    } else {
                        // コネクタ あり + ドロップレット
                        stamp.setImageResource(R.drawable.ic_stamp_connect_left_down);
                    }
                } else {
                    System.out.println("###   stampNumber2 2 スタンプ表示しない : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    // A number above the sheet size marks a padding cell: for example, cell 15 on
                    // a 12-stamp sheet shows 15 and is hidden.
                    if (stampNumber == mCampaignStampTotalNumber) {
                        // コネクタ なし + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_left);

                    } else if (mCampaignStampTotalNumber < stampNumber) {
                        // 未表示
                        stamp.setVisibility(View.INVISIBLE);
                        stampNumberLayout.setVisibility(View.INVISIBLE);
                        stampNumberImage.setVisibility(View.INVISIBLE);
                    } else {
                        // コネクタ あり + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_left_down);
                    }
                }
                break;
            case 1:
                // The first cell of a falling group carries its highest number: cell 6 shows 10
                // and cell 16 shows 20.
                stampNumber2 = stampNumber + 4;
                if (stampNumber2 <= mStampCollectingCount) {
                    System.out.println("###   stampNumber2 3 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // スタンプ　コネクタ なし + ドロップレット (右
                        stamp.setImageResource(R.drawable.ic_stamp_connect_right);
                    } else {
                        // スタンプ　コネクタ あり + ドロップレット
                        stamp.setImageResource(R.drawable.ic_stamp_connect_right_down);
                    }
                } else {
                    System.out.println("###   stampNumber2 4 スタンプ表示しない : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    // On a 7-stamp sheet, cell 6 shows 10, which is above 7, so it falls into the
                    // hidden branch.
                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ なし + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_right);
                    } else if (mCampaignStampTotalNumber < stampNumber2) {
                        // 非表示
                        stamp.setVisibility(View.INVISIBLE);
                        stampNumberLayout.setVisibility(View.INVISIBLE);
                        stampNumberImage.setVisibility(View.INVISIBLE);
                    } else {
                        // コネクタ あり + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_right_down);
                    }
                }
                // The shown number replaces the cell index so that the shared tail compares and
                // prints the shown number, not the position.
                stampNumber = stampNumber2;
                break;
            case 2:
                // Cell 7 shows 9 and cell 17 shows 19.
                stampNumber2 = stampNumber + 2;
                if (stampNumber2 <= mStampCollectingCount) {
                    System.out.println("###   stampNumber2 5 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ なし + ドロップレット
                        stamp.setImageResource(R.drawable.ic_stamp_connect_right);
                    } else {
                        // コネクタ あり + ドロップレット
                        stamp.setImageResource(R.drawable.ic_stamp_connect_left_right);
                    }
                } else {
                    System.out.println("###   stampNumber2 6 スタンプ表示しない : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ なし + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_right);
                    } else if (mCampaignStampTotalNumber < stampNumber2) {
                        // 非表示
                        stamp.setVisibility(View.INVISIBLE);
                        stampNumberLayout.setVisibility(View.INVISIBLE);
                        stampNumberImage.setVisibility(View.INVISIBLE);
                    } else {
                        // コネクタ あり + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_left_right);
                    }
                }
                stampNumber = stampNumber2;
                break;
            case 3:
                // The middle cell of a falling group shows its own number: cell 8 shows 8.
                stampNumber2 = stampNumber;
                if (stampNumber2 <= mStampCollectingCount) {
                    System.out.println("###   stampNumber2 7 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ なし + ドロップレット
                        stamp.setImageResource(R.drawable.ic_stamp_connect_right);
                    } else {
                        // コネクタ あり + ドロップレット
                        stamp.setImageResource(R.drawable.ic_stamp_connect_left_right);
                    }
                } else {
                    System.out.println("###   stampNumber2 8 スタンプ表示しない : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);


                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ なし + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_right);
                    } else if (mCampaignStampTotalNumber < stampNumber2) {
                        // 非表示
                        stamp.setVisibility(View.INVISIBLE);
                        stampNumberLayout.setVisibility(View.INVISIBLE);
                        stampNumberImage.setVisibility(View.INVISIBLE);
                    } else {
                        // コネクタ あり + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_left_right);
                    }
                }
                break;
            case 4:
                // Cell 9 shows 7 and cell 19 shows 17.
                stampNumber2 = stampNumber - 2;
                if (stampNumber2 <= mStampCollectingCount) {
                    System.out.println("###   stampNumber2 9 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    // コネクタ + ドロップレット

                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ なし + ドロップレット (右
                        stamp.setImageResource(R.drawable.ic_stamp_connect_right);
                    } else {
                        // コネクタ あり + ドロップレット
                        stamp.setImageResource(R.drawable.ic_stamp_connect_left_right);
                    }
                } else {
                    System.out.println("###   stampNumber2 10 スタンプ表示しない : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ なし + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_right);
                    } else if (mCampaignStampTotalNumber < stampNumber2) {
                        // 非表示
                        stamp.setVisibility(View.INVISIBLE);
                        stampNumberLayout.setVisibility(View.INVISIBLE);
                        stampNumberImage.setVisibility(View.INVISIBLE);
                    } else {
                        // コネクタ あり + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_left_right);
                    }
                }
                stampNumber = stampNumber2;
                break;
            default:
                stampNumber2 = stampNumber;
                if (stampNumber2 <= mStampCollectingCount) {
                    System.out.println("###   stampNumber2 11 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);
                } else {
                    System.out.println("###   stampNumber2 12 スタンプ表示しない : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);
                }
                break;
        }

        // The number text is written only for numbers within the sheet; padding cells get no text
        // and are invisible anyway.
        if (mCampaignStampTotalNumber < stampNumber) {

        } else {
            stampNumberText.setText(String.valueOf(stampNumber));
        }

        return stampNumber;
    }

    /**
     * スタンプ番号 右下の丸い背景 + スタンプ
     * ・カード連携
     * ・余り 0 1 2 3 4の要素を表示する
     */
    private int cardLinkedNumber(int stampNumber, RelativeLayout stampNumberLayout, ImageView stampNumberImage, TextView stampNumberText, ImageView stamp) {
        // Draws cells whose cell / 5 is even when isUsed is nonzero: cells 1 to 4, then 10, 11 to
        // 14, 20 and so on. Only case 0 renumbers: cell 10 shows 6 and cell 20 shows 16, the
        // lowest number of the falling group before it.
        System.out.println("###   cardLinkedNumber start   ###");

        int stampNumber2 = stampNumber;
        stamp.setVisibility(View.VISIBLE);
        stamp.setImageDrawable(null);
        stampNumberLayout.setVisibility(View.VISIBLE);
        stampNumberImage.setVisibility(View.VISIBLE);

        int s = stampNumber % STAMP_MAX_COUNT;
        System.out.println("###   remainder : " + s);

        switch (s) {
            case 0:
                // Cell 5k with k even shows 5k - 4, the number right after the last cell of the
                // rising group. The item count reaches 5k only when the sheet holds more than 5k -
                // 5 stamps, so this number never exceeds the sheet size.
                stampNumber2 = stampNumber - 4;
                if (stampNumber2 <= mStampCollectingCount) {
                    System.out.println("###   stampNumber2 13 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    // If 6, 16 and so on is also the sheet's last stamp, the up variant without an
                    // onward connector is used; otherwise up_left is used.
                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ なし + ドロップレット (上
                        stamp.setImageResource(R.drawable.ic_stamp_connect_up);
                    } else {
                        // コネクタ あり + ドロップレット
                        stamp.setImageResource(R.drawable.ic_stamp_connect_up_left);
                    }
                } else {
                    System.out.println("###   stampNumber2 14 スタンプ表示しない : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ なし + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_up);
                    } else if (mCampaignStampTotalNumber < stampNumber2) {
                        stamp.setVisibility(View.INVISIBLE);
                        stampNumberLayout.setVisibility(View.INVISIBLE);
                        stampNumberImage.setVisibility(View.INVISIBLE);
                    } else {
                        // コネクタ あり + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_up_left);
                    }
                }
                stampNumber = stampNumber2;
                break;
            case 1:
                // Cells 1, 11, 21 and so on start a rising group and keep their number. Only stamp
                // 1 has nothing before it, so it gets the variants without an upward connector:
                // "nothing" when it is the whole sheet, and "right" otherwise.
                stampNumber2 = stampNumber;
                if (stampNumber2 <= mStampCollectingCount) {
                    System.out.println("###   stampNumber2 15 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ上セット
                        if (s == 1) {
                            // スタンプ　コネクタ なし + ドロップレット (左)
                            if (stampNumber2 == 1) {
                                // コネクタ なし + ドロップレット なし
                                stamp.setImageResource(R.drawable.ic_stamp_connect_nothing);
                            } else {
                                // コネクタ あり + ドロップレット
                                stamp.setImageResource(R.drawable.ic_stamp_connect_up);
                            }
                        } else {
                            stamp.setImageResource(R.drawable.ic_stamp_connect_left);
                        }

                    } else {
                        // 中間点セット

                        if (s == 1) {
                            // スタンプ　コネクタ なし + ドロップレット (右)
                            if (stampNumber2 == 1) {
                                stamp.setImageResource(R.drawable.ic_stamp_connect_right);
                            } else {
                                stamp.setImageResource(R.drawable.ic_stamp_connect_up_right);
                            }
                        } else {
                            // スタンプ　コネクタ　あり + ドロップレット
                            stamp.setImageResource(R.drawable.ic_stamp_connect_left_right);
                        }
                    }

                } else {
                    System.out.println("###   stampNumber2 16 スタンプ表示しない : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ上セット
                        if (s == 1) {
                            // コネクタ なし + スタンプ背景のみ
                            if (stampNumber2 == 1) {
                                stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_nothing);
                            } else {
                                stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_up);
                            }
                        } else {
                            // コネクタ あり + スタンプ背景のみ
                            stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_left);
                        }

                    } else if (mCampaignStampTotalNumber < stampNumber2) {
                        // 非表示
                        stamp.setVisibility(View.INVISIBLE);
                        stampNumberLayout.setVisibility(View.INVISIBLE);
                        stampNumberImage.setVisibility(View.INVISIBLE);
                    } else {
                        if (s == 1) {
                            // 中間点セット + 不要
                            if (stampNumber2 == 1) {
                                stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_right);
                            } else {
                                stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_up_right);
                            }
                        } else {
                            // スタンプ　コネクタ　あり + ドロップレット
                            stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_left_right);
                        }
                    }
                }
                stampNumber = stampNumber2;
                break;
            // Cells 2 to 4, 12 to 14 and so on show their own number. They take a left drawable
            // when they are the sheet's last stamp and left_right otherwise.
            default:
                stampNumber2 = stampNumber;
                if (stampNumber2 <= mStampCollectingCount) {
                    System.out.println("###   stampNumber2 15 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    // コネクタ + ドロップレット

                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ なし + ドロップレット
                        stamp.setImageResource(R.drawable.ic_stamp_connect_left);
                    } else {
                        // コネクタ あり + ドロップレット
                        stamp.setImageResource(R.drawable.ic_stamp_connect_left_right);
                    }
                } else {
                    System.out.println("###   stampNumber2 16 スタンプ表示しない : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                    if (stampNumber2 == mCampaignStampTotalNumber) {
                        // コネクタ なし + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_left);
                    } else if (mCampaignStampTotalNumber < stampNumber2) {
                        // 非表示
                        stamp.setVisibility(View.INVISIBLE);
                        stampNumberLayout.setVisibility(View.INVISIBLE);
                        stampNumberImage.setVisibility(View.INVISIBLE);
                    } else {
                        // コネクタ あり + スタンプ背景のみ
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_connect_left_right);
                    }
                }

                stampNumber = stampNumber2;
                break;
        }



        // The same tail as the reverse method: text is written only when the shown number lies
        // within the sheet.
        if (mCampaignStampTotalNumber < stampNumber) {

        } else {
            stampNumberText.setText(String.valueOf(stampNumber));
        }

        return stampNumber;
    }

    /**
     * スタンプ番号 右下の丸い背景 + スタンプ
     * ・カード未使用
     * ・余り 0 1 2 3 4の要素を左右反転して描画する　→　逆の処理でまにあう
     */
    private int cardNotLinkedNumberReverse(int stampNumber, RelativeLayout stampNumberLayout, ImageView stampNumberImage, TextView stampNumberText, ImageView stamp) {
        // The unlinked counterpart of cardLinkedNumberReverse, with the same cell-to-number
        // mapping. It never sets a stamp image and picks only inactive number backgrounds.
        System.out.println("###   cardNotLinkedNumberReverse start   ###");

        int stampNumber2 = stampNumber;
        stamp.setVisibility(View.VISIBLE);
        stampNumberLayout.setVisibility(View.VISIBLE);
        stampNumberImage.setVisibility(View.VISIBLE);

        int s = stampNumber % STAMP_MAX_COUNT;
        System.out.println("###   remainder : " + s);

        switch (s) {
            case 0:
                stampNumber2 = stampNumber;
                System.out.println("###   stampNumber2 1 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                // Because isUsed 0 made mStampCollectingCount equal to the sheet size, this test
                // matches only the sheet's last stamp, which gets the variant without an onward
                // connector.
                if (stampNumber == mStampCollectingCount) {
                    // スタンプ　スタンプ取得済み + コネクタ 左のみ
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_left);
                } else if (mCampaignStampTotalNumber < stampNumber) {
                    // 非表示
                    stamp.setVisibility(View.INVISIBLE);
                    stampNumberLayout.setVisibility(View.INVISIBLE);
                    stampNumberImage.setVisibility(View.INVISIBLE);
                } else {
                    // スタンプ　スタンプ未取得
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_left_down);
                }

                break;
            case 1:
                // Cell 6 shows 10; on a sheet of 7 stamps, 10 is above the total and the cell is
                // hidden.
                stampNumber2 = stampNumber + 4;
                System.out.println("###   stampNumber2 3 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                if (stampNumber2 == mStampCollectingCount) {
                    // スタンプ　スタンプ取得済み + コネクタ　右のみ
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_right);
                } else if (mCampaignStampTotalNumber < stampNumber2) {
                    // 非表示
                    stamp.setVisibility(View.INVISIBLE);
                    stampNumberLayout.setVisibility(View.INVISIBLE);
                    stampNumberImage.setVisibility(View.INVISIBLE);
                } else {
                    // スタンプ　スタンプ未取得
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_right_down);
                }

                stampNumber = stampNumber2;
                break;
            case 2:
                // Cell 7 shows 9, using the same +2 offset as the linked version.
                stampNumber2 = stampNumber + 2;
                System.out.println("###   stampNumber2 5 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                if (stampNumber2 == mStampCollectingCount) {
                    // スタンプ　スタンプ取得済み + コネクタ なし
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_right);
                } else if (mCampaignStampTotalNumber < stampNumber2) {
                    // 非表示
                    stamp.setVisibility(View.INVISIBLE);
                    stampNumberLayout.setVisibility(View.INVISIBLE);
                    stampNumberImage.setVisibility(View.INVISIBLE);
                } else {
                    // スタンプ　スタンプ未取得
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_left_right);
                }

                stampNumber = stampNumber2;
                break;
            case 3:
                // Cell 8 keeps its own number, so stampNumber2 still holds its initial value and
                // the tests use stampNumber.
                System.out.println("###   stampNumber2 7 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                if (stampNumber == mStampCollectingCount) {
                    // スタンプ　スタンプ取得済み + コネクタ なし
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_right);
                } else if (mCampaignStampTotalNumber < stampNumber) {
                    // 非表示
                    stamp.setVisibility(View.INVISIBLE);
                    stampNumberLayout.setVisibility(View.INVISIBLE);
                    stampNumberImage.setVisibility(View.INVISIBLE);
                } else {
                    // スタンプ　スタンプ未取得
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_left_right);
                }

                break;
            case 4:
                // Cell 9 shows 7 and cell 19 shows 17.
                stampNumber2 = stampNumber - 2;
                System.out.println("###   stampNumber2 9 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                if (stampNumber2 == mStampCollectingCount) {
                    // スタンプ　スタンプ取得済み + コネクタ なし
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_right);
                } else if (mCampaignStampTotalNumber < stampNumber2) {
                    // 非表示
                    stamp.setVisibility(View.INVISIBLE);
                    stampNumberLayout.setVisibility(View.INVISIBLE);
                    stampNumberImage.setVisibility(View.INVISIBLE);
                } else {
                    // スタンプ　スタンプ未取得
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_left_right);
                }

                stampNumber = stampNumber2;
                break;
            default:
                stampNumber2 = stampNumber;
                System.out.println("###   stampNumber2 11 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                break;
        }

        // Padding cells whose shown number is above the sheet size get no text.
        if (mCampaignStampTotalNumber < stampNumber) {

        } else {
            stampNumberText.setText(String.valueOf(stampNumber));
        }

        return stampNumber;
    }

    /**
     * スタンプ番号 右下の丸い背景 + スタンプ
     * ・カード未使用
     * ・余り 0 1 2 3 4の要素を表示する
     */
    private int cardNotLinkedNumber(int stampNumber, RelativeLayout stampNumberLayout, ImageView stampNumberImage, TextView stampNumberText, ImageView stamp) {
        // The unlinked counterpart of cardLinkedNumber for cells whose cell / 5 is even, drawing
        // only inactive number backgrounds.
        System.out.println("###   cardNotLinkedNumber start   ###");

        int stampNumber2 = stampNumber;
        stamp.setVisibility(View.VISIBLE);
        stampNumberLayout.setVisibility(View.VISIBLE);
        stampNumberImage.setVisibility(View.VISIBLE);

        int s = stampNumber % STAMP_MAX_COUNT;
        System.out.println("###   remainder : " + s);

        switch (s) {
            case 0:
                // Cell 10 shows 6. No hide test is needed, because 5k - 4 never exceeds the sheet
                // size once the item count reaches cell 5k.
                stampNumber2 = stampNumber - 4;
                System.out.println("###   stampNumber2 13 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                // When the shown number is also the sheet's last stamp, the up variant is used;
                // otherwise up_left.
                if (stampNumber2 == mStampCollectingCount) {
                    // スタンプ　コネクタ なし
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_up);
                } else {
                    // スタンプ　コネクタ あり
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_up_left);
                }
                stampNumber = stampNumber2;
                break;
            case 1:
                stampNumber2 = stampNumber;
                System.out.println("###   stampNumber2 15 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                // For stamp 1 the variants lack an upward connector; for 11, 21 and so on they
                // include one.
                if (stampNumber2 == mStampCollectingCount) {
                    // スタンプ　コネクタ なし + ドロップレット (左)
                    if (stampNumber2 == 1) {
                        // スタンプ　コネクタ なし + コネクタ なし
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_nothing);
                    } else {
                        // スタンプ　コネクタ なし + コネクタ あり
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_up);
                    }
                } else if (mCampaignStampTotalNumber < stampNumber2) {
                    // 非表示
                    stamp.setVisibility(View.INVISIBLE);
                    stampNumberLayout.setVisibility(View.INVISIBLE);
                    stampNumberImage.setVisibility(View.INVISIBLE);
                } else {
                    // スタンプ　コネクタ なし + ドロップレット (右)
                    if (stampNumber2 == 1) {
                        // スタンプ　コネクタ なし + コネクタ あり
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_right);
                    } else {
                        // スタンプ　コネクタ なし + コネクタ あり
                        stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_up_right);
                    }
                }
                break;
            default:
                stampNumber2 = stampNumber;
                System.out.println("###   stampNumber2 15 スタンプ表示する : stampNumber : " + stampNumber + ", stampNumber2 : " + stampNumber2);

                // Cells 2 to 4, 12 to 14 and so on: the last stamp gets the left variant, a
                // padding number is hidden, and the rest get left_right.
                if (stampNumber2 == mStampCollectingCount) {
                    // スタンプ　スタンプ取得済み + コネクタ 左
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_left);
                } else if (mCampaignStampTotalNumber < stampNumber2) {
                    // 非表示
                    stamp.setVisibility(View.INVISIBLE);
                    stampNumberLayout.setVisibility(View.INVISIBLE);
                    stampNumberImage.setVisibility(View.INVISIBLE);
                } else {
                    // スタンプ　スタンプ未取得
                    stampNumberImage.setImageResource(R.drawable.ic_stamp_number_inactive_connect_left_right);
                }

                break;
        }

        // As in the other methods, text is written only for shown numbers within the sheet.
        if (mCampaignStampTotalNumber < stampNumber) {

        } else {
            stampNumberText.setText(String.valueOf(stampNumber));
        }

        return stampNumber;
    }

}
