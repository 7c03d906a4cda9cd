/*
 * Shows a shopping memo list in a RecyclerView by turning a list of Memo objects into display
 * rows. setRecyclerViewData sorts memos into undated, today, upcoming-by-date and expired groups,
 * and frames them with a title row, a caution row and a blank row. Each mutating method changes
 * memoList and then rebuilds itemList from it. Two view holders bind the rows: a section holder
 * for the title and caution rows, and an item holder that switches among the section text, date
 * heading, memo and blank parts of one layout. Per-row click classes keep the adapter position
 * from bind time, edit that row in itemList and forward the tap to an OnMemoItemClickListener,
 * while a share-mode flag swaps the edit controls for a selection checkbox whose chosen titles
 * feed generateShareText.
 */
package com.quabelix.app.memo.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.memo.MemoComparator;
import com.quabelix.app.memo.MemoExpiredComparator;
import com.quabelix.app.memo.data.Memo;
import com.quabelix.app.memo.data.MemoData;
import com.quabelix.app.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

/**
 * おまとめアダプター
 *
 */
public class MemoShoppingRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns these view types. onCreateViewHolder inflates the title layout for
     * 0, the shared memo layout for 1, and the caution layout for 2 or any other value.
     */
    public static final int VIEW_TYPE_TITLE = 0;
    public static final int VIEW_TYPE_MEMO = 1;
    public static final int VIEW_TYPE_CAUTION = 2;

    /**
     * Item types matter only for VIEW_TYPE_MEMO rows, where they choose which part of the single
     * memo layout is shown. setAllItemShared and isAllItemShare also look only at ITEM_TYPE_MEMO
     * rows.
     */
    public static final int ITEM_TYPE_MEMO = 0;
    public static final int ITEM_TYPE_SECTION_TEXT = 1;
    public static final int ITEM_TYPE_SECTION_DATE = 2;
    public static final int ITEM_TYPE_BLANK = 3;

    /**
     * Receives the forwarded clicks. The click classes call it without a null check, so it has to
     * be set through setOnMemoItemClickListener before any row can be tapped.
     */
    private OnMemoItemClickListener listener;
    /**
     * Display rows, one per RecyclerView position. Each rebuild creates new MemoData objects, so
     * row flags set earlier, such as isShared, are not copied to the new rows.
     */
    private ArrayList<MemoData> itemList = new ArrayList<MemoData>();
    /**
     * Source memos. This is null until setMemoList is called, and setRecyclerViewData and every
     * mutating method dereference it.
     */
    private ArrayList<Memo> memoList;

    // 共有モードフラグ
    private boolean shareModeFlg = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater =  LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_TITLE) {
            return new MemoSectionViewHolder(inflater.inflate(R.layout.adapter_item_memo_section_title, parent, false));
        } else if (viewType == VIEW_TYPE_MEMO) {
            return new MemoItemViewHolder(inflater.inflate(R.layout.adapter_item_memo_memo, parent, false));
        } else {
            return new MemoSectionViewHolder(inflater.inflate(R.layout.adapter_item_memo_section_caution, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // position indexes itemList directly, so itemList must match the list size the
        // RecyclerView was last told about through getItemCount.
        MemoData data = itemList.get(position);
        if (data.viewType == VIEW_TYPE_MEMO){
            MemoItemViewHolder mViewHolder = (MemoItemViewHolder) holder;
            // Each setter resets the visibility of section_text, section_date and item_memo. This
            // matters because a recycled holder may have shown a different part before.
            if (data.itemType == ITEM_TYPE_MEMO) {
                mViewHolder.setItem(data);
            }
            if (data.itemType == ITEM_TYPE_SECTION_TEXT) {
                mViewHolder.setSectionTextItem(data);
            }
            if (data.itemType == ITEM_TYPE_SECTION_DATE) {
                mViewHolder.setSectionDateItem(data);
            }
            if (data.itemType == ITEM_TYPE_BLANK) {
                mViewHolder.setBlankItem();
            }
        } else if( data.viewType == VIEW_TYPE_TITLE){
            MemoSectionViewHolder mViewHolder = (MemoSectionViewHolder) holder;
            // The title image is chosen from shareModeFlg at bind time, so changing share mode
            // only changes the title once position 0 is bound again.
            mViewHolder.setTitleImage();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position).viewType;
    }


    public void setItem(ArrayList<MemoData> itemList){
        // The list is stored as given, with no copy and no change notification, so later changes
        // the caller makes to it show through.
        this.itemList = itemList;
    }

    public void setMemoList(ArrayList<Memo> memoList){
        this.memoList = memoList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public ArrayList<Memo> getMemoList() {
        return memoList;
    }

    /**
     * アイテムリストを返す.
     *
     * @return アイテムリスト
     */
    public ArrayList<MemoData> getItemList() {
        return itemList;
    }

    /**
     * おまとめ追加
     * @param addMemo
     */
    public void addMemo(Memo addMemo){
        // The analytics event is sent before the memo is added.
        KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_ADDMEMO_ADDMEMO();
        memoList.add(addMemo);
        // The new memo lands in the section that matches its input date. Because dispFuture is
        // false, past dates go to the expired group. No change notification is sent here.
        itemList = setRecyclerViewData(false);
    }

    /**
     * Recyclerviewセット用のデータを設定.
     *
     * @param dispFuture trueなら過去のメモも日付別に表示
     * @return アイテムデータリスト
     */
    public ArrayList<MemoData> setRecyclerViewData(boolean dispFuture){

        // This local shadows the field and is only returned. Callers must assign the result to
        // itemList themselves.
        ArrayList<MemoData> itemList = new ArrayList<>();

        ArrayList<Memo> todayList = new ArrayList<>();
        ArrayList<Memo> futureList = new ArrayList<>();
        ArrayList<Memo> notesetList = new ArrayList<>();
        ArrayList<Memo> pastList = new ArrayList<>();

        // Each memo goes into exactly one of the four lists, based on its input date compared with
        // today.
        for (Memo memo : memoList){

            //日付未設定
            if (memo.getInputDate().equals("1900/1/1")){
                notesetList.add(memo);
                continue;
            }

            // Both calendars are cleared to midnight so that compareTo compares only the calendar
            // dates. Without this, the current time of day would make a memo dated today compare
            // as earlier.
            Calendar from = Calendar.getInstance();
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            from.set(Calendar.SECOND, 0);
            from.set(Calendar.MILLISECOND, 0);
            Calendar to = Calendar.getInstance();
            // The month is reduced by one because Calendar months are zero-based; for example, MM
            // of 03 gives index 2, which is March. The input date has to parse as yyyy/MM/dd, or
            // parseInt throws.
            to.set(Integer.parseInt(DateFormatUtil.changeFormat(memo.getInputDate(), "yyyy/MM/dd","yyyy")),
                    Integer.parseInt(DateFormatUtil.changeFormat(memo.getInputDate(), "yyyy/MM/dd","MM")) - 1,
                    Integer.parseInt(DateFormatUtil.changeFormat(memo.getInputDate(), "yyyy/MM/dd","dd")));
            to.set(Calendar.HOUR_OF_DAY, 0);
            to.set(Calendar.MINUTE, 0);
            to.set(Calendar.SECOND, 0);
            to.set(Calendar.MILLISECOND, 0);

            // Only the sign of the result is used: negative for earlier than today, zero for
            // today, positive for later.
            int diff = to.compareTo(from);

            // When dispFuture is true, past memos join futureList and appear under their own date
            // headings. pastList then stays empty and the expired block below is skipped.
            if (diff < 0) {
                //今日よりも過去
                if (dispFuture){
                    //過去分も日付別に表示する場合
                    futureList.add(memo);
                }else{
                    //期限切れとして表示する場合
                    pastList.add(memo);
                }

            }else if(diff == 0){
                //今日に該当する場合
                todayList.add(memo);
            }else{
                //今日よりも未来
                futureList.add(memo);
            }

        }

        //おまとめ一覧タイトル
        itemList.add(new MemoData(VIEW_TYPE_TITLE));

        //日付未設定一覧
        Collections.sort(notesetList, new MemoComparator());
        // Undated memos come straight after the title row, with no section heading.
        for (Memo memo : notesetList) {
            MemoData mData = new MemoData(VIEW_TYPE_MEMO);
            mData.itemType = ITEM_TYPE_MEMO;
            mData.id = memo.getId();
            mData.title = memo.getItem();
            mData.date = memo.getInputDate();
            mData.status = memo.getStatus();
            itemList.add(mData);
        }

        //本日のリストを追加
        if (todayList.size() > 0){
            //本日
            MemoData sectionItem = new MemoData(VIEW_TYPE_MEMO);
            // The heading displays only the text "本日". Its date is copied from the first memo of
            // today but is not shown by setSectionTextItem.
            sectionItem.itemType = ITEM_TYPE_SECTION_TEXT;
            sectionItem.title = "本日";
            sectionItem.date = todayList.get(0).getInputDate();
            itemList.add(sectionItem);
        }

        // Today's memos are not sorted, so they keep their order from memoList.
        for(Memo memo : todayList){
            MemoData mData = new MemoData(VIEW_TYPE_MEMO);
            mData.itemType = ITEM_TYPE_MEMO;
            mData.id = memo.getId();
            mData.title = memo.getItem();
            mData.date = memo.getInputDate();
            mData.status = memo.getStatus();
            itemList.add(mData);
        }

        //明日以降
        Collections.sort(futureList, new MemoComparator());
        // Tracks the previous date so a heading is inserted whenever the date changes. For
        // example, sorted dates A, A, B produce heading A, memo, memo, heading B, memo. Equal
        // dates split apart by the sort would each get their own heading.
        String beforeDate = "";
        for (Memo memo : futureList) {

            MemoData mData = new MemoData(VIEW_TYPE_MEMO);
            mData.itemType = ITEM_TYPE_MEMO;
            mData.id = memo.getId();
            mData.title = memo.getItem();
            mData.date = memo.getInputDate();
            mData.status = memo.getStatus();

            if (!beforeDate.equals(mData.date)){
                //前データと日付が異なる場合、セクションテキスト追加
                MemoData sectionItem = new MemoData(VIEW_TYPE_MEMO);
                sectionItem.itemType = ITEM_TYPE_SECTION_DATE;
                sectionItem.title = memo.getInputDate();
                sectionItem.date = memo.getInputDate();
                itemList.add(sectionItem);
            }
            itemList.add(mData);
            beforeDate = mData.date;
        }

        //過去の分（期限切れ）
        Collections.sort(pastList, new MemoExpiredComparator());
        // Expired memos are sorted with a separate comparator and are listed only in this mode.
        if (!dispFuture){

            // 過去リストの先頭に「期限切れ」表示
            if (pastList.size() > 0){
                //期限切れセクションを表示する場合
                MemoData sectionItem = new MemoData(VIEW_TYPE_MEMO);
                sectionItem.itemType = ITEM_TYPE_SECTION_TEXT;
                sectionItem.title = "期限切れ";
                sectionItem.date = pastList.get(0).getInputDate();
                // isExpired on the heading makes setSectionTextItem draw its text in red.
                sectionItem.isExpired = true;
                itemList.add(sectionItem);
            }

            for (Memo memo : pastList) {

                MemoData mData = new MemoData(VIEW_TYPE_MEMO);
                mData.itemType = ITEM_TYPE_MEMO;
                mData.id = memo.getId();
                mData.title = memo.getItem();
                mData.date = memo.getInputDate();
                mData.status = memo.getStatus();
                // isExpired selects the reddish backgrounds in both the item holder and
                // OnMemoTodoClickListener.
                mData.isExpired = true;
                itemList.add(mData);

            }
        }

        //注意書き追加
        MemoData caution = new MemoData(VIEW_TYPE_CAUTION);
        // The caution row always follows the last memo, and a blank row closes the list. The
        // rebuild therefore yields at least three rows even when memoList is empty.
        itemList.add(caution);

        //空行cell追加
        MemoData memo = new MemoData(VIEW_TYPE_MEMO);
        // A blank item binds the memo layout as INVISIBLE, which leaves empty space at the end of
        // the list.
        memo.itemType = ITEM_TYPE_BLANK;
        itemList.add(memo);

        return itemList;
    }

    /**
     * おまとめ編集
     * @param text
     * @param position
     */
    public void editMemo(String text, int position){
        // position must point at a memo row. Its id is matched against memoList with equals, and
        // only the first match is renamed.
        for(Memo mData : memoList){
            if (mData.getId().equals(itemList.get(position).id)){
                mData.setItem(text);
                break;
            }
        }

        // The rebuild derives new rows from the edited memo, so its title and position reflect the
        // change.
        itemList = setRecyclerViewData(false);
    }

    /**
     * おまとめ削除
     * @param position
     */
    public void removeMemo(int position){
        for(Memo mData : memoList){
            if (mData.getId().equals(itemList.get(position).id)){
                // The loop breaks right after the removal, so the for-each iterator never advances
                // past the structural change and no ConcurrentModificationException is thrown.
                memoList.remove(mData);
                break;
            }
        }

        itemList = setRecyclerViewData(false);
    }

    /**
     * おまとめ全削除
     */
    public void removeAllMemo(){
        // After clearing, the rebuild leaves only the title, caution and blank rows.
        memoList.clear();
        itemList = setRecyclerViewData(false);
    }


    /**
     * おまとめ日付変更処理
     * @param inputDate
     * @param position
     */
    public void setItemDate(String inputDate, int position){
        for(Memo mData : memoList){
            if (mData.getId().equals(itemList.get(position).id)){
                // A new date can move the memo into another section, or into the expired group,
                // once the rebuild below runs.
                mData.setInputDate(inputDate);
                break;
            }
        }

        itemList = setRecyclerViewData(false);
    }

    /**
     * インターフェース設定.
     *
     * @param listener インターフェース
     */
    public void setOnMemoItemClickListener(OnMemoItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 共有モードの状態を設定する.
     *
     * @param TF 共有モードの状態、trueならモードON
     */
    public void setShareModeFlg(boolean TF) {
        // Only the flag is stored. Rows and the title image change the next time they are bound.
        shareModeFlg = TF;
    }

    /**
     * 共有モードかどうかを返す.
     *
     * @return 共有モードの状態
     */
    public boolean isShareModeFlg() {
        return shareModeFlg;
    }

    /**
     * すべての選択を設定して変更を加える.
     *
     * @param TF trueなら選択状態にする
     */
    public void setAllItemShared(boolean TF) {
        // Only the row flags change. Nothing is redrawn here, and a later rebuild does not carry
        // these flags over.
        for (MemoData listItem : itemList) {
            if(listItem.itemType == ITEM_TYPE_MEMO)
                listItem.isShared = TF;
        }
    }

    public boolean isAllItemShare() {
        // Returns true when no memo rows exist, because the loop then finds nothing to reject.
        for (int i = 0; i < itemList.size(); ++i) {
            if(itemList.get(i).itemType == ITEM_TYPE_MEMO && !itemList.get(i).isShared)
                return false;
        }
        return true;
    }

    /**
     * おまとめステータス変更
     * @param status
     * @param viewPosition
     */
    private void setItemStatus(int status, int viewPosition){

        // The row is updated first and then the matching Memo, so both agree. There is no rebuild,
        // so the row keeps its position, and the view was already redrawn by the click listener.
        itemList.get(viewPosition).status = status;

        for(Memo mData : memoList){
            if (mData.getId().equals(itemList.get(viewPosition).id)){
                mData.setStatus(status);
            break;
            }
        }

    }

    /**
     * 送信文の作成.
     *
     * @return 送信文
     */
    public String generateShareText() {
        // Strings come from the application context held by YaokoApplication, so no view or
        // activity is needed.
        Context context = YaokoApplication.getInstance().getApplicationContext();

        Resources res = context.getResources();
        String ret = res.getString(R.string.memo_send_header) + "\n";

        // Walks the rows in display order and appends the title of each row with isShared set, one
        // per line. For example, "milk" and "eggs" give header, milk, eggs, a blank line, then the
        // footer.
        for (MemoData item : itemList) {
            if(item.isShared) {
                ret = ret + item.title + "\n";
            }
        }

        ret += "\n" + res.getString(R.string.memo_send_footer);
        return ret;
    }

    /**
     * おまとめのタイトルのViewHolder
     *
     */
    class MemoSectionViewHolder extends RecyclerView.ViewHolder {
        View myView;
        MemoSectionViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }
        public void setTitleImage(){
            // The layout's memo_section_title_text is cast to ImageView here. The same id is read
            // as a TextView in the memo layout, and each inflated layout resolves its own view.
            ImageView titleImage = (ImageView)myView.findViewById(R.id.memo_section_title_text);
            if (shareModeFlg){
                titleImage.setImageResource(R.drawable.memo_shopping_share_title);
            }else{
                titleImage.setImageResource(R.drawable.memo_shopping_title);
            }
        }
    }

    /**
     * おまとめのアイテムViewHolder
     *
     */
    class MemoItemViewHolder extends RecyclerView.ViewHolder {
        View myView;
        MemoItemViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }

        public void setItem(MemoData item){

            // Hides both section parts and shows the memo part, reversing whatever this recycled
            // view showed before.
            myView.findViewById(R.id.section_text).setVisibility(View.GONE);
            myView.findViewById(R.id.section_date).setVisibility(View.GONE);
            myView.findViewById(R.id.item_memo).setVisibility(View.VISIBLE);

            ((TextView) myView.findViewById(R.id.memo_item_title_text)).setText(item.title);

            // 共有ボタンのセット
            if(isShareModeFlg()){
                // Share mode binds the selection checkbox instead of the edit, calendar and trash
                // controls.
                setShareMode(item);
            }else{
                set(item);
            }

        }

        private void setShareMode(MemoData item){
            // 共有モード時
            // 各ボタンを非表示
            myView.findViewById(R.id.memo_edit_image).setVisibility(View.INVISIBLE);
            myView.findViewById(R.id.memo_calendar_image).setVisibility(View.INVISIBLE);
            myView.findViewById(R.id.memo_trash_image).setVisibility(View.INVISIBLE);
            // 共有ボタンを表示
            myView.findViewById(R.id.memo_checkbox_share_image).setVisibility(View.VISIBLE);

            // タイトルテキスト
            TextView title = (TextView) myView.findViewById(R.id.memo_item_title_text);
            // チェックボタン
            ImageView checkbox = (ImageView) myView.findViewById(R.id.memo_checkbox_image);
            // タスクレイアウト
            LinearLayout layout = (LinearLayout) myView.findViewById(R.id.memo_item_layout);
            // 共有ボタン
            ImageView checkbox_share = (ImageView) myView.findViewById(R.id.memo_checkbox_share_image);

            // A status of 0 means not done. Any other value is drawn as done, with a strikethrough
            // and a darker background.
            if (item.status == 0){
                //未完了の場合
                //チェック画像
                checkbox.setImageResource(R.drawable.memo_check_05);
                //背景色
                if (item.isExpired){
                    layout.setBackgroundColor(Color.argb(255, 249, 229, 229));
                }else{
                    layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }else{
                //完了の場合
                //チェック画像
                checkbox.setImageResource(R.drawable.memo_check_06);
                //取消し線追加
                Spannable spannableText = Spannable.Factory.getInstance().newSpannable(title.getText());
                StrikethroughSpan span01 = new StrikethroughSpan();
                // The strikethrough spans the whole title. getSpanFlags returns 0 for a span that
                // is not yet attached, so default flags are used.
                spannableText.setSpan(span01, 0, title.getText().length(), spannableText.getSpanFlags(span01));
                title.setText(spannableText, TextView.BufferType.SPANNABLE);
                //背景色（期限切れ）
                if (item.isExpired) {
                    layout.setBackgroundColor(Color.argb(255, 214, 194, 194));
                //背景色（期限切れ以外）
                } else {
                    layout.setBackgroundColor(Color.argb(38, 116, 116, 115));
                }
            }

            // 共有ボタンのチェック状態の初期設定
            if (item.isShared){
                // The share checkbox image starts from the row's isShared flag.
                checkbox_share.setImageResource(R.drawable.memo_check_04);
            } else {
                checkbox_share.setImageResource(R.drawable.memo_check_03);
            }

            // おまとめリスト / 選択エリアをタッチしたら送信状態を切り替える
            myView.findViewById(R.id.memo_item_layout).setOnClickListener(
                    new OnMemoShareClickListener(getAdapterPosition(), checkbox_share));
            myView.findViewById(R.id.memo_tap_space).setOnClickListener(
                    new OnMemoShareClickListener(getAdapterPosition(), checkbox_share));
        }

        private void set(MemoData item){
            // 各ボタンを表示
            myView.findViewById(R.id.memo_edit_image).setVisibility(View.VISIBLE);
            myView.findViewById(R.id.memo_calendar_image).setVisibility(View.VISIBLE);
            myView.findViewById(R.id.memo_trash_image).setVisibility(View.VISIBLE);
            // 共有ボタンを非表示
            myView.findViewById(R.id.memo_checkbox_share_image).setVisibility(View.INVISIBLE);

            // タイトルテキスト
            TextView title = (TextView) myView.findViewById(R.id.memo_item_title_text);
            // チェックボタン
            ImageView checkbox = (ImageView) myView.findViewById(R.id.memo_checkbox_image);
            // タスクレイアウト
            LinearLayout layout = (LinearLayout) myView.findViewById(R.id.memo_item_layout);

            if (item.status == 0){
                //未完了の場合
                //チェック画像
                checkbox.setImageResource(R.drawable.memo_check_01);
                //背景色
                if (item.isExpired){
                    layout.setBackgroundColor(Color.argb(255, 249, 229, 229));
                }else{
                    layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }else{
                //完了の場合
                //チェック画像
                checkbox.setImageResource(R.drawable.memo_check_02);
                //取消し線追加
                Spannable spannableText = Spannable.Factory.getInstance().newSpannable(title.getText());
                StrikethroughSpan span01 = new StrikethroughSpan();
                spannableText.setSpan(span01, 0, title.getText().length(), spannableText.getSpanFlags(span01));
                title.setText(spannableText, TextView.BufferType.SPANNABLE);
                //背景色
                if (item.isExpired){
                    layout.setBackgroundColor(Color.argb(255, 214, 194, 194));
                }else{
                    layout.setBackgroundColor(Color.argb(38, 116, 116, 115));
                }
            }

            //おまとめカレンダーアイコンをタッチ
            myView.findViewById(R.id.memo_calendar_image).setOnClickListener(new OnMemoCalendarClickListener(getAdapterPosition()));
            //おまとめのTODOステータス変更ボタンをタッチ
            myView.findViewById(R.id.memo_checkbox_image).setOnClickListener(new OnMemoTodoClickListener(getAdapterPosition(), checkbox, title, layout));
            // Tapping the free space toggles completion just like the checkbox does.
            myView.findViewById(R.id.memo_tap_space).setOnClickListener(new OnMemoTodoClickListener(getAdapterPosition(), checkbox, title, layout));
            //おまとめのゴミ箱ボタンをタッチ
            myView.findViewById(R.id.memo_trash_image).setOnClickListener(new OnMemoTrashClickListener(getAdapterPosition()));
            //おまとめの編集ボタンをタッチ
            myView.findViewById(R.id.memo_edit_image).setOnClickListener(new OnMemoEditClickListener(getAdapterPosition()));
        }

        public void setSectionTextItem(MemoData item){

            myView.findViewById(R.id.section_text).setVisibility(View.VISIBLE);
            myView.findViewById(R.id.section_date).setVisibility(View.GONE);
            myView.findViewById(R.id.item_memo).setVisibility(View.GONE);

            TextView text = (TextView)myView.findViewById(R.id.memo_section_title_text);
            text.setText(item.title);
            if (item.isExpired){
                text.setTextColor(Color.RED);
            }else{
                text.setTextColor(Color.BLACK);
            }

        }
        public void setSectionDateItem(MemoData item){

            myView.findViewById(R.id.section_text).setVisibility(View.GONE);
            myView.findViewById(R.id.section_date).setVisibility(View.VISIBLE);
            myView.findViewById(R.id.item_memo).setVisibility(View.GONE);

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
            // array. For example, Wednesday is 4, which gives index 3, "水".
            String[] week = {"日", "月", "火", "水", "木", "金", "土"};

            Calendar cal = Calendar.getInstance();
            cal.set(Integer.parseInt(DateFormatUtil.changeFormat(item.date, "yyyy/MM/dd","yyyy")),
                    Integer.parseInt(DateFormatUtil.changeFormat(item.date, "yyyy/MM/dd","MM")) - 1,
                    Integer.parseInt(DateFormatUtil.changeFormat(item.date, "yyyy/MM/dd","dd")));

            String youbi = week[cal.get(Calendar.DAY_OF_WEEK) - 1];

            // The "M/d" pattern drops leading zeros, so a date with month 03 and day 05 is shown
            // as 3/5.
            String date = DateFormatUtil.changeFormat(item.date, "yyyy/MM/dd","M/d");

            ((TextView)myView.findViewById(R.id.memo_section_title_date)).setText(date);
            ((TextView)myView.findViewById(R.id.memo_section_title_day)).setText(youbi);

        }
        public void setBlankItem(){

            myView.findViewById(R.id.section_text).setVisibility(View.GONE);
            myView.findViewById(R.id.section_date).setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the memo part's height, so the blank row takes up
            // space without showing anything.
            myView.findViewById(R.id.item_memo).setVisibility(View.INVISIBLE);

        }
    }


    /**
     * おまとめアイテムクリック処理
     */
    class OnMemoTodoClickListener implements View.OnClickListener {

        int position;
        ImageView checkbox;
        TextView item;
        LinearLayout layout;

        public OnMemoTodoClickListener(int pos, ImageView check, TextView text, LinearLayout layout) {
            this.position = pos;
            this.checkbox = check;
            this.item = text ;
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {

            // Taps are ignored in share mode, so a holder bound in normal mode does nothing after
            // share mode is turned on.
            if (!isShareModeFlg()) {
                // The current status is read from the row at the captured position, and the view
                // is flipped to the opposite state before it is stored.
                if (itemList.get(position).status == 0){
                    KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_COMPLETE_ON();

                    checkbox.setImageResource(R.drawable.memo_check_02);
                    //取消し線追加
                    Spannable spannableText = Spannable.Factory.getInstance().newSpannable(this.item.getText());
                    StrikethroughSpan span01 = new StrikethroughSpan();
                    spannableText.setSpan(span01, 0, item.getText().length(), spannableText.getSpanFlags(span01));
                    this.item.setText(spannableText, TextView.BufferType.SPANNABLE);

                    //背景色
                    if (itemList.get(position).isExpired){
                        layout.setBackgroundColor(Color.argb(255, 214, 194, 194));
                    }else{
                        layout.setBackgroundColor(Color.argb(38, 116, 116, 115));
                    }

                    //完了処理
                    setItemStatus(1, position);

                }else{
                    KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_COMPLETE_OFF();

                    checkbox.setImageResource(R.drawable.memo_check_01);
                    //取消し線削除
                    String val = item.getText().toString();
                    item.setText(val);
                    //背景色
                    if (itemList.get(position).isExpired){
                        layout.setBackgroundColor(Color.argb(255, 249, 229, 229));
                    }else{
                        layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    }

                    //未完了処理
                    setItemStatus(0, position);

                }
                // The listener is notified after both the row and the Memo hold the new status.
                listener.OnMemoTodoClickListener(position);
            }

        }
    }

    /**
     * 共有アイテムクリック処理.
     */
    class OnMemoShareClickListener implements View.OnClickListener {
        int position;

        // 共有アイコン
        ImageView checkbox;

        public OnMemoShareClickListener(int position, ImageView checkbox) {
            this.position = position;
            this.checkbox = checkbox;
        }

        @Override
        public void onClick(View v) {
            // 共有モードでなければ抜ける
            if (!isShareModeFlg()) {
                // Outside share mode the tap is ignored, so rows bound in share mode stop toggling
                // once the flag is cleared.
                return;
            }

            // メモの選択状態を切り替える
            if(itemList.get(position).isShared) {
                KtTreasureDataSender.sendMEMO_7_FORWARD_B_SEND_OFF();
                checkbox.setImageResource(R.drawable.memo_check_03);
            } else {
                KtTreasureDataSender.sendMEMO_7_FORWARD_B_SEND_ON();
                checkbox.setImageResource(R.drawable.memo_check_04);
            }

            // The image is switched first and then the flag is flipped, so the image shows the new
            // state. The listener then receives the row position.
            itemList.get(position).isShared = !itemList.get(position).isShared;
            listener.OnMemoShareItemClickListener(position);
        }
    }

    /**
     * おまとめカレンダー編集クリック処理.
     */
    class OnMemoCalendarClickListener implements View.OnClickListener {
        int position;

        public OnMemoCalendarClickListener(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            // Sends an analytics event and forwards the position. Choosing the new date is handled
            // by the listener, which can then call setItemDate.
            KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_CALENDAR_CALENDAR();
            listener.OnMemoCalendarClickListener(position);
        }
    }

    /**
     * おまとめゴミ箱クリック処理.
     */
    class OnMemoTrashClickListener implements View.OnClickListener {
        int position;

        public OnMemoTrashClickListener(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            // Only forwards the position; this class changes no data itself.
            listener.OnMemoTrashClickListener(position);
        }
    }

    /**
     * おまとめアイテム編集クリック処理.
     */
    class OnMemoEditClickListener implements View.OnClickListener {
        int position;

        public OnMemoEditClickListener(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            // Only forwards the position; the edited text would come back through editMemo.
            listener.OnMemoEditClickListener(position);
        }
    }

    /**
     * おまとめからのイベントのリスナ.
     *
     */
    public interface OnMemoItemClickListener {
        /**
         * 送信のチェックボタンを押したとき.
         *
         * @param position アイテムの位置
         */
        void OnMemoShareItemClickListener(int position);

        /**
         * TODOリスト・完了状態・期限切れリストの操作.
         *
         * @param position アイテムの位置
         */
        void OnMemoTodoClickListener(int position);

        /**
         * カレンダータップ.
         *
         * @param position アイテムの位置
         */
        void OnMemoCalendarClickListener(int position);

        /**
         * ゴミ箱タップ.
         *
         * @param position アイテムの位置
         */
        void OnMemoTrashClickListener(int position);

        /**
         * 編集タップ.
         *
         * @param position アイテムの位置
         */
        void OnMemoEditClickListener(int position);

    }
}
