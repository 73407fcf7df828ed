package com.jalmenex.puzzlegame.brainmaster;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists reward cards; a tap on the card, the row or the button reports the same onRewardClaimed,
 * without a position.
 */
public final class ReferralRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnRewardClaimListener {
        void onRewardClaimed();
    }

    public OnRewardClaimListener listener;
    public List<RewardItem2> items;

    /**
     * The list is kept as given, not copied, so later changes to it show once the adapter is
     * refreshed.
     */
    public ReferralRewardAdapter(ArrayList<RewardItem2> obtains, OnRewardClaimListener mListener) {
        this.listener = mListener;
        this.items = obtains;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RewardViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.reward_referral_card_recy_item, parent, false)
        );
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RewardViewHolder itemHolder = (RewardViewHolder) viewHolder;
        // Only the label is bound; i must be a valid index into items.
        RewardItem2 rewardItem = items.get(i);
        itemHolder.claimButton.setText(rewardItem.label);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class RewardViewHolder extends RecyclerView.ViewHolder {

        public MaterialButton claimButton;

        /**
         * All three views call the same listener, which must be non-null when tapped.
         */
        public RewardViewHolder(View view) {
            super(view);
            this.claimButton = view.findViewById(R.id.claim_reward_btn);
            // The layout must contain rewardCard, or this line throws a NullPointerException.
            MaterialCardView materialCardView = view.findViewById(R.id.rewardCard);
            materialCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRewardClaimed();
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRewardClaimed();
                }
            });
            this.claimButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRewardClaimed();
                }
            });

        }
    }

}
