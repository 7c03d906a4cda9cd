/*
 * Shows a list of News items in an AdapterView, inflating either a grid cell or a list row
 * depending on the design type fixed at construction. The caller supplies the backing list through
 * setNewsList and may then add or remove entries. getView reads that list by position to fill in
 * the tag label, date, HTML title, new marker, favorite heart, thumbnail and shop name. Favorite
 * taps go through the inner click handler, which flips the heart icon, records a change flag in
 * shared preferences and reports the position to the registered listener. In grid mode each cell's
 * height is derived from the screen width.
 */
package com.quabelix.app.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.chuross.AspectRatioImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.news.NewsDateFormatter;
import com.quabelix.app.news.model.News;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.ArrayList;

import jp.co.dratara.basefw.util.KtStringUtil;

public class NewsAdapter extends BaseAdapter {
    /**
     * Held by reference from setNewsList and null until then, so getCount, getView and the
     * mutators need it set first; addNews and removeNews change the caller's own list object.
     */
    private ArrayList<News> newsList;
    private OnNewsItemClickListener mListener;
    private YaokoApplication application;
    private LayoutInflater layoutInflater = null;
    /**
     * 0 selects the grid layout and the screen-width height calculation; any other value selects
     * the list layout.
     */
    private int designType = 0;
    private static final int VIEW_ID = 1;
    /**
     * Heights indexed by position, filled only through setViewHeight.
     */
    private ArrayList<Integer> viewHeight = new ArrayList<Integer>();

    public NewsAdapter(int designType) {
        this.application = YaokoApplication.getInstance();
        this.layoutInflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.designType = designType;
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are 1-based, matching the id that getView assigns to each row view.
        return position + 1;
    }

    public void setViewHeight(int position, int height) {
        // List.add(index, value) inserts and shifts later entries up by one, so index must lie
        // between 0 and the current size, and writing the same position twice leaves two entries.
        viewHeight.add(position, height);
    }

    public int getViewHeight(int position) {
        for (int i = 0; i < viewHeight.size(); i++) {
        }
        // Throws IndexOutOfBoundsException when no height is stored at this index.
        return viewHeight.get(position);
    }

    public String getFirstNewsId() {
        // Throws on an empty list, since index 0 does not exist.
        return newsList.get(0).getId();
    }

    public void setNewsList(ArrayList<News> newsList) {
        this.newsList = newsList;
    }

    public void addNews(News data) { newsList.add(data); }

    public void removeNews(int position) {
        // Removing by index shifts later items down; the adapter does not notify its view, so the
        // caller must do so for the change to appear.
        newsList.remove(position);
    }

    public void setOnNewsItemClickListener(OnNewsItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        if (this.designType == 0) {
            // A new view is inflated on every call and convertView is not used, so each row starts
            // from the layout's default state and only departures from it are set below.
            view = layoutInflater.inflate(R.layout.news_grid_item, parent, false);
        } else {

            view = layoutInflater.inflate(R.layout.news_list_item, parent, false);
        }

        // set tagLabel background
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(10);
        // Color.parseColor throws IllegalArgumentException if the tag style is not a colour string
        // it accepts, such as #RRGGBB.
        drawable.setColor(Color.parseColor(newsList.get(position).getTagStyle()));
        ((TextView)view.findViewById(R.id.news_label)).setBackgroundDrawable(drawable);

        ((TextView)view.findViewById(R.id.news_label)).setText(newsList.get(position).getTag());
        ((TextView)view.findViewById(R.id.news_date)).setText(NewsDateFormatter.FormatNewsDate(newsList.get(position).getDatetime()));
        ((TextView)view.findViewById(R.id.news_content)).setText(Html.fromHtml((newsList.get(position).getTitle())));

        // Only the hidden case is set; a new item keeps the icon's visibility from the layout.
        if (!newsList.get(position).isNew()) {
            ((ImageView)view.findViewById(R.id.news_new_icon)).setVisibility(View.INVISIBLE);
        }

        // set fav item
        final ImageView fav = (ImageView) view.findViewById(R.id.news_fav);
        // Only the active heart is set here; the non-favorite image comes from the layout.
        if (newsList.get(position).isFavorite()) {
            fav.setImageResource(R.drawable.ic_favorite_active);
        }
        // The heart and the date text both get a handler for this position, so tapping either one
        // runs the same favorite toggle.
        fav.setOnClickListener(new onFavoriteClicked(position, fav));
        // create onFavoriteClicked instance for onclicklistener

        ((TextView)view.findViewById(R.id.news_date)).setOnClickListener(new onFavoriteClicked(position, fav));

        // set thumbnail
        final ProgressBar progressBar = view.findViewById(R.id.news_progress);
        // An empty image string shows the placeholder and hides the spinner at once; otherwise the
        // spinner stays until Picasso reports success or failure.
        if (!newsList.get(position).getImage().equals("")) {
            final AspectRatioImageView thumbnail = (AspectRatioImageView) view.findViewById(R.id.news_thumbnail);
            // Disable hardware acceleration for the thumbnail.
            thumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            Picasso.get().load(newsList.get(position).getImage()).into(thumbnail, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            ((AspectRatioImageView) view.findViewById(R.id.news_thumbnail)).setImageResource(R.drawable.dummy_image);
            ((ProgressBar) view.findViewById(R.id.news_progress)).setVisibility(View.GONE);
        }

        view.findViewById(R.id.news_separator).setVisibility(View.VISIBLE);

        // A blank or missing shop name hides both the pin and the name with GONE, freeing their
        // space.
        if (KtStringUtil.isNotBlank(newsList.get(position).getFromShopName())) {
            ((ImageView) view.findViewById(R.id.news_from_shop_pin)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.news_from_shop_name)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.news_from_shop_name)).setText(newsList.get(position).getFromShopName());
        } else {
            ((ImageView) view.findViewById(R.id.news_from_shop_pin)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.news_from_shop_name)).setVisibility(View.GONE);
        }

        // set item height from the window width
        if (this.designType == 0) {
            WindowManager window = (WindowManager) YaokoApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            Display display = window.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int windowWidth = size.x;

            TypedValue typedValue = new TypedValue();
            YaokoApplication.getInstance().getResources().getValue(R.dimen.news_grid_height, typedValue, true);
            // The dimen resource holds a fraction, which is read with getFloat.
            float heightPercent = typedValue.getFloat();

            // set Height for caluculation
            RelativeLayout mainLayout = (RelativeLayout) view.findViewById(R.id.news_grid_item_main_layout);
             //将imgView高度按imgViewHeight变量动态设置显示尺寸
            int imgViewHeight = (int)((windowWidth / 2.0) * heightPercent);
            ViewGroup.MarginLayoutParams mainLayoutParams = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
            // Height is half the window width times the fraction: a 1080 px wide window with 0.8
            // gives 540 * 0.8 = 432 px.
            mainLayoutParams.height = imgViewHeight;
            mainLayout.setLayoutParams(mainLayoutParams);
        }
        // The view id is position + 1, the same value getItemId returns.
        view.setId(position + 1);
        return view;
    }

    /**
     * Receives the position of the row whose heart or date was tapped.
     */
    public interface OnNewsItemClickListener {
        void onFavoriteClicked(int position);
    }

    /**
     * Holds the position and heart view of one row; the icon flips according to the model's
     * current favorite flag, but the News object is left as is and the change is left to the
     * listener.
     */
    class onFavoriteClicked implements View.OnClickListener {
        int position;
        ImageView imageView;

        public onFavoriteClicked(int position, ImageView imageView) {
            this.position = position;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            if (newsList.get(position).isFavorite()) {
                imageView.setImageResource(R.drawable.ic_favorite);
            } else {
                imageView.setImageResource(R.drawable.ic_favorite_active);
            }
            // Marks that favorites changed by writing "1" under is_news_favorite_change.
            new SharedPreferencesUtil(application).write("is_news_favorite_change", "1");
            // mListener must be set before any tap reaches this.
            mListener.onFavoriteClicked(position);
        }
    }
}
