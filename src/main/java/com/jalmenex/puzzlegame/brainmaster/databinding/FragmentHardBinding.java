/*
 * Inflates fragment_hard or binds an existing root, then looks up layout_board, a GridLayout and
 * the only required child. inflate(inflater) passes a null parent and no attach. Every path ends
 * in bind, which either builds the binding or throws naming the missing id.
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

/** View binding for layout fragment_hard. */
public final class FragmentHardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final GridLayout layoutBoard;

  private FragmentHardBinding(ConstraintLayout rootView, GridLayout layoutBoard) {
    this.rootView = rootView;
    this.layoutBoard = layoutBoard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so bind gets the new view and not the parent. Attaching is done
    // by hand next, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layout_board;
      GridLayout layoutBoard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoard == null) {
        break missingId;
      }

      // Reached only when layout_board was found; a root that is not a ConstraintLayout fails this
      // cast.
      return new FragmentHardBinding((ConstraintLayout) rootView, layoutBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
