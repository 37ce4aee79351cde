/*
 * Wraps the root of the content_nav_search layout, which exposes no child views, so binding only
 * checks and casts that root. inflate always inflates detached, attaches to the parent only when
 * asked, and then calls bind.
 */
package com.belvitra.hoot.hoot.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.belvitra.hoot.hoot.R;

public final class ContentNavSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentNavSearchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNavSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNavSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_nav_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNavSearchBinding bind(@NonNull View rootView) {
    // Needed despite the annotation: casting null raises no error, so without this check a null
    // root would give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ContentNavSearchBinding((ConstraintLayout) rootView);
  }
}
