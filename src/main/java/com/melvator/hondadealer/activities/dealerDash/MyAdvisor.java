/*
 * Activity that sets up a toolbar with add and notification icons and hosts fragments in one
 * frame. A tap on the add icon opens AddAdvisorActivity. A tap on the notification icon builds a
 * list of pending advisor requests and shows it in a top-anchored dialog, using the inner
 * RecyclerView adapter. Fragments arrive through addFragment, which reuses an existing instance by
 * popping the back stack to it. The back button finishes the activity instead of popping the last
 * remaining entry.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.models.AdvisorPendingRequest;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class MyAdvisor extends BaseActivity implements View.OnClickListener, ActivityMessanger {


    private Toolbar toolbar;
    private TextView txt_title_toolbar;
    private ImageView img_toolbar_add, img_toolbar_notification;
    /**
     * Rows shown by the pending-request dialog; the list is rebuilt on every notification tap.
     */
    private List<AdvisorPendingRequest> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_advisor);
        // setViewBindings must run after setContentView, since it looks up the toolbar views in
        // the inflated layout; a failure in either step is reported through Utility.catchException
        // instead of crashing.
        try {
            setViewBindings();
            setDefaultFragment();

        } catch (Exception ae) {
            Utility.catchException(ae, this);
            ae.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setDefaultFragment() {

    }

    private void onPendingRequestAdvisor() {
        try {
            // A fresh list on each call, so repeated taps never pile up rows; it is filled with
            // three fixed entries.
            list = new ArrayList<AdvisorPendingRequest>();
            list.add(new AdvisorPendingRequest("HCOJ 123456", "Jamie Sample"));
            list.add(new AdvisorPendingRequest("HCOJ 123456", "Jamie Sample"));
            list.add(new AdvisorPendingRequest("HCOJ 123456", "Jamie Sample"));

            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogview = getLayoutInflater().inflate(R.layout.alertdialog_pending_request, null);
            RecyclerView rec_show_missing_data = (RecyclerView) dialogview.findViewById(R.id.rec_alert_dialog_pending_request);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rec_show_missing_data.setLayoutManager(mLayoutManager);
            rec_show_missing_data.setItemAnimator(new DefaultItemAnimator());
            // The adapter keeps a reference to this list rather than a copy, so its item count is
            // the list's size, three here.
            rec_show_missing_data.setAdapter(new AlertAdapter(list));

            dialogBuilder.setView(dialogview);
            Dialog dialog = dialogBuilder.create();
            // Order matters: in the platform Dialog, setCanceledOnTouchOutside(true) also marks
            // the dialog cancelable, so after the next line it can be dismissed by an outside tap
            // or by back.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

            // With TOP gravity, y is an offset from the top of the screen, so the dialog sits 100
            // pixels down, and an x of 0 leaves it unshifted sideways.
            wmlp.gravity = Gravity.TOP;
            wmlp.x = 0;   //x position
            wmlp.y = 100;   //y position

            dialog.show();


        } catch (Exception ae) {
            Utility.catchException(ae, this);
            ae.printStackTrace();
        }

    }

    /**
     * Inner non-static adapter, so it can reach the activity's getApplicationContext when
     * reporting bind errors; each row shows one request's id and name.
     */
    public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertView> {
        private List<AdvisorPendingRequest> requests;

        public AlertAdapter(List<AdvisorPendingRequest> list) {
            requests = list;
        }

        @Override
        public AlertView onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.advisor_pending_request_item, parent, false);
            return new AlertView(v);
        }

        @Override
        public void onBindViewHolder(AlertView holder, int position) {
            try {
                // A position outside the list throws here; the catch reports it and leaves the
                // recycled row's old text in place.
                AdvisorPendingRequest bookedTripsResponse = requests.get(position);
                holder.txt_idd.setText(bookedTripsResponse.getId());
                holder.txt_name.setText(bookedTripsResponse.getName());

            } catch (Exception ae) {
                Utility.catchException(ae, getApplicationContext());
                ae.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return requests.size();
        }

        public class AlertView extends RecyclerView.ViewHolder {
            private TextView txt_idd, txt_name;

            public AlertView(View itemView) {
                super(itemView);
                txt_idd = (TextView) itemView.findViewById(R.id.txt_pdrq_advisor_id);
                txt_name = (TextView) itemView.findViewById(R.id.txt_pdrq_advisor_name);
            }
        }
    }

    /**
     * The fragment's simple class name serves as both its tag and its back-stack entry name, so a
     * later call with the same class finds the earlier instance. If one exists, the back stack is
     * popped until that entry is on top (flag 0 keeps the entry itself), and the passed fragment
     * is not used. Otherwise the fragment replaces the frame_myadvisor content and is pushed under
     * that name. commit runs in both branches, with an empty transaction in the first.
     */
    @Override
    public void addFragment(Fragment fragment) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (fm.findFragmentByTag(fragment.getClass().getSimpleName()) != null) {
                fm.popBackStackImmediate(fm.findFragmentByTag(fragment.getClass().getSimpleName()).getClass().getSimpleName(), 0);
            } else {
                ft.replace(R.id.frame_myadvisor, fragment, fragment.getClass().getSimpleName());
                ft.addToBackStack(fragment.getClass().getSimpleName());
            }
            ft.commit();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Both toolbar icons share this activity as their click listener, so onClick tells them apart
     * by view id.
     */
    private void setViewBindings() {

        toolbar = (Toolbar) findViewById(R.id.my_advisor_toolbar);
        setSupportActionBar(toolbar);
        txt_title_toolbar = (TextView) findViewById(R.id.txt_my_advisor_title);
        img_toolbar_add = (ImageView) findViewById(R.id.img_myadvisor_add);
        img_toolbar_notification = (ImageView) findViewById(R.id.img_myadvisor_notify);
        img_toolbar_notification.setOnClickListener(this);
        img_toolbar_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_myadvisor_add:
                startActivity(new Intent(MyAdvisor.this, AddAdvisorActivity.class));
                break;

            case R.id.img_myadvisor_notify:
                onPendingRequestAdvisor();
                break;
        }

    }

    /**
     * Pops only while more than one entry remains; with one or none it finishes, so a back press
     * never leaves the frame empty.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void setDrawerContent(UserInfoResponse userInfoResponse) {

    }

    /**
     * The flag argument is ignored; only the text is applied.
     */
    @Override
    public void setToolbarTitle(String message, boolean flag) {
        txt_title_toolbar.setText(message);
    }
}
