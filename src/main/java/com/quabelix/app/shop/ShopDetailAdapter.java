/*
 * Adapter that renders one row per Shop with its name, an embedded MapCustomLayout and buttons
 * whose clicks forward the row position to OnShopInfoItemClickListener. setShopDetailList must be
 * called before the list asks for rows, since getCount reads the list directly, and the listener
 * must be set before any click arrives. Each button gets its own small listener object holding the
 * position. The register button is wired only on rows whose shop id differs from mMyShopId; the
 * matching row shows the registered image instead. One adapter-wide flag, raised while binding,
 * gates register clicks.
 */
package com.quabelix.app.shop;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quabelix.app.R;

import java.util.ArrayList;

/**
 * shop detail list adapter
 *
 */
public class ShopDetailAdapter extends BaseAdapter {
    private ArrayList<Shop> mShopDetailList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private FragmentManager mFragmentManager;
    private OnShopInfoItemClickListener mListener;

    private ImageView mRegisterButton;
    /**
     * Shared by all rows; set true by getView and read by register clicks at click time.
     */
    private boolean isClickable;
    /**
     * Stays 0 with the shorter constructors, so only a shop whose id is 0 would show as
     * registered.
     */
    private int mMyShopId = 0;

    class OnShopInfoClickListener implements View.OnClickListener{
        int position;
        public OnShopInfoClickListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            mListener.onShopInfoClick(position);
        }
    }
    class OnShopChirashiClickListener implements View.OnClickListener{
        int position;
        public OnShopChirashiClickListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            mListener.onShopChirashiClick(position);
        }
    }
    class OnShopLargeMapClickListener implements View.OnClickListener{
        int position;
        public OnShopLargeMapClickListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            mListener.onShopLargeMapClick(position);
        }
    }
    class OnRegistShopButtonClickListener implements View.OnClickListener{
        int position;
        public OnRegistShopButtonClickListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            // Click is dropped while the adapter-wide flag is false.
            if(isRegisterButtonClickable())
            mListener.onRegistShopButtonClick(position);
        }
    }

    public ShopDetailAdapter(Context context){
        mContext = context;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public ShopDetailAdapter(Context context, FragmentManager fm){
        mContext = context;
        mFragmentManager = fm;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public ShopDetailAdapter(Context context, FragmentManager fm, int myShopId){
        mContext = context;
        mFragmentManager = fm;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMyShopId = myShopId;

    }

    public void setOnShopInfoItemClickListener(OnShopInfoItemClickListener listener){
        this.mListener = listener;
    }

    public int getCount() {
        // Throws NullPointerException if setShopDetailList has not been called.
        return this.mShopDetailList.size();
    }

    public void setShopDetailList(ArrayList<Shop> shopDetail){
        this.mShopDetailList = shopDetail;
    }

    public String getLink(int position){
        return mShopDetailList.get(position).getLink();
    }

    public int getShopId(int position){
        return mShopDetailList.get(position).getId();
    }

    public String getShopName(int position){
        return mShopDetailList.get(position).getName();
    }

    public long getItemId(int position) {
        // Every row reports id 0, so the list cannot tell rows apart by id.
        return 0;
    }

    public String getMapLink(int position){
        return mShopDetailList.get(position).getMaplink();
    }

    public Object getItem(int position) {
        return mShopDetailList.get(position);
    }

    public void setRegisterButtonClickable(boolean clickable){
        isClickable = clickable;
    }

    public boolean isRegisterButtonClickable(){
        return isClickable;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored; each call inflates a fresh row and builds a new map layout.
        View view = mLayoutInflater.inflate(R.layout.shop_detail_list_item, parent, false);
        ((TextView)view.findViewById(R.id.shop_detail_name)).setText(mShopDetailList.get(position).getName());

        // デバイス毎の解像滴ごとの密度(densityDpi)に応じたレイアウトを実行
        if(mShopDetailList.get(position).getName().length() > 13){
            float density = mContext.getResources().getDisplayMetrics().density;

            ((TextView)view.findViewById(R.id.shop_detail_name)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            ((ImageView)view.findViewById(R.id.shop_detail_home)).setPadding((int)(5 * density + 0.5f), (int)(8 * density + 0.5f), 0, 0);
            ((TextView)view.findViewById(R.id.shop_detail_chirashi)).setPadding(0, (int)(6 * density + 0.5f), (int)(5 * density + 0.5f), 0);
        }

        FrameLayout frameLayout = (FrameLayout)view.findViewById(R.id.shop_detail_map_view);
        // Each row's map is built for that row's Shop and attached inside its own FrameLayout.
        MapCustomLayout mapCustomLayout = new MapCustomLayout(mContext, mShopDetailList.get(position), mFragmentManager, frameLayout);

        frameLayout.addView(mapCustomLayout);
        view.findViewById(R.id.shop_detail_chirashi).setOnClickListener(new OnShopChirashiClickListener(position));
        view.findViewById(R.id.shop_detail_info).setOnClickListener(new OnShopInfoClickListener(position));
        view.findViewById(R.id.shop_detail_map_large).setOnClickListener(new OnShopLargeMapClickListener(position));
        // Field is overwritten on every call, so it holds only the button of the row built last.
        mRegisterButton = (ImageView)view.findViewById(R.id.shop_detail_regist);
        // The registered shop gets no click listener, so tapping its button does nothing.
        if(mMyShopId == getShopId(position)){
            mRegisterButton.setImageResource(R.drawable.shop_list_item_registed);
        }else{
            mRegisterButton.setOnClickListener(new OnRegistShopButtonClickListener(position));
            // Any non-registered row being bound turns clicks on for all rows.
            setRegisterButtonClickable(true);
        }

        return view;
    }

    /**
     * Callbacks for the four row buttons; each receives the row position, which the getters above
     * map back to a Shop.
     */
    public interface OnShopInfoItemClickListener{
        public void onShopChirashiClick(int position);
        public void onShopInfoClick(int position);
        public void onShopLargeMapClick(int position);
        public void onRegistShopButtonClick(int position);

    }
}
