/*
 * Shows a thank-you screen after advisor enrollment, with one button that closes the hosting
 * activity and opens DashboardAdvisorActivity. onCreate keeps the "token" and "refreshToken"
 * arguments, and onClick forwards them as intent extras under the same keys. The button is found
 * in onCreateView and gets its listener in onViewCreated, which runs afterwards.
 */
package com.melvator.hondadealer.fragments.advisor.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.Utility;

public class ThankYouAdvisorEnrollment extends Fragment implements View.OnClickListener {

    private String strToken,strRefreshToken;
    private Button moveToDashboard;
    private Activity activity;
    private ActivityMessanger messanger;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Compares against the current activity rather than null because setRetainInstance
            // keeps this fragment when the activity is re-created, so the stored reference could
            // point at the old one.
            if (activity != getActivity()) {
                activity = getActivity();
                messanger = (ActivityMessanger) activity;
            }
            messanger.setToolbarTitle("", false);
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Finishes the current activity before starting the dashboard, so going back does not
            // return to this screen; getActivity is still used to build the Intent.
            activity.finish();
            Intent intent = new Intent(getActivity(), DashboardAdvisorActivity.class);
            intent.putExtra("token", strToken);
            intent.putExtra("refreshToken", strRefreshToken);

            startActivity(intent);
        }  catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        try {
            if (b != null) {
                // refreshToken is read only when "token" is present; otherwise both fields stay
                // null and the extras carry null.
                if (b.containsKey("token")) {
                    strToken = b.getString("token");
                    strRefreshToken = b.getString("refreshToken");

                }
            }
            // Retaining the instance keeps strToken and strRefreshToken across configuration
            // changes.
            setRetainInstance(true);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.thank_you_enrollment, container, false);
        try {
            moveToDashboard = (Button) v.findViewById(R.id.btn_move_to_dashboard);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        moveToDashboard.setOnClickListener(this);
    }
}
