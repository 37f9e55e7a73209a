/*
 * A contact screen with two icons. The call icon opens the dialer with a fixed number filled in,
 * and the mail icon opens a chooser of email apps addressed to a fixed address. onCreateView finds
 * the views and sets their click listeners, and onActivityCreated sets the toolbar title through
 * the host ActivityMessanger.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.Utility;

public class ContactUsFragment extends Fragment implements View.OnClickListener {
    private Activity activity;
    private ActivityMessanger messanger;
    private ImageView ivCall,ivEmail;
    private Intent intent;

    /**
     * Both icons share this fragment as their listener, and onClick tells them apart by view id.
     * The layout must contain both ids.
     */
    private void viewBindings(View view) {
        ivCall = view.findViewById(R.id.ivCall);
        ivEmail = view.findViewById(R.id.ivMail);
        ivCall.setOnClickListener(this);
        ivEmail.setOnClickListener(this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // Captured only once. If the host does not implement ActivityMessanger, the cast
            // throws, and the catch passes the error to Utility.catchException, so no title is
            // set.
            if(activity == null){
                activity=  getActivity();
                messanger = (ActivityMessanger) activity;
            }
            messanger.setToolbarTitle("Contact Us", false);

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ivCall: {
                    // ACTION_DIAL only fills in the number in the dialer and does not place the
                    // call, so no call permission is needed.
                    Intent intent= new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "18005550100", null));
                    startActivity(intent);
                    break;
                }
                case R.id.ivMail: {
                    String mailTo = "helpdesk@dealer-support.example";
                    // ACTION_SENDTO with a mailto URI limits the handlers to email apps. The
                    // address is also put in EXTRA_EMAIL, and the subject and body start empty.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto",mailTo, null));
                    intent.putExtra(Intent.EXTRA_EMAIL, mailTo);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    // The chooser is shown each time instead of going straight to a default app.
                    startActivity(Intent.createChooser(intent, "Send Email"));
                    break;
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us,container,false);

        viewBindings(view);

        return view;
    }


    /**
     * onPause, onResume, onStop and onViewCreated only call through to super.
     */
    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
