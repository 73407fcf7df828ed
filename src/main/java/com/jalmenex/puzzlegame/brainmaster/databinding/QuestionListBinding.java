/*
 * Inflates or binds question_list and exposes its root ConstraintLayout, a ViewPager2 and the
 * progress include as final fields. inflate always uses no parent and hands the new tree to bind.
 * bind finds both children by id and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.constraints.trackers.h;

import com.jalmenex.puzzlegame.brainmaster.R;

/** Views of question_list: the level pages and the included progress overlay. */
public final class QuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built in bind by passing the found progressBarQuestionlist view to h.a. Only the view's
   * presence is checked before that call.
   */
  @NonNull
  public final h progressBarQuestionlist;

  @NonNull
  public final ViewPager2 viewpagerQuestionList;

  private QuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull h progressBarQuestionlist, @NonNull ViewPager2 viewpagerQuestionList) {
    this.rootView = rootView;
    this.progressBarQuestionlist = progressBarQuestionlist;
    this.viewpagerQuestionList = viewpagerQuestionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is left unattached for the caller to add.
    return bind(inflater.inflate(R.layout.question_list, null, false));
  }

  @NonNull
  public static QuestionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBarQuestionlist;
      View progressBarQuestionlist = ViewBindings.findChildViewById(rootView, id);
      if (progressBarQuestionlist == null) {
        break missingId;
      }
      id = R.id.viewpager_question_list;
      ViewPager2 viewpagerQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerQuestionList == null) {
        break missingId;
      }
      // The root cast requires the layout's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new QuestionListBinding((ConstraintLayout) rootView, h.a(progressBarQuestionlist),
          viewpagerQuestionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
