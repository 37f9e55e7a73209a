/*
 * Lets the user search for one customer by mobile number, loyalty id or acknowledgement id and
 * shows the match in a list, or opens VerifyVehicleActivity to add one. A click on the search
 * button runs validate, which picks queryKey from the text's length, and then SearchCustomerApi.
 * The API answers through onAPISuccess or onSearchCustomerSuccesss, and each wraps the single
 * response in a one-item list and rebuilds the adapter. onActivityCreated fills activity and the
 * toolbar messenger, and a search needs them. After a token refresh the tokens are saved and the
 * same click is replayed.
 */
package com.melvator.hondadealer.fragments.common.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.customer.VerifyVehicleActivity;
import com.melvator.hondadealer.adapters.list_adapter.ManageCustomerAdapter;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.SearchCustomerCallback;
import com.melvator.hondadealer.api.common.commonController.SearchCustomerApi;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.SearchCustomerResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.interfaces.ApiCallback;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class ManageCustomers extends Fragment implements View.OnClickListener, ApiCallback, SearchCustomerCallback, RefreshTokenCallback {

    private Activity activity;
    private ActivityMessanger activityMessanger;
    private TextView actionAddCustomer;

    private RecyclerView recyclerView;
    private ManageCustomerAdapter adapter;
    /**
     * Holds only the customer from the latest search; every result replaces the list rather than
     * adding to it.
     */
    private List<SearchCustomerResponse> customersBeans;
    private TextInputEditText edSearch;
    private Button imgSearch;
    private LinearLayout hrv;
    /**
     * Search field name set by validate and read by onClick when the request is sent; it is empty
     * after rejected input.
     */
    private String queryKey;

    public ManageCustomers() {
    }

    private void gotToAddCustomer() {
        Intent intent = new Intent(activity, VerifyVehicleActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a new adapter around customersBeans on each result, so the list shows only the latest
     * match. setRecyclerView must follow to attach it.
     */
    private void setCustomersBeans() {
        try {
            adapter = new ManageCustomerAdapter(activity, customersBeans);
        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
        }
    }

    /**
     * Attaches the current adapter with a vertical layout. It runs after each search and when the
     * view is rebuilt, so a new RecyclerView gets the last results.
     */
    private void setRecyclerView() {
        try {

            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
        }
    }

    /**
     * Looks up the views in the inflated layout and sends both buttons' clicks to onClick. The
     * fields stay null if this has not run.
     */
    private void setViewBindngs(View view) {
        try {
            edSearch = view.findViewById(R.id.edit_search);
            imgSearch = view.findViewById(R.id.img_search_customers);
            actionAddCustomer = view.findViewById(R.id.btn_add_customer);
            recyclerView = view.findViewById(R.id.rec_manage_customer);

            actionAddCustomer.setOnClickListener(this);
            imgSearch.setOnClickListener(this);
        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
        }
    }

    /**
     * Classifies the raw, untrimmed text by length and sets queryKey, or shows an error on the
     * field and returns false. Ten characters mean phone, sixteen mean loyaltyId, and seventeen or
     * more mean acknowledgementId, while twelve is rejected.
     */
    private boolean validate() {
        try {
            String searchText = edSearch.getText().toString();
            // A true result from isNotNull rejects the text with the prompt to enter an id.
            if (ValidationUtils.isNotNull(searchText)) {
                queryKey = "";
                edSearch.setError("Enter Loyalty Id or Mobile No.");
                return false;
            } else if (searchText.length() == 10) {
                // A true result from mobilePattern rejects the ten characters as an invalid
                // number.
                if (ValidationUtils.mobilePattern(searchText)) {
                    queryKey = "";
                    edSearch.setError("Enter Valid Mobile No.");
                    return false;
                } else {
                    queryKey = "phone";
                    return true;
                }
            }else if(searchText.length() == 16){
                queryKey = "loyaltyId";
                return true;
            }else if(searchText.length() > 16){
                    queryKey = "acknowledgementId";

                return true;
            } else {
                queryKey = "";
                edSearch.setError("Enter Valid Loyalty Id or Mobile No");
                return false;
            }

        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
            return false;
        }
    }

    @Override
    public void onAPISuccess(String response, String methodName) {
        try {
            switch (methodName) {
                case "Search":
                    SearchCustomerResponse fromJson = new Gson().fromJson(response, SearchCustomerResponse.class);
                    if (fromJson != null) {
                        Utility.logCustomView(getActivity(),"Search Customer");
                        customersBeans = new ArrayList<>();
                        customersBeans.add(fromJson);

                        setCustomersBeans();
                        setRecyclerView();
                    }
                    break;
            }
        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (activity == null) {
                activity = getActivity();
                activityMessanger = (ActivityMessanger) activity;
            } else if (adapter != null) {
                setRecyclerView();
            }
            activityMessanger.setToolbarTitle("Manage Customer", false);
        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
        }

    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.img_search_customers:
                    if (validate()) {
                        // The trimmed length is checked here, while validate counted the untrimmed
                        // text.
                        if(edSearch.getText().toString().trim().length()==16){
                            String text = edSearch.getText().toString().trim();
                            // group the loyalty id into blocks of four separated by dashes
                            text = text.replaceAll("(.{4})(?!$)", "$1-");

                            // For example "1234567890123456" becomes "1234-5678-9012-3456"; the
                            // lookahead leaves no dash after the last block.
                            new SearchCustomerApi(activity, this,this).searchCustomers(queryKey,text);

                        }else{
                            // Phone numbers and longer ids are sent as typed, without trimming.
                            new SearchCustomerApi(activity, this,this).searchCustomers(queryKey, edSearch.getText().toString());
                        }
                    }
                    break;

                case R.id.btn_add_customer:
                    gotToAddCustomer();
                    break;
            }
        }catch (Exception ex){
            Utility.catchException(ex,getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Utility.logCustomView(getActivity(),"Manage Customer");
        View view = inflater.inflate(R.layout.manage_customers, container, false);
        setViewBindngs(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
            }

    @Override
    public void onRefreshTokenFailed(String errorr) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        if (response != null) {
            try {
                SharedPrefManager manager = new SharedPrefManager(activity);
                manager.setAuthRefreshToken(response.getRefresh_token());
                manager.setAuthToken("Bearer " + response.getToken());
                // Through onClick, so the retry sends the loyalty id formatted as the first search did.
                onClick(imgSearch);
            } catch (Exception ex) {
                Utility.catchException(ex,getActivity());
            }

        }
    }

    @Override
    public void onSearchCustomerSuccesss(SearchCustomerResponse response) {

        if (response != null) {
            try {
                Utility.logCustomView(getActivity(),"Search Customer");
                customersBeans = new ArrayList<>();
                customersBeans.add(response);
                setCustomersBeans();
                setRecyclerView();
            } catch (Exception ex) {
                Utility.catchException(ex,getActivity());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
                    }

    @Override
    public void onStop() {
        super.onStop();
                    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
                    }
}
