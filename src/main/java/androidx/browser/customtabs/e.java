package androidx.browser.customtabs;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.constraints.trackers.h;

import com.google.android.material.button.MaterialButton;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.databinding.BottomNavigationCustomLayoutBinding;

/**
 * View binding of activity_home (this app's own class, which the minifier moved into the browser
 * package): {@code a} the root, {@code b} the bottom navigation, {@code c} the snackbar parent,
 * {@code d} the fragments container, {@code e} the progress overlay. Home binds the views by hand;
 * the coins and keys buttons of the top bar are looked up here.
 */
public final class e {
  @NonNull
  public final CoordinatorLayout a;

  @NonNull
  public final BottomNavigationCustomLayoutBinding b;

  @NonNull
  public final CoordinatorLayout c;

  @NonNull
  public final FrameLayout d;

  @NonNull
  public final h e;

  @NonNull
  public final MaterialButton coinsButton;

  @NonNull
  public final MaterialButton keysButton;

  public e(@NonNull CoordinatorLayout a, @NonNull BottomNavigationCustomLayoutBinding b,
      @NonNull CoordinatorLayout c, @NonNull FrameLayout d, @NonNull h e) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.coinsButton = a.findViewById(R.id.coinsButton);
    this.keysButton = a.findViewById(R.id.keysButton);
  }
}
