/*
 * Binds the store screen. It holds eight purchase buttons and eight price text views, one buy_ and
 * one price_ id for each of four coin amounts and four key amounts, plus two further text views
 * and a SwipeRefreshLayout. Either inflate overload builds the tree from R.layout.activity_store
 * and passes its root to bind. bind looks up all nineteen views in a fixed order and constructs
 * the binding only when none is missing. Because the class implements ViewBinding, getRoot is an
 * override, and the binding can be passed to code that accepts any ViewBinding.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalmenex.puzzlegame.brainmaster.R;

/** View binding for layout activity_store. */
public final class ActivityStoreBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it holds the view bind received, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Buy and price fields pair by amount, for example buy10000Coins with price10000Coins and
   * buy10Keys with price10Keys. The pairing rests on the names only; nothing here links them.
   */
  public final MaterialButton buy10000Coins;

  public final MaterialButton buy1000Coins;

  public final MaterialButton buy100Keys;

  public final MaterialButton buy10Keys;

  public final MaterialButton buy2000Coins;

  public final MaterialButton buy20Keys;

  public final MaterialButton buy5000Coins;

  public final MaterialButton buy50Keys;

  /**
   * countText and counterText are separate views from count_text and counter_text. Check which id
   * is meant before changing either.
   */
  public final TextView countText;

  public final TextView counterText;

  public final TextView price10000Coins;

  public final TextView price1000Coins;

  public final TextView price100Keys;

  public final TextView price10Keys;

  public final TextView price2000Coins;

  public final TextView price20Keys;

  public final TextView price5000Coins;

  public final TextView price50Keys;

  /**
   * Looked up last in bind, so a layout missing it fails only after every button and price view
   * has been found.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nineteen views are passed by position: a run of eight MaterialButton followed by a run of ten
   * TextView. A swap within a run compiles, so the order must match both the field list and the
   * call in bind.
   */
  private ActivityStoreBinding(ConstraintLayout rootView, MaterialButton buy10000Coins, MaterialButton buy1000Coins, MaterialButton buy100Keys, MaterialButton buy10Keys, MaterialButton buy2000Coins, MaterialButton buy20Keys, MaterialButton buy5000Coins, MaterialButton buy50Keys, TextView countText, TextView counterText, TextView price10000Coins, TextView price1000Coins, TextView price100Keys, TextView price10Keys, TextView price2000Coins, TextView price20Keys, TextView price5000Coins, TextView price50Keys, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.buy10000Coins = buy10000Coins;
    this.buy1000Coins = buy1000Coins;
    this.buy100Keys = buy100Keys;
    this.buy10Keys = buy10Keys;
    this.buy2000Coins = buy2000Coins;
    this.buy20Keys = buy20Keys;
    this.buy5000Coins = buy5000Coins;
    this.buy50Keys = buy50Keys;
    this.countText = countText;
    this.counterText = counterText;
    this.price10000Coins = price10000Coins;
    this.price1000Coins = price1000Coins;
    this.price100Keys = price100Keys;
    this.price10Keys = price10Keys;
    this.price2000Coins = price2000Coins;
    this.price20Keys = price20Keys;
    this.price5000Coins = price5000Coins;
    this.price50Keys = price50Keys;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
    // need no cast.
    return rootView;
  }

  public static ActivityStoreBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityStoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false. This lets the inflater build layout params of
    // the parent's type from the root's layout_* attributes while this method keeps control of
    // attaching.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing id, the root is
      // already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStoreBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks here with id still naming the view it wanted. Example: if
    // buy_20_keys and price_50_keys are both missing, buy_20_keys is looked up first, so the
    // exception names only buy_20_keys.
    missingId: {
      id = R.id.buy_10000_coins;
      MaterialButton buy10000Coins = ViewBindings.findChildViewById(rootView, id);
      if (buy10000Coins == null) {
        break missingId;
      }

      id = R.id.buy_1000_coins;
      MaterialButton buy1000Coins = ViewBindings.findChildViewById(rootView, id);
      if (buy1000Coins == null) {
        break missingId;
      }

      id = R.id.buy_100_keys;
      MaterialButton buy100Keys = ViewBindings.findChildViewById(rootView, id);
      if (buy100Keys == null) {
        break missingId;
      }

      id = R.id.buy_10_keys;
      MaterialButton buy10Keys = ViewBindings.findChildViewById(rootView, id);
      if (buy10Keys == null) {
        break missingId;
      }

      id = R.id.buy_2000_coins;
      MaterialButton buy2000Coins = ViewBindings.findChildViewById(rootView, id);
      if (buy2000Coins == null) {
        break missingId;
      }

      id = R.id.buy_20_keys;
      MaterialButton buy20Keys = ViewBindings.findChildViewById(rootView, id);
      if (buy20Keys == null) {
        break missingId;
      }

      id = R.id.buy_5000_coins;
      MaterialButton buy5000Coins = ViewBindings.findChildViewById(rootView, id);
      if (buy5000Coins == null) {
        break missingId;
      }

      id = R.id.buy_50_keys;
      MaterialButton buy50Keys = ViewBindings.findChildViewById(rootView, id);
      if (buy50Keys == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.price_10000_coins;
      TextView price10000Coins = ViewBindings.findChildViewById(rootView, id);
      if (price10000Coins == null) {
        break missingId;
      }

      id = R.id.price_1000_coins;
      TextView price1000Coins = ViewBindings.findChildViewById(rootView, id);
      if (price1000Coins == null) {
        break missingId;
      }

      id = R.id.price_100_keys;
      TextView price100Keys = ViewBindings.findChildViewById(rootView, id);
      if (price100Keys == null) {
        break missingId;
      }

      id = R.id.price_10_keys;
      TextView price10Keys = ViewBindings.findChildViewById(rootView, id);
      if (price10Keys == null) {
        break missingId;
      }

      id = R.id.price_2000_coins;
      TextView price2000Coins = ViewBindings.findChildViewById(rootView, id);
      if (price2000Coins == null) {
        break missingId;
      }

      id = R.id.price_20_keys;
      TextView price20Keys = ViewBindings.findChildViewById(rootView, id);
      if (price20Keys == null) {
        break missingId;
      }

      id = R.id.price_5000_coins;
      TextView price5000Coins = ViewBindings.findChildViewById(rootView, id);
      if (price5000Coins == null) {
        break missingId;
      }

      id = R.id.price_50_keys;
      TextView price50Keys = ViewBindings.findChildViewById(rootView, id);
      if (price50Keys == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityStoreBinding((ConstraintLayout) rootView, buy10000Coins, buy1000Coins, buy100Keys, buy10Keys, buy2000Coins, buy20Keys, buy5000Coins, buy50Keys, countText, counterText, price10000Coins, price1000Coins, price100Keys, price10Keys, price2000Coins, price20Keys, price5000Coins, price50Keys, swipeRefreshLayout);
    }
    // Converts the leftover id into package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
