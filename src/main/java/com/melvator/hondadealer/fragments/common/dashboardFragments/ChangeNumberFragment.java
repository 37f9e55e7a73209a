package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.Utility;

/**
 * Shown once the request to change the registered mobile number has been accepted (ChangeMobileNo).
 * The change itself waits for approval, so the button only leads back to the first login screen.
 */
public class ChangeNumberFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    private ActivityMessanger activityMessanger;
    private TextView txtMessage;
    private Button btnOk;
    private String mobileNumber;

    public ChangeNumberFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (activity == null) {
                activity = getActivity();
                activityMessanger = (ActivityMessanger) activity;
            }
            activityMessanger.setToolbarTitle("Change Mobile Number", false);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The new number is optional; without it the message names no number.
        if (bundle != null && bundle.containsKey("mobileNumber")) {
            mobileNumber = bundle.getString("mobileNumber");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_number, container, false);
        txtMessage = (TextView) view.findViewById(R.id.txt_change_number_msg);
        btnOk = (Button) view.findViewById(R.id.btn_change_number_ok);
        if (mobileNumber != null && !mobileNumber.isEmpty()) {
            txtMessage.setText("Your request to change your registered mobile number to " + mobileNumber
                    + " has been submitted. You can log in with the new number once it is approved.");
        } else {
            txtMessage.setText("Your request to change your registered mobile number has been submitted."
                    + " You can log in with the new number once it is approved.");
        }
        btnOk.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        try {
            // Back to the first screen of the host: every entry above the bottom one is popped.
            FragmentManager manager = getActivity().getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 1) {
                manager.popBackStack(manager.getBackStackEntryAt(0).getName(), 0);
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }
}
