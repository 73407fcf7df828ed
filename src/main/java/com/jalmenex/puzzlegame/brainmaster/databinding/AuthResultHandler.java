package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_two_player: the root, the board grid and the root again.
 */
public final class AuthResultHandler {
  public final Object request;
  public final Object client;
  public final Object callback;

  /**
   * Keeps the layout views as they are.
   */
  public AuthResultHandler(ConstraintLayout root, GridLayout grid, ConstraintLayout container) {
    this.request = root;
    this.client = grid;
    this.callback = container;
  }
}
