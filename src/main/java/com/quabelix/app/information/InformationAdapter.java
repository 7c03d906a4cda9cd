/*
 * ListView adapter for the notice list, built on the application's inflater. setInformationList
 * must be called before the list is shown, since getCount and getView read that list directly.
 * Each row shows the start time as a date, the title, and a new marker for unread entries. The row
 * view id is position + 1, the same value getItemId returns.
 */
package com.quabelix.app.information;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.util.ImageLoaderContainer;

import java.util.ArrayList;

import jp.co.dratara.basefw.util.KtDatetimeUtil;

/**
 * お知らせ一覧のためのAdapter
 */
public class InformationAdapter extends BaseAdapter {
    private static final int VIEW_ID = 1;
    private LayoutInflater layoutInflater = null;
    private RequestQueue requestQueue = null;
    private ImageLoaderContainer imageContainerList = null;
    private ArrayList<Integer> viewHeight = new ArrayList<Integer>();
    private YaokoApplication application = null;
    private ArrayList<Information> informationList;

    public InformationAdapter() {
        super();
        application = YaokoApplication.getInstance();
        layoutInflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        requestQueue = application.getRequestQueue();
        imageContainerList = new ImageLoaderContainer();
    }



    @Override
    public int getCount() {
        return informationList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are 1-based: position 0 gives 1.
        return position + 1;
    }

    /**
     * Stores the reference without copying it and does not call notifyDataSetChanged.
     */
    public void setInformationList(ArrayList<Information> list) { informationList = list; }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is ignored and a fresh row is inflated every time, so the new marker only
        // needs setting for unread rows; a recycled row would keep a marker shown for an earlier
        // item.
        convertView = layoutInflater.inflate(R.layout.information_list_item, parent, false);

        View view = convertView;
        GradientDrawable tagStyle = new GradientDrawable();


        String infoDate = KtDatetimeUtil.getYYYYMMDDJPNStringFromUnixTime(informationList.get(position).getDatetimeStart());

        ((TextView)view.findViewById(R.id.information_date_label)).setText(infoDate);
        ((TextView)view.findViewById(R.id.information_title_label)).setText(informationList.get(position).getTitle());

        //お知らせが未読の場合
        if (informationList.get(position).getIsOpen() == 0)  {
            view.findViewById(R.id.information_new_image).setVisibility(View.VISIBLE);
        }

        view.setId(position + 1);

        return view;
    }
}
