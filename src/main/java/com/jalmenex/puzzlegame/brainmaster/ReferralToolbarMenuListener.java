package com.jalmenex.puzzlegame.brainmaster;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ReferralToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ReferralActivity activity;

    public ReferralToolbarMenuListener(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return true;
    }

}
