/*
 * Takes over when Question53Fragment's celebration animation ends. It pops in the activity's
 * next-level panel from zero scale and gives its button a handler. That handler requests an
 * interstitial from the QuestionsViewpager host, hides the panel and puts Question54Fragment into
 * questions_container.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class RevealNextLevelListenerB extends AnimatorListenerAdapter {

    public final Question53Fragment fragment;

    public RevealNextLevelListenerB( Question53Fragment fragment1 ) {
        fragment = fragment1;
    }

    @Override
    public void onAnimationEnd( Animator animation ) {
        super.onAnimationEnd( animation );
        // A detached fragment skips everything, leaving the panel hidden and the button unchanged.
        if ( ( fragment.getActivity() != null ) && ( fragment.getActivity() != null ) ) {
            // Zero scale is applied before VISIBLE so the panel grows into view from a point.
            fragment.nextLevelLayout.setScaleX( 0 );
            fragment.nextLevelLayout.setScaleY( 0 );
            fragment.nextLevelLayout.setVisibility( View.VISIBLE );
            // The panel is scaled toward 1 on both axes, with 300 as the last argument to
            // animateScale.
            androidx.constraintlayout.core.widgets.d.f( AdDisplayUtils.animateScale( fragment
                    .nextLevelLayout , 1 , 1 , 300 ) );
            //show ad and then move on to next level
            fragment.goToNextLevelButton.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    ( ( QuestionsViewpager ) fragment.getActivity() ).showInterstitial();
                    fragment.nextLevelLayout.setVisibility( View.GONE );
                    androidx.fragment.app.FragmentManager
                            fragmentManager = fragment.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction =
                                    UiUtils.createTransaction(
                                                    fragmentManager, R.anim.fraganimenter, R
                                                                    .anim.fraganimexit );
                    // Question54Fragment is the question that follows this level, placed into
                    // questions_container.
                    transaction.replace( R.id.questions_container, new Question54Fragment() );
                    // The replacement takes effect when the fragment manager runs the committed
                    // transaction.
                    transaction.commit();
                }
            } );
        }
    }
}
