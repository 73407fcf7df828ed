package com.jalmenex.puzzlegame.brainmaster;

import android.view.View;

public final class ReferralBackClickListener implements View.OnClickListener {
    public final ReferralActivity activity;

    public ReferralBackClickListener(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

}
