/*
 * Pages through a list of drawable resource ids as banner images. instantiateItem inflates
 * banner_item, sets the image for its position, adds the view to the container and returns that
 * view as the page key; isViewFromObject matches pages to keys by identity and destroyItem removes
 * the same view. The page count is the size of the list given to the constructor.
 */
package com.melvator.hondadealer.adapters.view_adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvator.hondadealer.R;

import java.util.List;

public class MyProfileBanner extends PagerAdapter {
    private List<Integer> resList;
    private Context context;
    private LayoutInflater inflater;
    public MyProfileBanner(Context context, List<Integer> resList) {
        this.context=context;
        this.resList=resList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires banner_item's root view to be a LinearLayout; any other root would
        // throw ClassCastException when a page is destroyed.
        container.removeView((LinearLayout)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot false and then calling addView adds the page to the
        // container only once, while still using the container's layout parameters.
        View view =inflater.inflate(R.layout.banner_item, container,false);
        ImageView imageView = view.findViewById(R.id.img_profile_banner);
        imageView.setImageResource(resList.get(position));
        container.addView(view);
        return view;
    }
}
