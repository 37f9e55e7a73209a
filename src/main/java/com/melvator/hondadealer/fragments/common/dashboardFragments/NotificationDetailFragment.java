/*
 * Shows one notification. newInstance stores it as JSON in the fragment arguments, onCreate parses
 * it back, and onCreateView inflates the layout, binds the views and fills them. Title and body
 * always come from the attributes, while the image URL depends on the notification type and is
 * loaded with Picasso. Every failure inside binding is handed to Utility.catchException instead of
 * being thrown.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.NotificationData;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.Utility;
import com.squareup.picasso.Picasso;

public class NotificationDetailFragment extends Fragment {
    NotificationData notificationData;
    private Activity activity;
    private ActivityMessanger messanger;
    @BindView(R.id.txtWishTitle)
    TextView txtWishTitle;

    @BindView(R.id.txtMessageBody)
    TextView txtMessageBody;
    @BindView(R.id.imgNotification)
    ImageView imgNotification;

    /**
     * The data goes into the arguments, which a recreated fragment keeps; onCreate reads it back
     * before bindNotificationData needs it in onCreateView.
     */
    public static NotificationDetailFragment newInstance(NotificationData notificationData) {
        NotificationDetailFragment notificationDetailFragment = new NotificationDetailFragment();
        Bundle args = new Bundle();
        args.putString("notificationData", new Gson().toJson(notificationData));
        notificationDetailFragment.setArguments(args);
        return notificationDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so notificationData is ready when the views are filled; a
        // fragment created without newInstance has no arguments, and this line throws.
        notificationData = new Gson().fromJson(getArguments().getString("notificationData"), NotificationData.class);
    }

    /**
     * Needs the bound views and activity, so it is only called after ButterKnife.bind and the
     * activity assignment; the first exception, such as a null attributes object or type, skips
     * all later steps.
     */
    public void bindNotificationData() {
        try {
            txtWishTitle.setText(notificationData.getAttributes().getTitle());
            txtMessageBody.setText(notificationData.getAttributes().getBody());
            // Types match ignoring case: greetings and promotions load the greeting image, events
            // load the external URL, and any other type leaves imgNotification as the layout draws
            // it.
            if (notificationData.getNotificationType().equalsIgnoreCase("PUSH_NOTIFICATION_GREETINGS")) {
                // fit() scales the image to the view's size, and the placeholder shows until the
                // download finishes.
                Picasso.with(activity).load(notificationData.getAttributes().getGreetingImage()).fit()
                        .placeholder(R.drawable.dashboardplaceholder)
                        .into(imgNotification);
            } else if (notificationData.getNotificationType().equalsIgnoreCase("PUSH_NOTIFICATION_EVENT")) {
                Picasso.with(activity).load(notificationData.getAttributes().getExternalUrl()).fit()
                        .placeholder(R.drawable.dashboardplaceholder)
                        .into(imgNotification);
            } else if (notificationData.getNotificationType().equalsIgnoreCase("PUSH_NOTIFICATION_PROMOTIONS")) {
                Picasso.with(activity).load(notificationData.getAttributes().getGreetingImage()).fit()
                        .placeholder(R.drawable.dashboardplaceholder)
                        .into(imgNotification);
            }
        } catch (Exception e) {
            Utility.catchException(e,this.getActivity());
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Utility.logCustomView(getActivity(),"Notification Detail");
        View itemView = inflater.inflate(R.layout.activity_notification_detail_acitivity, container, false);
        try {
            ButterKnife.bind(this, itemView);
            // Set before bindNotificationData because the Picasso calls take it as their context;
            // if the host does not implement ActivityMessanger, the cast throws and the views are
            // left unfilled.
            activity = getActivity();
            messanger = (ActivityMessanger) activity;

            bindNotificationData();
        } catch (Exception e) {
            Utility.catchException(e, this.getActivity());
        }

        return itemView;
    }
}
