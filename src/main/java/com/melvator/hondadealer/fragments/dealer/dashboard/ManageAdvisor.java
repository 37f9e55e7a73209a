/*
 * Shows the dealer's advisors in a paged RecyclerView, fetching pages of 10 from the server and
 * keeping up to about 20 of the fetched rows in Realm for offline display. onCreateView binds the
 * Realm controller, views and adapter, while onResume resets all paging state and calls
 * setUpRecyclerView, which attaches a PaginationScrollListener and requests page 1. Every page
 * request passes through getAdvisorList, which either calls the API (answered in
 * onGetAllAdvisorSuccess or onGetAllAdvisorFailed) or, when offline, swaps in the cached rows
 * once. The scroll listener and the callbacks share currentPage, TOTAL_PAGES, isLoading and
 * isLastPage. Row taps on a self-enrolled advisor open the edit screen or a delete confirmation.
 */
package com.melvator.hondadealer.fragments.dealer.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.advisorDash.EditAdvisorActivity;
import com.melvator.hondadealer.activities.dealerDash.AddAdvisorActivity;
import com.melvator.hondadealer.activities.dealerDash.RemoveAdvisor;
import com.melvator.hondadealer.adapters.list_adapter.DealerAllAdvisorAdapter;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.dealer.dealerApiController.DealerGetAllAdvisorApi;
import com.melvator.hondadealer.api.dealer.dealerApiController.DealerRemoveAdvisorApi;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.GetAllAdvisorsCallback;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.RemoveAdvisorCheckCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerRemoveAdvisorSendOTPRequest;
import com.melvator.hondadealer.api.dealer.dealerResponse.AllAdvisorResp;
import com.melvator.hondadealer.api.dealer.dealerResponse.AllAdvisorRespData;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerRemoveAdvisorCheckOTPResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.interfaces.OnItemClickListner;
import com.melvator.hondadealer.models.realm.RealmManageAdvisorList;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.PaginationScrollListener;
import com.melvator.hondadealer.utils.RealmController;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ManageAdvisor extends Fragment implements View.OnClickListener, GetAllAdvisorsCallback, OnItemClickListner,
        RefreshTokenCallback, RemoveAdvisorCheckCallback {
    /**
     * The host activity, cast in onActivityCreated; used only to set the toolbar title.
     */
    private ActivityMessanger activityMessanger;
    private Activity activity;
    private LinearLayout linearLayout;
    private RecyclerView recyclerView;
    private TextView txtAdd, txtExport;

    private DealerAllAdvisorAdapter adapter;
    /**
     * Backing list handed to the adapter; item clicks read advisors from it by adapter position,
     * so a position must index this list.
     */
    private List<AllAdvisorRespData> allAdvisorRespList = new ArrayList<>();
    private Intent intent;
    private RealmController realm;
    /**
     * First RealmManageAdvisorList record found by realmMethod; its list (realmlist) is the
     * offline cache that the success callback rewrites.
     */
    RealmManageAdvisorList realmAdvisors;
    LinearLayoutManager layoutManager;
    /**
     * Set once cached rows are on screen, so getAdvisorList swaps to the cache only once and
     * clears those rows when the network returns.
     */
    private boolean isOffline = false;
    //variable for pagination
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * A starting guess of 3 pages, replaced by the real count when page 1 arrives; onResume and
     * the offline branch also reset it.
     */
    private int TOTAL_PAGES = 3;
    private int currentPage = PAGE_START;
    private static final int PAGE_START = 1;
    List<AllAdvisorRespData> latestAdvisors = new ArrayList<>();
    /**
     * Number of cached rows; once it reaches 20, later pages are shown but no longer written to
     * Realm.
     */
    private int realmListCout = 0;
    /**
     * Stays null when no RealmManageAdvisorList record exists, and keeps its old value if a later
     * realmMethod call finds none.
     */
    private RealmList<AllAdvisorRespData> realmlist = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only the controller, views and adapter are prepared here; the list itself is loaded from
        // onResume.
        View view = inflater.inflate(R.layout.manage_advisor, container, false);
        activity = getActivity();
        realmMethod();
        setBindings(view);
        setUpAdapter();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (activity == null) {
                activity = getActivity();
            }
            // A host that does not implement ActivityMessanger throws ClassCastException here,
            // which the catch below hands to Utility.
            activityMessanger = (ActivityMessanger) activity;
            activityMessanger.setToolbarTitle("Manage Advisor", false);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            // Only the add button has a branch; a click on the export text reaches this method and
            // does nothing.
            if (id == R.id.txt_add_advisor) {
                final Intent intent = new Intent(activity, AddAdvisorActivity.class);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            allAdvisorRespList.clear();
            realmMethod();
            currentPage = PAGE_START;
            // Page 1 replaces the cached rows again, and an offline resume shows them again.
            realmListCout = 0;
            isOffline = false;
            TOTAL_PAGES = 3;
            isLoading = false;
            isLastPage = false;
            // Tells the adapter that the cleared backing list is empty before page 1 is requested
            // again.
            adapter.notifyDataSetChanged();
            setUpRecyclerView();
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Realm controller last obtained in realmMethod.
        realm.close();
    }

    /**
     * Gets a controller bound to this fragment and reloads the cached advisor record; called on
     * view creation and again on every resume.
     */
    private void realmMethod() {
        RealmController.getInstance();
        realm = RealmController.with(this);
        realmAdvisors = (RealmManageAdvisorList) realm.getFirst(RealmManageAdvisorList.class);
        if (realmAdvisors != null && realmAdvisors.getAllList() != null) {
            realmlist = realmAdvisors.getAllList();
        }
    }

    private void setBindings(View view) {
        try {
            linearLayout = view.findViewById(R.id.lnr_manage_advisor);
            txtAdd = view.findViewById(R.id.txt_add_advisor);
            // Places the add icon to the left of the text, with no other drawables.
            txtAdd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_add_new, 0, 0, 0);
            txtExport = view.findViewById(R.id.txt_export_advisor);
            recyclerView = view.findViewById(R.id.rec_manage_advisor);
            txtAdd.setOnClickListener(this);
            txtExport.setOnClickListener(this);

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void setUpAdapter() {
        try {
            // The adapter gets the fragment's own list and reports row clicks back through
            // onRecyclerViewItemClicked.
            adapter = new DealerAllAdvisorAdapter(allAdvisorRespList, activity);
            adapter.setClickListner(this);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void setUpRecyclerView() {
        try {
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            // Each resume sets the list up again, so the previous resume's listener goes first.
            recyclerView.clearOnScrollListeners();
            // loadMoreItems raises currentPage before loadNextPage, and the getters read the
            // fragment's fields live, so the callbacks' updates to isLoading and isLastPage reach
            // the listener.
            recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                @Override
                protected void loadMoreItems() {
                    isLoading = true;
                    currentPage += 1;
                    loadNextPage();
                }

                @Override
                public int getTotalPageCount() {
                    return TOTAL_PAGES;
                }

                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }
            });
            loadFirstPage();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void loadFirstPage() {
        try {
            // The loading footer is shown only while more pages are expected. Otherwise isLastPage
            // stops the scroll listener from asking for more. isLoading keeps it from asking for
            // page 2 before page 1 has arrived.
            isLoading = true;
            if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
            else isLastPage = true;
            getAdvisorList(currentPage);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void loadNextPage() {
        try {
            // For example, with TOTAL_PAGES 3 a scroll to page 3 sets isLastPage instead of adding
            // a footer, and the request is still sent; isLoading was already set by the listener.
            if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter();
            else isLastPage = true;
            getAdvisorList(currentPage);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void getAdvisorList(int pageIndex) {
        try {
            // GlobalValues.netState decides between the server and the Realm cache.
            if (GlobalValues.netState) {
                if (isOffline) {
                    adapter.clear();
                    isOffline = false;
                }
                final String token = new SharedPrefManager(activity).getAuthToken();
                DealerGetAllAdvisorApi api = new DealerGetAllAdvisorApi(activity, this, this);
                // Asks for 10 rows per page, the same size the success callback divides the total
                // by.
                api.getAllAdvisor(token, 10, pageIndex);
            } else {
                if (!isOffline) {
                    isOffline = true;
                    // The first offline call stops paging entirely and shows the cached rows as a
                    // single page; later offline calls change nothing.
                    adapter.removeLoadingFooter();
                    isLoading = false;
                    isLastPage = true;
                    TOTAL_PAGES = 1;
                    adapter.clear();
                    adapter.addAll(realmlist);
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onGetAllAdvisorSuccess(AllAdvisorResp resp) {
        try {
            // The field is cleared and then pointed at the response's own data list.
            latestAdvisors.clear();
            if (resp != null) {
                if (currentPage == PAGE_START) {
                    int cnt = resp.getTotal();
                    // Ceiling division by the page size: a total of 25 gives 2 + 1 = 3 pages, 20
                    // gives 2, and 0 gives 0 pages, which leaves isLastPage unset.
                    TOTAL_PAGES = cnt / 10 + ((cnt % 10 != 0) ? 1 : 0);
                    if (TOTAL_PAGES == 1)
                        isLastPage = true;
                }
                latestAdvisors = resp.getData();
                // A count of 0 means this is the first page stored since the last resume, so the
                // old cached rows (list and AllAdvisorRespData table) are replaced rather than
                // extended.
                if (realmListCout == 0) {
                    realm.clearManageAdvisorListData(realmlist, RealmController.ListTypeManageAdvisor.All, realmAdvisors);
                    realm.clearAll(AllAdvisorRespData.class);
                }
                // The page goes into the record's RealmList first, with the count taken from that
                // list's size; if that is still under 20, the rows are also written to the
                // AllAdvisorRespData table and the count is taken from the table.
                if (realmListCout < 20) {
                    realm.addAllManageAdvisorList(latestAdvisors, realmlist, RealmController.ListTypeManageAdvisor.All, realmAdvisors);
                    realmListCout = realmlist.size();
                }

                if (realmListCout < 20) {
                    realm.addAll(latestAdvisors);
                    realmListCout = realm.getListCount(AllAdvisorRespData.class);
                }

                // Removing the footer and clearing isLoading lets the scroll listener ask for the
                // next page once these rows are appended.
                adapter.removeLoadingFooter();
                isLoading = false;
                adapter.addAll(latestAdvisors);
            }
        } catch (Exception ex) {
            Utility.catchException(ex, activity);
        }
    }

    @Override
    public void onGetAllAdvisorFailed(String message) {
        try {
            // Rolling back the page number makes the next scroll retry the page that failed. A
            // failed first page has no counter to undo.
            if (currentPage > PAGE_START) {
                currentPage -= 1;
            }
            adapter.removeLoadingFooter();
            isLoading = false;
        } catch (Exception ex) {
            Utility.catchException(ex, activity);
        }
    }

    @Override
    public void onRecyclerViewItemClicked(String id, int position, String btnName) {
    }

    @Override
    public void onRecyclerViewItemClicked(int id, int position, String btnName) {
        try {
            // Edit and delete are only offered for self-enrolled advisors; a row with no advisor
            // counts as not enrolled and gets the toast.
            if (allAdvisorRespList != null) {
                boolean status = false;
                if (allAdvisorRespList.get(position).getAdvisor() != null)
                    status = allAdvisorRespList.get(position).getAdvisor().isSelfEnrolled();
                if (status) {
                    String advisorId = allAdvisorRespList.get(position).getAdvisor().getAdvisorId();
                    // Only "EDIT" and "DELETE" are acted on; any other button name is ignored.
                    switch (btnName) {
                        case "EDIT":
                            intent = new Intent(getActivity(), EditAdvisorActivity.class);
                            // The whole row object travels as the extra, so EditAdvisorActivity
                            // reads the advisor from the intent, not from the server.
                            intent.putExtra("Advisor_Detail", allAdvisorRespList.get(position));
                            startActivity(intent);
                            break;
                        case "DELETE":
                            showDialogToDelete(advisorId, position);
                            break;
                    }
                } else {
                    Toast.makeText(activity, "This advisor is not yet active", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void showDialogToDelete(final String advisorId, final int position) {
        try {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            // The dialog is created before the buttons are wired so both listeners can dismiss it;
            // the custom view is attached just before showing.
            AlertDialog dialog = dialogBuilder.create();
            LayoutInflater inflater = this.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.alert_dialog, null);
            TextView txt_alert_msg = dialogView.findViewById(R.id.txt_alert_msg);
            txt_alert_msg.setText("Do you want to delete this advisor ?");
            Button btn_alert_cancel = dialogView.findViewById(R.id.btn_alert_cancel);
            btn_alert_cancel.setText("No");
            Button btn_alert_ok = dialogView.findViewById(R.id.btn_alert_ok);
            btn_alert_ok.setText("Yes");
            btn_alert_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_alert_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row at position is read again when Yes is tapped, and its advisor id,
                    // record id and phone are passed to RemoveAdvisor.
                    dialog.dismiss();
                    intent = new Intent(getActivity(), RemoveAdvisor.class);
                    intent.putExtra("AdvisorId", advisorId);
                    intent.putExtra("Id", allAdvisorRespList.get(position).getAdvisor().getId());
                    intent.putExtra("AdvisorMobile", allAdvisorRespList.get(position).getPhone());
                    startActivity(intent);
                }
            });
            dialog.setView(dialogView);
            dialog.show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        try {
            if (response != null) {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.setAuthRefreshToken(response.getRefresh_token());
                // The token is stored with its "Bearer " prefix, and getAdvisorList sends the
                // stored value unchanged.
                sharedPrefManager.setAuthToken("Bearer " + response.getToken());
            }
            // Retries the current page after the refresh, even when the response was null and
            // nothing was stored.
            getAdvisorList(currentPage);
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }
    }

    @Override
    public void onRefreshTokenFailed(String errMsg) {

    }

    /**
     * Sends the OTP request for removing an advisor; its callbacks arrive in the two
     * RemoveAdvisorCheckCallback methods below, whose bodies are empty here.
     */
    public void sendRemoveAdvisor(String advisorId) {
        try {
            String auth = new SharedPrefManager(activity).getAuthToken();
            DealerRemoveAdvisorApi api = new DealerRemoveAdvisorApi(activity, this, this);
            DealerRemoveAdvisorSendOTPRequest request = new DealerRemoveAdvisorSendOTPRequest();
            request.setAdvisorId(advisorId);
            api.sendRemoveAdvisorOTP(request, auth);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onRemoveAdvisorCheckSuccess(DealerRemoveAdvisorCheckOTPResponse response, String advisorId) {

    }

    @Override
    public void onRemoveAdvisorVerifyOTPSuccess(DealerRemoveAdvisorCheckOTPResponse response) {

    }
}
