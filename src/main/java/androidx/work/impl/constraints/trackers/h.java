package androidx.work.impl.constraints.trackers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * View binding of the included progress overlay (layout progress_bar_layout): this app's own class,
 * which the minifier moved into the work-runtime package. {@code a} is the root, {@code b} and
 * {@code c} the two texts under the spinner.
 */
public final class h {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  private h(@NonNull LinearLayout a, @NonNull TextView b, @NonNull TextView c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  /** Binds the included layout's root view, like a generated bind(View). */
  @NonNull
  public static h a(@NonNull View rootView) {
    int id = R.id.progress_title;
    TextView b = rootView.findViewById(id);
    if (b != null) {
      id = R.id.progress_message;
      TextView c = rootView.findViewById(id);
      if (c != null) {
        return new h((LinearLayout) rootView, b, c);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
