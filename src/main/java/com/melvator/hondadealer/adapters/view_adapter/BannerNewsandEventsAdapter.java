/*
 * Supplies one BannerNewsandEvents fragment per NewsAndEventsBeans entry to a fragment pager. Each
 * entry is serialized to JSON with Gson and stored in the fragment's arguments under the key
 * "Beans", so the fragment receives its data only as that string. Because
 * FragmentStatePagerAdapter may destroy off-screen fragments and recreate them, the data travels
 * in arguments rather than as fields on the fragment.
 */
package com.melvator.hondadealer.adapters.view_adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.melvator.hondadealer.fragments.banners.BannerNewsandEvents;
import com.melvator.hondadealer.models.adapterbean.NewsAndEventsBeans;

import java.util.List;

public class BannerNewsandEventsAdapter extends FragmentStatePagerAdapter {
    private List<NewsAndEventsBeans> eventsBeans;

    public BannerNewsandEventsAdapter(FragmentManager fm, List<NewsAndEventsBeans> eventsBeans) {
        super(fm);
        this.eventsBeans = eventsBeans;
    }

    @Override
    public int getCount() {
        return eventsBeans.size();
    }

    @Override
    public Fragment getItem(int position) {

        // Called whenever the pager needs a fresh fragment for a position, so a new fragment and
        // JSON string are built each time.
        NewsAndEventsBeans result = eventsBeans.get(position);

        Gson gson = new Gson();
        String json = gson.toJson(result, NewsAndEventsBeans.class);
        Fragment fragment = new BannerNewsandEvents();
        Bundle args = new Bundle();
        args.putString("Beans", json);
        fragment.setArguments(args);

        return fragment;    }
}
