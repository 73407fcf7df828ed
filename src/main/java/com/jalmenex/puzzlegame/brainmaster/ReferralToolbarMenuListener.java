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
        // The toolbar's only item opens the how-it-works sheet.
        this.activity.instructionsSheet.show();
        return true;
    }

}
