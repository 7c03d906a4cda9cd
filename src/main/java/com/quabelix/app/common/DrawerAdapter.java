/*
 * Supplies the navigation drawer's rows from DrawerData items, choosing a layout for each row by
 * comparing the item name with the literal "separator" and with title strings from resources. Net
 * club and recipe titles become a bare image with a fixed drawable, the job, FAQ and how-to titles
 * become a text link row, and every other name gets an icon-and-label row.
 */
package com.quabelix.app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabelix.app.R;

import java.util.ArrayList;
import java.util.List;

//ドロワーメニュー項目アダプタ
public class DrawerAdapter extends ArrayAdapter<DrawerData> {
    //コンテキスト
    private Context context;
    //インフレータ
    private LayoutInflater layoutInflater;

    /**
     * Starts with an empty list; items are added later through ArrayAdapter.
     */
    public DrawerAdapter(Context context, int textViewResourceId) {
        this(context, textViewResourceId, new ArrayList<DrawerData>());
    }

    public DrawerAdapter(Context context, int textViewResourceId,
                           List<DrawerData> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new view and never reuses convertView, so a recycled row of one
        // layout is never rebound to an item that needs another; every item's name must be
        // non-null for the comparisons below.
        View view;
        // getItem(position)を使って、positionの項目データを取得
        final DrawerData item = getItem(position);

        if (item.getName().equals("separator")) {// 区切り線
            view = layoutInflater.inflate(R.layout.drawer_list_separator, null);
        } else if (item.getName().equals(
                context.getString(R.string.title_net_club))) {// ネットクラブタイトルバー
            view = layoutInflater.inflate(
                    R.layout.drawer_list_image_item, null);
            // The inflated root itself is cast to ImageView, so drawer_list_image_item must have
            // an ImageView as its root.
            ImageView icon = (ImageView) view;
            icon.setImageResource(R.drawable.drawer_netclub);
        } else if (item.getName().equals(
                context.getString(R.string.title_recipe))) {// お料理情報タイトルバー
            view = layoutInflater.inflate(
                    R.layout.drawer_list_image_item, null);
            ImageView icon = (ImageView) view;
            icon.setImageResource(R.drawable.drawer_recipe);
        } else if (item.getName().equals(
                context.getString(R.string.title_job_find)) ||
                item.getName().equals(
                        context.getString(R.string.title_faq)) ||
                item.getName().equals(
                        context.getString(R.string.title_howto))) {// アルバイト募集・FAQ・アプリの使い方バー
            view = layoutInflater.inflate(R.layout.drawer_list_link_item, null);
            TextView menuName = (TextView) view.findViewById(R.id.drawer_link_menu_name);
            menuName.setText(item.getName());
        } else {// アイテムを入れていく
            view = layoutInflater.inflate(R.layout.drawer_list_item, null);
            ImageView icon = (ImageView) view.findViewById(R.id.drawer_menu_image);
            // getIconId supplies a Drawable rather than a resource id, since its result goes to
            // setImageDrawable.
            icon.setImageDrawable(item.getIconId());
            TextView menuName = (TextView) view.findViewById(R.id.drawer_menu_name);
            menuName.setText(item.getName());
        }
        return view;
        }
    }
