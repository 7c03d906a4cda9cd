/*
 * Feeds flyer rows to a list view, binding each Chirashi's title, new icon and thumbnail into a
 * reused item binding. The application singleton supplies both the inflater and the Volley
 * ImageLoader. Each thumbnail request's container is stored on its image view, so a recycled row
 * can cancel it, and in an ImageLoaderContainer, so cancelImageContainer can stop every request at
 * once. The list is held by reference, so setChirashiList must come before the adapter is asked
 * for its count.
 */
package com.quabelix.app.chirashi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.ChirashiListItemBinding;
import com.quabelix.app.util.ImageLoaderContainer;
import com.quabelix.app.util.ImageLoaderListener;

import java.util.ArrayList;

/**
 * チラシ一覧のためのAdapter
 * setChirashiList must be called before the list is shown, because getCount reads the list
 * directly.
 */
public class ChirashiAdapter extends BaseAdapter {

    private YaokoApplication application;
    private LayoutInflater layoutInflater;
    private ImageLoaderContainer imageContainerList;
    private ArrayList<Chirashi> chirashiList;

    public ChirashiAdapter() {
        super();
        application = YaokoApplication.getInstance();
        // The inflater comes from the application context, so the adapter needs no Activity to be
        // built.
        layoutInflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageContainerList = new ImageLoaderContainer();
    }

    public void setChirashiList(ArrayList<Chirashi> list) {
        chirashiList = list;
    }

    /**
     * 先頭（最新）のチラシIDを返す。新着表示の判定に使う。一覧が空の場合は空文字。
     */
    public String getFirstChirashiId() {
        if (chirashiList == null || chirashiList.isEmpty()) {
            return "";
        }
        // Index 0 is taken as the newest flyer, so its int id is returned as a decimal string; for
        // example, id 1234 gives "1234".
        return String.valueOf(chirashiList.get(0).getId());
    }

    @Override
    public int getCount() {
        return chirashiList.size();
    }

    @Override
    public Object getItem(int position) {
        return chirashiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The flyer id widened to long serves as the row id.
        return chirashiList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChirashiListItemBinding binding;
        // A new row stores its binding as the root's tag; a recycled convertView is a root
        // returned by an earlier call, so its tag can be cast back.
        if (convertView == null) {
            binding = ChirashiListItemBinding.inflate(layoutInflater, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ChirashiListItemBinding) convertView.getTag();
        }

        Chirashi chirashi = chirashiList.get(position);

        binding.chirashiTitle.setText(chirashi.getTitle());

        // 新着チラシ
        if (chirashi.getIsNew() == 1) {
            binding.chirashiNewIcon.setVisibility(View.VISIBLE);
        } else {
            binding.chirashiNewIcon.setVisibility(View.GONE);
        }

        // A reused row first stops the load still running for its previous chirashi.
        ImageLoader.ImageContainer oldContainer = (ImageLoader.ImageContainer) binding.chirashiImage.getTag();
        if (oldContainer != null) {
            oldContainer.cancelRequest();
        }
        // Clearing the drawable and hiding the image while the progress view shows keeps the
        // previous flyer's picture from appearing; both views go to ImageLoaderListener for the
        // result.
        binding.chirashiImage.setImageDrawable(null);
        binding.chirashiImage.setVisibility(View.INVISIBLE);
        binding.chirashiProgress.setVisibility(View.VISIBLE);
        ImageLoader.ImageContainer container = application.getImageLoader().get(chirashi.getThumbimage(),
                new ImageLoaderListener(binding.chirashiImage, binding.chirashiProgress));
        // The tag lets the next reuse of this row find and cancel this request, and the container
        // list keeps it for cancelImageContainer.
        binding.chirashiImage.setTag(container);
        imageContainerList.add(container);

        return binding.getRoot();
    }

    /**
     * 全画像の読み込みをキャンセルする
     */
    public void cancelImageContainer() {
        imageContainerList.cancelAll();
    }
}
