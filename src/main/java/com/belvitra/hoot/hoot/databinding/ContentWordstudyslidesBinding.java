/*
 * Binds the views of the content_wordstudyslides layout to typed fields for callers. Both inflate
 * overloads inflate that layout and then funnel into bind. bind checks each required id under the
 * root in turn and either passes every found view to the private constructor or throws a
 * NullPointerException naming the first absent id. The fields, ids and lookup order match
 * ContentWordstudyBinding, so bind accepts any root whose descendants carry these ids with
 * matching widget classes.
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
 * The type Content wordstudyslides binding.
 */
public final class ContentWordstudyslidesBinding implements ViewBinding {
  /**
   * Top-level view of the bound hierarchy, returned by getRoot and obtained by casting the root
   * passed to bind.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view is set once in the private constructor after bind has confirmed it exists, so
   * none of them is null on a built instance.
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
   * Private so that bind is the only way to create an instance, with every argument already
   * checked for null.
   */
  private ContentWordstudyslidesBinding(ConstraintLayout rootView,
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

  /**
   * Exposes the root required by ViewBinding without any lookup. This is the view a caller places
   * on screen after inflating.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate content wordstudyslides binding.
   *
   * @param inflater the inflater
   * @return the content wordstudyslides binding
   */
  public static ContentWordstudyslidesBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root has no parent-derived layout params and
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate content wordstudyslides binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the content wordstudyslides binding
   */
  public static ContentWordstudyslidesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done separately below so that bind gets the
    // layout root, not parent. Passing parent still lets the root's layout params match that
    // parent's type.
    View root = inflater.inflate(R.layout.content_wordstudyslides, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before binding, so a failed bind leaves it attached to parent.
    return bind(root);
  }

  /**
   * Bind content wordstudyslides binding.
   *
   * @param rootView the root view
   * @return the content wordstudyslides binding
   */
  public static ContentWordstudyslidesBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing each id before its lookup lets a break report precisely the view that was missing.
      // The earliest missing id in this sequence wins.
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
      // An id bound to a view of another class fails with ClassCastException at this assignment
      // rather than through the missing-view path.
      FontFitTextView tvTiles = ViewBindings.findChildViewById(rootView, id);
      if (tvTiles == null) {
        break missingId;
      }

      id = R.id.tvWordAndHooks;
      TextView tvWordAndHooks = ViewBindings.findChildViewById(rootView, id);
      if (tvWordAndHooks == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new ContentWordstudyslidesBinding((ConstraintLayout) rootView, anagramResults,
          baResults, hookResults, otherResults, spExtOther, tvAnagrams, tvBlankAnagrams,
          tvDefinition, tvHooks, tvTiles, tvWordAndHooks);
    }
    // Only a break reaches this point. getResourceName maps the numeric id to its
    // package:type/name form so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
