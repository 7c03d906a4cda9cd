/*
 * Supplies tutorial pages from two parallel array resources, one of drawables and one of HTML
 * texts. The constructor copies both into plain arrays and recycles the typed arrays. Each page
 * then inflates a layout that shows the text and the image at its index.
 */
package com.quabelix.app.coupon;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.quabelix.app.R;

public class CouponTutorialPagerAdapter extends PagerAdapter {

    private Context context;
    private int[] tutorialImageIds;
    private String[] tutorialTexts;

    public CouponTutorialPagerAdapter(Context context) {
        this.context = context;

        Resources resources = context.getResources();
        TypedArray tutorialImageArray = resources.obtainTypedArray(R.array.coupon_tutorial_image_array);
        TypedArray tutorialTextArray = resources.obtainTypedArray(R.array.coupon_tutorial_text_array);
        tutorialImageIds = new int[tutorialImageArray.length()];
        // Both arrays are sized from the image array, so the text array needs at least as many
        // entries. The image count also sets getCount.
        tutorialTexts = new String[tutorialImageArray.length()];
        for (int i = 0; i < tutorialImageIds.length; i++) {
            // The fallback drawable is used when the array entry at i is not a resource.
            tutorialImageIds[i] = tutorialImageArray.getResourceId(i, R.drawable.yappo_startup_021);
            tutorialTexts[i] = tutorialTextArray.getString(i);
        }
        // The values are already copied, so the TypedArrays can be recycled at once, as the
        // framework requires.
        tutorialImageArray.recycle();
        tutorialTextArray.recycle();
    }

    @Override
    public int getCount() {
        return tutorialImageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself, so the key and the page are the same
        // object.
        return object.equals(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = layoutInflater.inflate(R.layout.coupon_tutorial_item, container, false);

        TextView textView = (TextView) layoutView.findViewById(R.id.coupon_tutorial_text);
        // Renders markup in the resource text, such as bold tags, as styled spans.
        textView.setText(Html.fromHtml(tutorialTexts[position]));

        ImageView imageView = (ImageView) layoutView.findViewById(R.id.coupon_tutorial_image);
        imageView.setImageResource(tutorialImageIds[position]);

        container.addView(layoutView);
        return layoutView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
