package com.melvator.hondadealer.fragments.dealer.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.registration.ProfileSavedSuccessfully;
import com.melvator.hondadealer.api.common.commonRequest.ImageUpload;
import com.melvator.hondadealer.api.dealer.dealerApiController.DealerSignApi;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.DealerSignUpCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerSignUpRequest;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerSignUpResponse;
import com.melvator.hondadealer.models.BackPressModel;
import com.melvator.hondadealer.models.bean.UserEnrollmentDetails;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.AppConstants;
import com.melvator.hondadealer.utils.NonSwipeableViewPager;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Sign-up pager of a new dealer, opened by ResetPasswordFragment once the PIN is chosen. Its
 * arguments are "UnRegistered" (the DealerCheckOTPResp JSON), "Email_Address" and
 * "Mobile_Number". The pages are: 0 a short start page, 1 DealerProfileFragment, 2
 * DealerSalesOutletFragment and 3 DealerSignUpFinal. Each page moves on by setCurrentItem; reaching
 * page 3 sends the registration built from the enrolment draft and the stored PIN.
 */
public class DealerCompleteFragment extends Fragment implements DealerSignUpCallback {

    private static final int PAGE_START = 0;
    private static final int PAGE_PROFILE = 1;
    private static final int PAGE_SALES_OUTLET = 2;
    private static final int PAGE_SUBMIT = 3;
    private static final int PAGE_COUNT = 4;

    private Activity activity;
    private ActivityMessanger activityMessanger;
    private NonSwipeableViewPager viewPager;
    private SharedPrefManager prefManager;
    private DealerCheckOTPResp res;
    private String emailAddress, mobileNumber;

    public DealerCompleteFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.getString("UnRegistered") != null) {
                    res = new Gson().fromJson(bundle.getString("UnRegistered"), DealerCheckOTPResp.class);
                }
                emailAddress = bundle.getString("Email_Address");
                mobileNumber = bundle.getString("Mobile_Number");
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealer_complete, container, false);
        viewPager = (NonSwipeableViewPager) view.findViewById(R.id.pager_dealer_complete);
        viewPager.setAdapter(new SignUpPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The sales outlet page moves to the last page after saving its data, which is the
                // moment to register.
                if (position == PAGE_SUBMIT) {
                    submitProfile();
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            activity = getActivity();
            activityMessanger = (ActivityMessanger) activity;
            // Back stays enabled, so LoginSignUp posts a BackPressModel to this screen instead of
            // popping it.
            activityMessanger.setToolbarTitle("Complete Profile", true);
            prefManager = new SharedPrefManager(activity);
            createEnrollmentDraft();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * The pages only update a stored draft, so one is started here for this dealer code. A draft
     * kept from an earlier visit stays (ResetPasswordFragment clears a draft of another dealer).
     * Without a dealer name, DealerProfileFragment prefills from the OTP data.
     */
    private void createEnrollmentDraft() {
        String previousEnroll = prefManager.getUserEnrollment();
        if (TextUtils.isEmpty(previousEnroll)) {
            UserEnrollmentDetails details = new UserEnrollmentDetails();
            if (res != null && res.getData() != null && res.getData().getHondaDealerInfo() != null) {
                details.setDealercode(res.getData().getHondaDealerInfo().getDealerCode());
            }
            prefManager.setUserEnrollmentData(details);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Back goes to the previous page; on the start page it leaves the pager.
     */
    @Subscribe
    public void onBackPressModel(BackPressModel backPressModel) {
        try {
            if (viewPager != null && viewPager.getCurrentItem() > PAGE_START) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            } else if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * The camera and the location-settings dialog are started through the host activity, and
     * LoginSignUp hands their results only to its own fragments, so they are passed on to the pages.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> pages = getChildFragmentManager().getFragments();
        for (Fragment page : pages) {
            if (page != null) {
                page.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> pages = getChildFragmentManager().getFragments();
        for (Fragment page : pages) {
            if (page != null) {
                page.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Registers the dealer with the draft the pages saved and the PIN stored by
     * ResetPasswordFragment. The reply arrives in onDealerUploadProfileSuccess.
     */
    private void submitProfile() {
        try {
            String userData = prefManager.getUserEnrollment();
            if (TextUtils.isEmpty(userData)) {
                return;
            }
            UserEnrollmentDetails details = new Gson().fromJson(userData, UserEnrollmentDetails.class);
            DealerSignUpRequest request = new DealerSignUpRequest();
            DealerSignUpRequest.Dealer dealer = new DealerSignUpRequest.Dealer();
            dealer.setDealerCode(details.getDealercode());
            dealer.setDealershipName(details.getDealername());
            dealer.setPromoterName(details.getMainpromoter());
            dealer.setDob(getApiDate(details.getDob()));
            dealer.setPhone(details.getMobileNo());
            dealer.setEmail(details.getEmail());
            dealer.setAddress(details.getAddress());
            dealer.setPincode(details.getPincode());
            dealer.setCity(details.getCityId());
            dealer.setLatLong(details.getLallong());
            dealer.setSalesOutletImage(details.getImagefrontstore());
            dealer.setPassword(prefManager.getStringvalue(activity, "password"));
            request.setDealer(dealer);
            new DealerSignApi(activity, this).dealerUploadProfile(request);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * The draft keeps the date as shown ("5-March-1980"); the server takes yyyy-MM-dd. A date in
     * another form is sent unchanged.
     */
    private String getApiDate(String displayDate) {
        if (TextUtils.isEmpty(displayDate)) {
            return displayDate;
        }
        try {
            Date date = new SimpleDateFormat("d-MMMM-yyyy", Locale.ENGLISH).parse(displayDate);
            return new SimpleDateFormat(AppConstants.DATE_PATTERN, Locale.ENGLISH).format(date);
        } catch (Exception e) {
            return displayDate;
        }
    }

    @Override
    public void onDealerUploadDocumentSuccess(ImageUpload imageUpload, String documentType) {
    }

    @Override
    public void onDealerUploadDocumentFailed(String message, String documentType) {
    }

    /**
     * The profile now awaits approval: the draft is done with, and the end screen shows the
     * minimum wallet balance of the dealer. The login screen is closed so Back cannot return to the
     * sign-up.
     */
    @Override
    public void onDealerUploadProfileSuccess(DealerSignUpResponse response) {
        if (response != null) {
            try {
                prefManager.clearEnrollMentData();
                Intent intent = new Intent(activity, ProfileSavedSuccessfully.class);
                if (res != null && res.getData() != null && res.getData().getHondaDealerInfo() != null) {
                    intent.putExtra("wallet", res.getData().getHondaDealerInfo().getMinimumWalletBalance() != null ? res.getData().getHondaDealerInfo().getMinimumWalletBalance() : "XXXX");
                }
                startActivity(intent);
                activity.finish();
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    /**
     * DealerProfileFragment and DealerSalesOutletFragment reload their data when they become the
     * visible page, which needs them attached; so the pager opens on the start page.
     */
    private class SignUpPagerAdapter extends FragmentPagerAdapter {

        SignUpPagerAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            ActivityMessanger messanger = (ActivityMessanger) getActivity();
            switch (position) {
                case PAGE_PROFILE:
                    return DealerProfileFragment.newInstance("Profile", viewPager, messanger, "Dealer", emailAddress, mobileNumber);
                case PAGE_SALES_OUTLET:
                    return DealerSalesOutletFragment.newInstance("SalesOutlet", viewPager, messanger, "Dealer");
                case PAGE_SUBMIT:
                    return new DealerSignUpFinal();
                default:
                    return new DealerSignUpStart();
            }
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

    /**
     * First page of the pager: it lists the steps and opens the profile page.
     */
    public static class DealerSignUpStart extends Fragment {

        public DealerSignUpStart() {
            // Required empty public constructor
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_dealer_signup_start, container, false);
            Button btnStart = (Button) view.findViewById(R.id.btn_signup_start);
            btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getParentFragment() instanceof DealerCompleteFragment) {
                        ((DealerCompleteFragment) getParentFragment()).viewPager.setCurrentItem(PAGE_PROFILE);
                    }
                }
            });
            return view;
        }
    }
}
