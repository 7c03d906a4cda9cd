/*
 * ListView adapter that shows each FlyerLinkItemData title as underlined text and, on tap, passes
 * that item's URL to the listener given in the constructor. Row views are reused through a holder
 * stored in the view tag. getItem and getItemId return null and 0 for every position, so callers
 * get data only from the list they passed in.
 */
package com.quabelix.app.flyer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quabelix.app.R;

import java.util.ArrayList;

public class FlyerLinkListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Resources resources;
    private ArrayList<FlyerLinkItemData> mLinkList;
    FlyerLinkListAdapterLinkClickListener mLinkClickListener;
    /**
     * Receives the URL of a tapped link; it may be null, and then taps do nothing.
     */
    FlyerLinkListAdapterLinkClickListener mListener;

    public FlyerLinkListAdapter(Context context, ArrayList<FlyerLinkItemData> linkItemData, FlyerLinkListAdapterLinkClickListener listener) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = context.getResources();
        mLinkList = linkItemData;
        mListener = listener;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FlyerLinkViewHolder holder;
        if(convertView == null) {
            convertView = layoutInflater.inflate(R.layout.flyer_link_list_item, parent, false);
            holder = new FlyerLinkViewHolder(convertView);
            // The holder rides in the tag, so a recycled convertView skips findViewById.
            convertView.setTag(holder);
        } else {
            holder = (FlyerLinkViewHolder) convertView.getTag();
        }
        FlyerLinkItemData detail = mLinkList.get(position);
        holder.linkText.setText(detail.getTitle());
        // OR-ing in the underline flag keeps the existing paint flags, and repeating it on a
        // recycled row changes nothing.
        holder.linkText.setPaintFlags(holder.linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Each bind replaces the listener, so a recycled row reports the URL of the item it now
        // shows, not the one it held before.
        holder.linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null) {
                    mListener.onLinkClick(detail.getUrl());
                }
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        return mLinkList.size();
    }

    private class FlyerLinkViewHolder {
        TextView linkText;
        public FlyerLinkViewHolder(View view) {
            linkText = view.findViewById(R.id.flyer_link_list_text);
        }
    }

    public interface FlyerLinkListAdapterLinkClickListener {
        void onLinkClick(String url);
    }
}
