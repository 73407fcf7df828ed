/*
 * Holds typed references to the views of the activity_tic_toc layout and builds them in two steps:
 * inflate creates the view tree from R.layout.activity_tic_toc, then bind finds each required
 * child by id and passes them all to the private constructor. If any child is missing, bind throws
 * a NullPointerException naming that resource, so a returned binding has every public field set.
 * getRoot returns the layout's top ConstraintLayout for the caller to attach.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalmenex.puzzlegame.brainmaster.R;

/** View binding for layout activity_tic_toc. */
public final class ActivityTicTocBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it receives to ConstraintLayout, so a
   * layout whose root is another class fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final TextView coinText;

  public final FrameLayout container;

  public final TextView difficultyText;

  public final TextView drawCountText;

  public final TextView loseCountText;

  public final LinearLayout modeButton;

  /**
   * Typed only as View, so bind accepts any view class that carries this id, and callers get only
   * View methods without a cast; the same holds for playerTwoIndicator and popupAnchor.
   */
  public final View playerOneIndicator;

  public final TextView playerOneText;

  public final View playerTwoIndicator;

  public final TextView playerTwoText;

  public final View popupAnchor;

  public final ImageButton statsButton;

  public final ConstraintLayout topContainer;

  public final TextView winCountText;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private ActivityTicTocBinding(ConstraintLayout rootView, ImageButton backButton, TextView coinText, FrameLayout container, TextView difficultyText, TextView drawCountText, TextView loseCountText, LinearLayout modeButton, View playerOneIndicator, TextView playerOneText, View playerTwoIndicator, TextView playerTwoText, View popupAnchor, ImageButton statsButton, ConstraintLayout topContainer, TextView winCountText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.coinText = coinText;
    this.container = container;
    this.difficultyText = difficultyText;
    this.drawCountText = drawCountText;
    this.loseCountText = loseCountText;
    this.modeButton = modeButton;
    this.playerOneIndicator = playerOneIndicator;
    this.playerOneText = playerOneText;
    this.playerTwoIndicator = playerTwoIndicator;
    this.playerTwoText = playerTwoText;
    this.popupAnchor = popupAnchor;
    this.statsButton = statsButton;
    this.topContainer = topContainer;
    this.winCountText = winCountText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * until the caller attaches it, for example with setContentView(getRoot()).
   */
  public static ActivityTicTocBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTicTocBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true,
    // LayoutInflater returns the parent instead of the inflated view, and bind would then search
    // and cast the wrong root. The parent is still passed so that it can generate the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_tic_toc, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTicTocBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this labeled block, id still names the missing view. The lookups run in this fixed order, so
    // when several views are missing only the first is reported: backButton before coinText, and
    // so on.
    missingId: {
      id = R.id.backButton;
      // findChildViewById is generic in its return type, so the cast to ImageButton happens at
      // this assignment: a view of another class with this id throws a ClassCastException rather
      // than giving null.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.difficultyText;
      TextView difficultyText = ViewBindings.findChildViewById(rootView, id);
      if (difficultyText == null) {
        break missingId;
      }

      id = R.id.drawCountText;
      TextView drawCountText = ViewBindings.findChildViewById(rootView, id);
      if (drawCountText == null) {
        break missingId;
      }

      id = R.id.loseCountText;
      TextView loseCountText = ViewBindings.findChildViewById(rootView, id);
      if (loseCountText == null) {
        break missingId;
      }

      id = R.id.modeButton;
      LinearLayout modeButton = ViewBindings.findChildViewById(rootView, id);
      if (modeButton == null) {
        break missingId;
      }

      id = R.id.playerOneIndicator;
      View playerOneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playerOneIndicator == null) {
        break missingId;
      }

      id = R.id.playerOneText;
      TextView playerOneText = ViewBindings.findChildViewById(rootView, id);
      if (playerOneText == null) {
        break missingId;
      }

      id = R.id.playerTwoIndicator;
      View playerTwoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playerTwoIndicator == null) {
        break missingId;
      }

      id = R.id.playerTwoText;
      TextView playerTwoText = ViewBindings.findChildViewById(rootView, id);
      if (playerTwoText == null) {
        break missingId;
      }

      id = R.id.popupAnchor;
      View popupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (popupAnchor == null) {
        break missingId;
      }

      id = R.id.statsButton;
      ImageButton statsButton = ViewBindings.findChildViewById(rootView, id);
      if (statsButton == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.winCountText;
      TextView winCountText = ViewBindings.findChildViewById(rootView, id);
      if (winCountText == null) {
        break missingId;
      }

      return new ActivityTicTocBinding((ConstraintLayout) rootView, backButton, coinText, container, difficultyText, drawCountText, loseCountText, modeButton, playerOneIndicator, playerOneText, playerTwoIndicator, playerTwoText, popupAnchor, statsButton, topContainer, winCountText);
    }
    // Reached only through a break. getResourceName turns the int id into a "package:type/name"
    // string for the message. The String can share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
