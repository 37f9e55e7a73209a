package com.melvator.hondadealer.fragments.banners;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.models.adapterbean.NewsAndEventsBeans;
import com.melvator.hondadealer.utils.Utility;

/**
 * One page of the news and events banner (BannerNewsandEventsAdapter). Its bean arrives as JSON
 * under "Beans"; the bean carries nothing to show yet, so the page shows the banner placeholder.
 */
public class BannerNewsandEvents extends Fragment {

    private NewsAndEventsBeans bean;

    public BannerNewsandEvents() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle args = getArguments();
            if (args != null && args.containsKey("Beans")) {
                bean = new Gson().fromJson(args.getString("Beans"), NewsAndEventsBeans.class);
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.banner_news_and_events, container, false);
        ImageView imgBanner = (ImageView) view.findViewById(R.id.img_banner_news_events);
        imgBanner.setImageResource(R.drawable.dashboardplaceholder);
        return view;
    }
}
