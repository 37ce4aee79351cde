/*
 * Binds the views of the content_wordstudy layout to typed fields. The inflate overloads inflate
 * that layout, optionally attach it, and then delegate to bind. bind searches for each required
 * child by id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first absent id. The field set and lookup order match ContentWordstudyslidesBinding;
 * only the layout resource used by inflate differs.
 */
package com.belvitra.hoot.hoot.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvitra.hoot.hoot.FontFitTextView;
import com.belvitra.hoot.hoot.R;

/**
 * The type Content wordstudy binding.
 */
public final class ContentWordstudyBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. It is typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  private final ConstraintLayout rootView;

  /**
   * The public views are assigned only through the private constructor after bind has confirmed
   * each one exists, so none is null.
   */
  public final ListView anagramResults;

  public final ListView baResults;

  public final ListView hookResults;

  public final ListView otherResults;

  public final Spinner spExtOther;

  public final TextView tvAnagrams;

  public final TextView tvBlankAnagrams;

  public final TextView tvDefinition;

  public final TextView tvHooks;

  public final FontFitTextView tvTiles;

  public final TextView tvWordAndHooks;

  /**
   * Reachable only from bind, which supplies every argument non-null and in declaration order.
   */
  private ContentWordstudyBinding(ConstraintLayout rootView,
      ListView anagramResults, ListView baResults, ListView hookResults,
      ListView otherResults, Spinner spExtOther, TextView tvAnagrams,
      TextView tvBlankAnagrams, TextView tvDefinition, TextView tvHooks,
      FontFitTextView tvTiles, TextView tvWordAndHooks) {
    this.rootView = rootView;
    this.anagramResults = anagramResults;
    this.baResults = baResults;
    this.hookResults = hookResults;
    this.otherResults = otherResults;
    this.spExtOther = spExtOther;
    this.tvAnagrams = tvAnagrams;
    this.tvBlankAnagrams = tvBlankAnagrams;
    this.tvDefinition = tvDefinition;
    this.tvHooks = tvHooks;
    this.tvTiles = tvTiles;
    this.tvWordAndHooks = tvWordAndHooks;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate content wordstudy binding.
   *
   * @param inflater the inflater
   * @return the content wordstudy binding
   */
  public static ContentWordstudyBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached root and must add it to the
    // screen itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate content wordstudy binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the content wordstudy binding
   */
  public static ContentWordstudyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand, so bind always sees the layout root rather than parent.
    // A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.content_wordstudy, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so a missing view leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Bind content wordstudy binding.
   *
   * @param rootView the root view
   * @return the content wordstudy binding
   */
  public static ContentWordstudyBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The resource ids use underscore names while the fields are camel case. The order of these
      // checks decides which id is reported when several are missing.
      id = R.id.anagram_results;
      ListView anagramResults = ViewBindings.findChildViewById(rootView, id);
      if (anagramResults == null) {
        break missingId;
      }

      id = R.id.ba_results;
      ListView baResults = ViewBindings.findChildViewById(rootView, id);
      if (baResults == null) {
        break missingId;
      }

      id = R.id.hook_results;
      ListView hookResults = ViewBindings.findChildViewById(rootView, id);
      if (hookResults == null) {
        break missingId;
      }

      id = R.id.other_results;
      ListView otherResults = ViewBindings.findChildViewById(rootView, id);
      if (otherResults == null) {
        break missingId;
      }

      id = R.id.spExtOther;
      Spinner spExtOther = ViewBindings.findChildViewById(rootView, id);
      if (spExtOther == null) {
        break missingId;
      }

      id = R.id.tvAnagrams;
      TextView tvAnagrams = ViewBindings.findChildViewById(rootView, id);
      if (tvAnagrams == null) {
        break missingId;
      }

      id = R.id.tvBlankAnagrams;
      TextView tvBlankAnagrams = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankAnagrams == null) {
        break missingId;
      }

      id = R.id.tvDefinition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      id = R.id.tvHooks;
      TextView tvHooks = ViewBindings.findChildViewById(rootView, id);
      if (tvHooks == null) {
        break missingId;
      }

      id = R.id.tvTiles;
      // An id bound to a widget of another class fails with ClassCastException at this assignment
      // instead of taking the missing-view path.
      FontFitTextView tvTiles = ViewBindings.findChildViewById(rootView, id);
      if (tvTiles == null) {
        break missingId;
      }

      id = R.id.tvWordAndHooks;
      TextView tvWordAndHooks = ViewBindings.findChildViewById(rootView, id);
      if (tvWordAndHooks == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a non-ConstraintLayout root
      // fails here with ClassCastException.
      return new ContentWordstudyBinding((ConstraintLayout) rootView, anagramResults, baResults,
          hookResults, otherResults, spExtOther, tvAnagrams, tvBlankAnagrams, tvDefinition, tvHooks,
          tvTiles, tvWordAndHooks);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null, for
    // example R.id.tvHooks if that view is absent but the earlier ones exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
