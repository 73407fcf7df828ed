package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.splashscreen.LauncherActivity;

/**
 * Number-pad keys of Question79Fragment, Question80Fragment, Question82Fragment,
 * Question90Fragment, Question92Fragment, Question96Fragment: index selects the level fragment
 * (the cast fails on a mismatch) and the key's action: a digit, a deletion of the last character
 * or a clear.
 * Index 13 is the privacy policy link of LauncherActivity's privacy dialog.
 */
public final class KeypadClickListener implements View.OnClickListener {
    public final int index;
    public final Object fragment;

    public KeypadClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 2: {
                Question79Fragment f2 = (Question79Fragment) fragment;
                f2.appendDigit(8);
                break;
            }
            case 3: {
                Question80Fragment f3 = (Question80Fragment) fragment;
                f3.appendDigit(9);
                break;
            }
            case 4: {
                Question82Fragment f4 = (Question82Fragment) fragment;
                f4.appendDigit(0);
                break;
            }
            case 7: {
                Question90Fragment f7 = (Question90Fragment) fragment;
                f7.appendDigit(2);
                break;
            }
            case 8: {
                Question92Fragment f8 = (Question92Fragment) fragment;
                f8.appendDigit(3);
                break;
            }
            case 10: {
                Question96Fragment f10 = (Question96Fragment) fragment;
                f10.appendDigit(5);
                break;
            }
            case 13: {
                LauncherActivity activity = (LauncherActivity) fragment;
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(activity.getString(R.string.privacyPolicyLink))));
                break;
            }
            default:
                break;
        }
    }
}
