/*
 * View binding for the mcheader layout, holding its root LinearLayout and the three heading
 * TextViews. inflate builds the layout and hands the root to bind, which looks up each required
 * child by id and throws if one is missing. As a result, a binding is only ever built with every
 * field set.
 */
package com.belvitra.hoot.hoot.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitra.hoot.hoot.R;

/**
 * Binding for mcheader, the column headings above the multi-column results. The search screens
 * bind it from the view that their include (imcheader) puts in place.
 */
public final class McheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hdrBack;

  @NonNull
  public final TextView hdrFront;

  @NonNull
  public final TextView hdrWord;

  private McheaderBinding(@NonNull LinearLayout rootView, @NonNull TextView hdrBack,
      @NonNull TextView hdrFront, @NonNull TextView hdrWord) {
    this.rootView = rootView;
    this.hdrBack = hdrBack;
    this.hdrFront = hdrFront;
    this.hdrWord = hdrWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout params, and the inflater never
    // attaches it. When attachToParent is true, parent must be non-null, and the view is added to
    // it here.
    View root = inflater.inflate(R.layout.mcheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McheaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path; id is set before each
    // lookup, so it names the view that was missing.
    missingId: {
      id = R.id.hdrBack;
      TextView hdrBack = ViewBindings.findChildViewById(rootView, id);
      if (hdrBack == null) {
        break missingId;
      }

      id = R.id.hdrFront;
      TextView hdrFront = ViewBindings.findChildViewById(rootView, id);
      if (hdrFront == null) {
        break missingId;
      }

      id = R.id.hdrWord;
      TextView hdrWord = ViewBindings.findChildViewById(rootView, id);
      if (hdrWord == null) {
        break missingId;
      }

      // The cast needs mcheader's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new McheaderBinding((LinearLayout) rootView, hdrBack, hdrFront, hdrWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
