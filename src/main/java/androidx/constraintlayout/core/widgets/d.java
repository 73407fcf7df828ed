package androidx.constraintlayout.core.widgets;

import android.util.Log;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.InitializationListener;

/**
 * This app's own helper, which the minifier moved into the constraintlayout package: the ironSource
 * init listener that ConsentManager passes, and two small view helpers.
 */
public final class d implements InitializationListener {

    @Override
    public void onInitializationComplete() {
        Log.d("IronSource", "onInitializationComplete");
    }

    /** Starts a reveal animation built by the caller. */
    public static void f(ViewPropertyAnimator animator) {
        animator.start();
    }

    /** Shows a number in a text view. */
    public static void g(float value, TextView textView) {
        textView.setText(String.valueOf(value));
    }
}
