/*
 * Adapts a list of CityShopData to list rows, showing each city's name and shop count in the
 * shop_list_item layout. Callers read a tapped row's kana and name by position through
 * getCityParam and getCityName, because getItem and getItemId return no data.
 */
package com.quabelix.app.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quabelix.app.R;

import java.util.ArrayList;

public class CityShopListAdapter extends BaseAdapter {
    LayoutInflater layoutInflater;

    ArrayList<CityShopData> shopList;

    public CityShopListAdapter(Context context){
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.shopList = new ArrayList();
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so a list already on
     * screen isn't redrawn until the caller does; a null list makes getCount throw.
     */
    public void setShopList(ArrayList<CityShopData> shopList){
        this.shopList = shopList;
    }

    public String getCityParam(int position){
        return shopList.get(position).getCitykana();
    }

    public String getCityName(int position){
        return shopList.get(position).getCityname();
    }

    @Override
    public int getCount() {
        return shopList.size();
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

        // A new row is inflated on every call, and convertView is never reused.
        View view = layoutInflater.inflate(R.layout.shop_list_item, parent, false);
        TextView stateName = (TextView)view.findViewById(R.id.shop_state);
        stateName.setText(shopList.get(position).getCityname());
        TextView stateCount = (TextView)view.findViewById(R.id.shop_state_badge);
        stateCount.setText(String.valueOf(shopList.get(position).getCount()));

        return view;
    }
}
