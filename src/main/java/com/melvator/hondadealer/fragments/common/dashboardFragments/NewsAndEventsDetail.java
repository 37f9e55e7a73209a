/*
 * Shows one news or event item in full: its title, its body converted from HTML to plain text, and
 * its image loaded with Picasso. newInstance copies the item into the argument bundle.
 * onCreateView binds the views and then fills them from that bundle, so the display depends only
 * on the arguments. The API and click callbacks do nothing.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.NewsEventsResponseData;
import com.melvator.hondadealer.models.interfaces.ApiCallback;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.Utility;
import com.squareup.picasso.Picasso;

public class NewsAndEventsDetail extends Fragment implements View.OnClickListener,ApiCallback {

    @BindView(R.id.img_event)
    ImageView imgEvent;
    @BindView(R.id.tv_event_name)
    TextView tvEventName;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_prize)
    TextView tvPrize;
    Unbinder unbinder;
    /**
     * Set only by newInstance. The display reads the arguments instead, so a recreated fragment
     * still shows the item.
     */
    private NewsEventsResponseData newsEventBean;
    private Activity activity;
    private String title;
    private String type;
    private String slug;
    /**
     * Bundle keys; the presence of the title key marks whether an item was supplied.
     */
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_BODY = "arg_body";
    private static final String ARG_IMAGE_URL = "arg_image_url";

    /**
     * The item's title, body and image URL are kept in the argument bundle, so they survive when
     * the system recreates the fragment.
     */
    public static NewsAndEventsDetail newInstance(NewsEventsResponseData newsEventBean) {
        NewsAndEventsDetail newsAndEventsDetail = new NewsAndEventsDetail();
        newsAndEventsDetail.newsEventBean = newsEventBean;
        Bundle args = new Bundle();
        // With a null item the bundle stays empty, and viewBindings leaves the views as laid out.
        if (newsEventBean != null) {
            args.putCharSequence(ARG_TITLE, newsEventBean.getTitle());
            args.putString(ARG_BODY, newsEventBean.getBody());
            args.putString(ARG_IMAGE_URL, RestEngineGenerator.CMS_MEDIS_URL + newsEventBean.getImage());
        }
        // Arguments are set even when empty.
        newsAndEventsDetail.setArguments(args);
        return newsAndEventsDetail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_news_and_events_detail, container, false);
        try {
            unbinder = ButterKnife.bind(this, view);
            // activity must be set before viewBindings, which gives it to Picasso.
            activity = getActivity();
            viewBindings(view);
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
        return view;
    }

    private void viewBindings(View view) {
        try {
            Bundle args = getArguments();
            if (args != null && args.containsKey(ARG_TITLE)) {
                tvEventName.setText(args.getCharSequence(ARG_TITLE));
                // fromHtml parses the markup and toString keeps only its text, so links and
                // styling are dropped.
                tvDescription.setText(Html.fromHtml(args.getString(ARG_BODY)).toString());
                // The image URL is the CMS base URL with the item's image path appended. The
                // placeholder shows until the image loads.
                Picasso.with(activity)
                        .load(args.getString(ARG_IMAGE_URL))
                        .placeholder(R.drawable.dashboardplaceholder)
                        .into(imgEvent);
            }
        }catch (Exception e){
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Neither this API callback nor the click handler below does anything.
     */
    @Override
    public void onAPISuccess(String requestName, String response) {

    }

    @Override
    public void onClick(View v) {

    }
}
