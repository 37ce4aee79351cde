/*
 * Binds the app_news layout, whose ConstraintLayout root holds a WebView with the textNews id.
 * inflate creates the layout and passes its root to bind, which returns a binding with that
 * WebView or throws a NullPointerException naming textNews when it is absent.
 */
package com.belvitra.hoot.hoot.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.webkit.WebView;

import com.belvitra.hoot.hoot.R;

public final class AppNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the text prefix in its name, this is a WebView, so content is loaded through WebView
   * calls rather than setText.
   */
  @NonNull
  public final WebView textNews;

  private AppNewsBinding(@NonNull ConstraintLayout rootView, @NonNull WebView textNews) {
    this.rootView = rootView;
    this.textNews = textNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textNews;
      WebView textNews = ViewBindings.findChildViewById(rootView, id);
      if (textNews == null) {
        break missingId;
      }

      return new AppNewsBinding((ConstraintLayout) rootView, textNews);
    }
    // getResourceName resolves the id to its full package:id/textNews name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
