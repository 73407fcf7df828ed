/*
 * Inflates fragment_easy, or wraps an already inflated root, and fetches its one required child,
 * the GridLayout layout_board. Both inflate overloads end in bind, which either returns a complete
 * binding or throws a NullPointerException naming the id it could not find.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalmenex.puzzlegame.brainmaster.R;

/** View binding for layout fragment_easy. */
public final class FragmentEasyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final GridLayout layoutBoard;

  private FragmentEasyBinding(ConstraintLayout rootView, GridLayout layoutBoard) {
    this.rootView = rootView;
    this.layoutBoard = layoutBoard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentEasyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEasyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, with the real parent used only to get layout params, and
    // the addView below does any attaching. Passing attachToParent true with a null parent
    // therefore throws.
    View root = inflater.inflate(R.layout.fragment_easy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEasyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layout_board;
      GridLayout layoutBoard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoard == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEasyBinding((ConstraintLayout) rootView, layoutBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
