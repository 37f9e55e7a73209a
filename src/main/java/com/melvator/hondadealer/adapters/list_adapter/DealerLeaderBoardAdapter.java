/*
 * Shows leaderboard rows for either dealers or advisors, chosen once by the user type passed to
 * the constructor. onBindViewHolder fills one shared row layout. Dealer rows show the billing
 * name, dealer code, the user's city and state, and a rounded profile photo loaded by Picasso. Any
 * other type shows the advisor's full name, advisor id, city, state and photo in the same views.
 * Both kinds show the row's rank. A tap on an advisor row passes that row's data to the
 * OnItemClickListener given to the constructor. Failures inside bind or the tap are reported
 * through Utility.catchException.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.LeaderBoardResponse;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.fragments.common.dashboardFragments.LeaderBoardDetailsFragment;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.RoundImageView;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DealerLeaderBoardAdapter extends RecyclerView.Adapter<DealerLeaderBoardAdapter.LeaderBoardView> {
    private List<LeaderBoardResponse.DataBean> arrleaderBoard;
    private Context context;
    private OnItemClickListener listener;
    private String userTypeSelected;
    private ActivityMessanger messanger;

    public DealerLeaderBoardAdapter(List<LeaderBoardResponse.DataBean> arrNotification, Context context, String userType, OnItemClickListener onItemClickListener) {
        this.arrleaderBoard = arrNotification;
        this.context = context;
        this.listener = onItemClickListener;
        this.userTypeSelected = userType;
        // The context must implement ActivityMessanger; any other context makes this cast throw
        // ClassCastException, and the adapter is not created.
        messanger = (ActivityMessanger) context;
    }

    @Override
    public LeaderBoardView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_dealer_leaderboard, parent, false);


        return new LeaderBoardView(itemView);
    }


    @Override
    public void onBindViewHolder(LeaderBoardView holder, int position) {
        try {
            final LeaderBoardResponse.DataBean dataBean = arrleaderBoard.get(position);
            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            sharedPrefManager.getUserType();
            String userData = sharedPrefManager.getUserInfo();
            UserInfoResponse userInfoResponse = new Gson().fromJson(userData, UserInfoResponse.class);
            // The match ignores case, so Dealer or DEALER selects dealer rows and every other
            // non-null value selects advisor rows. A null user type throws, and the catch reports
            // it.
            if (userTypeSelected.equalsIgnoreCase("Dealer")) {
                if (userInfoResponse != null) {
                    userInfoResponse.getData().getDealer().getId();
                }
                // Each getter chain here assumes a non-null dealer and user. A null link throws
                // and the catch reports it, and the views after the failing line are not set by
                // this call.
                holder.txt_leaderboard_DealerName.setText(dataBean.getDealer().getBillingName());
                holder.txt_leaderboard_DealerCode.setText(dataBean.getDealer().getDealerCode());
                holder.txt_leaderboard_DealerPlace.setText(dataBean.getDealer().getUser().getCityName());
                // The view named CsatScore is the state view and the one named CustomerEnrolled is
                // the city view, so here they get the state and city names. The city therefore
                // appears twice in the row.
                holder.txt_leaderboard_CsatScore.setText(dataBean.getDealer().getUser().getStateName());
                holder.txt_leaderboard_CustomerEnrolled.setText(dataBean.getDealer().getUser().getCityName());
                // The photo loads only for a non-empty path, appended to the image base address.
                // Picasso shows userprofile while loading and on failure, and rounds the image.
                // With no path any pending load is cancelled and the ImageView shows userprofile.
                if (dataBean.getDealer().getUser().getPhotoPath() != null && !dataBean.getDealer().getUser().getPhotoPath().equalsIgnoreCase("")) {
                    Picasso.with(context)
                            .load(RestEngineGenerator.HOST_URL + dataBean.getDealer().getUser().getPhotoPath())
                            .error(R.drawable.userprofile)
                            .placeholder(R.drawable.userprofile)
                            .transform(new RoundImageView())
                            .into(holder.img_leadernoard_profile);
                } else {
                    Picasso.with(context).cancelRequest(holder.img_leadernoard_profile);
                    holder.img_leadernoard_profile.setImageResource(R.drawable.userprofile);
                }
                // The rank text is a fixed label plus the number, e.g. rank 3 shows Rank:- 3.
                holder.tvRank.setText("Rank:- " + dataBean.getRank());
            } else {
                // Advisor rows read the advisor's user, and the code view shows the advisor id
                // instead of a dealer code.
                holder.txt_leaderboard_DealerName.setText(dataBean.getAdvisor().getUser().getName() + " " + dataBean.getAdvisor().getUser().getLastName());
                holder.txt_leaderboard_DealerCode.setText(dataBean.getAdvisor().getAdvisorId());
                holder.txt_leaderboard_DealerPlace.setText(dataBean.getAdvisor().getUser().getCityName());
                // Uses the same photo rule as the dealer branch, with the advisor user's path.
                if (dataBean.getAdvisor().getUser().getPhotoPath() != null && !dataBean.getAdvisor().getUser().getPhotoPath().equalsIgnoreCase("")) {
                    Picasso.with(context)
                            .load(RestEngineGenerator.HOST_URL + dataBean.getAdvisor().getUser().getPhotoPath())
                            .error(R.drawable.userprofile)
                            .placeholder(R.drawable.userprofile)
                            .transform(new RoundImageView())
                            .into(holder.img_leadernoard_profile);
                } else {
                    Picasso.with(context).cancelRequest(holder.img_leadernoard_profile);
                    holder.img_leadernoard_profile.setImageResource(R.drawable.userprofile);
                }
                holder.txt_leaderboard_CsatScore.setText(dataBean.getAdvisor().getUser().getStateName());
                holder.txt_leaderboard_CustomerEnrolled.setText(dataBean.getAdvisor().getUser().getCityName());
                holder.tvRank.setText("Rank:- " + dataBean.getRank());
                // Only advisor rows are clickable. A tap hands this row's data to the listener
                // given to the constructor.
                holder.bind(dataBean, listener);

            }
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list handed to the constructor directly; changes to it show once the
        // RecyclerView is notified.
        return arrleaderBoard.size();
    }

    /**
     * Holds the views of one row_dealer_leaderboard layout; bind attaches the row click.
     */
    public class LeaderBoardView extends RecyclerView.ViewHolder {
        private TextView txt_leaderboard_DealerName, txt_leaderboard_DealerCode, txt_leaderboard_CsatScore, txt_leaderboard_CustomerEnrolled, txt_leaderboard_DealerPlace, tvRank;
        private ImageView img_leadernoard_profile;
        private CardView cardViewLeaderBoard;


        public LeaderBoardView(View itemView) {
            super(itemView);
            txt_leaderboard_DealerName = itemView.findViewById(R.id.txt_leaderboard_DealerName);
            txt_leaderboard_DealerCode = itemView.findViewById(R.id.txt_leaderboard_DealerCode);
            // The id decides the content: this field is the state view and the next is the city
            // view, whatever their names say.
            txt_leaderboard_CsatScore = itemView.findViewById(R.id.txt_leaderboard_State);
            txt_leaderboard_CustomerEnrolled = itemView.findViewById(R.id.txt_leaderboard_City);
            txt_leaderboard_DealerPlace = itemView.findViewById(R.id.txt_leaderboard_DealerPlace);
            tvRank = itemView.findViewById(R.id.tvRank);
            img_leadernoard_profile = itemView.findViewById(R.id.img_leaderboard_dealer_profile);
            cardViewLeaderBoard = itemView.findViewById(R.id.cardViewLeaderBoard);

        }


        /**
         * Sets a click listener on the whole row that captures this dataBean, replacing any
         * earlier one. An exception from the listener is caught and reported instead of reaching
         * the click dispatch.
         */
        public void bind(final LeaderBoardResponse.DataBean dataBean, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        listener.onItemClick(dataBean);
                    } catch (Exception e) {
                        Utility.catchException(e, context);
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Callback for taps on advisor rows; it receives the tapped row's DataBean.
     */
    public interface OnItemClickListener {
        void onItemClick(LeaderBoardResponse.DataBean data);

    }

}
