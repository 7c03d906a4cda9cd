/*
 * Shows candidate memo titles as tappable text rows, and a tap passes that row's title to the
 * listener the host registers. The host replaces the whole list through setItem. The click handler
 * calls the listener directly, so it must be registered before rows can be tapped.
 */
package com.quabelix.app.memo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;
import com.quabelix.app.memo.data.MemoCandidateData;

import java.util.ArrayList;

public class MemoShoppingInputRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<MemoCandidateData> itemList = new ArrayList<>();
    private OnMemoAddItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MemoShoppingInputRecyclerViewAdapter.MemoInputItemViewHolder(inflater.inflate(R.layout.adapter_item_memo_input, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemoCandidateData item = itemList.get(position);
        ((MemoShoppingInputRecyclerViewAdapter.MemoInputItemViewHolder) holder).setItem(item);
    }

    /**
     * Keeps the caller's list reference and sends no change notification, so the caller refreshes
     * the view after replacing it.
     */
    public void setItem(ArrayList<MemoCandidateData> list) { this.itemList = list; }
    /**
     * Returns the list the adapter is showing, so edits made through it change the displayed rows.
     */
    public ArrayList<MemoCandidateData> getItemList() { return this.itemList; }
    public void setOnMemoItemClickListener(OnMemoAddItemClickListener listener) { this.listener = listener; }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class MemoInputItemViewHolder extends RecyclerView.ViewHolder {
        View myView;

        MemoInputItemViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }

        public void setItem(MemoCandidateData item) {
            // テキスト
            TextView textView = myView.findViewById(R.id.memo_input_text);
            textView.setText(item.title);
            // Each bind attaches a new click handler holding this item's title, so a recycled row
            // reports the title it is currently showing.
            textView.setOnClickListener(new OnMemoAddClickListener(item.title));
        }
    }

    // メモ追加クリックリスナー
    class OnMemoAddClickListener implements View.OnClickListener {
        String memoText;

        public OnMemoAddClickListener(String memoText) { this.memoText = memoText; }

        @Override
        public void onClick(View view) {
            // Reads the adapter's listener when the click happens, so a listener set after binding
            // still receives taps from existing rows.
            listener.OnMemoAddClickListener(memoText);
        }
    }

    /**
     * Receives the title text of the tapped candidate row.
     */
    public interface OnMemoAddItemClickListener {
        public void OnMemoAddClickListener(String memoText);
    }
}
