/*
 * Binds the views of the activity_about layout into typed fields so callers need no lookups by ID.
 * inflate creates the layout and hands it to bind. bind finds each required child by ID and builds
 * the binding only when every view is present. Otherwise it throws, naming the first missing ID.
 */
package com.belvitra.hoot.hoot.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.TextView;

import com.belvitra.hoot.hoot.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final TextView AboutHead;

  public final TextView CreditsHead;

  public final TextView about;

  public final Button btnNews;

  public final Button facebook;

  public final Button feedback;

  public final TextView lexicons;

  public final Button policy;

  public final Button rate;

  public final TextView title;

  public final TextView versions;

  private ActivityAboutBinding(ConstraintLayout rootView, TextView AboutHead,
      TextView CreditsHead, TextView about, Button btnNews,
      Button facebook, Button feedback, TextView lexicons,
      Button policy, Button rate, TextView title,
      TextView versions) {
    this.rootView = rootView;
    this.AboutHead = AboutHead;
    this.CreditsHead = CreditsHead;
    this.about = about;
    this.btnNews = btnNews;
    this.facebook = facebook;
    this.feedback = feedback;
    this.lexicons = lexicons;
    this.policy = policy;
    this.rate = rate;
    this.title = title;
    this.versions = versions;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout is inflated with no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    // Holds the ID last looked up, so a failed lookup can report exactly which view is missing.
    int id;
    // Any missing view breaks out of this block to the throw below; only a complete set reaches
    // the constructor.
    missingId: {
      id = R.id.AboutHead;
      TextView AboutHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (AboutHead == null) {
        break missingId;
      }

      id = R.id.CreditsHead;
      TextView CreditsHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (CreditsHead == null) {
        break missingId;
      }

      id = R.id.about;
      TextView about = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.btnNews;
      Button btnNews = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNews == null) {
        break missingId;
      }

      id = R.id.facebook;
      Button facebook = (Button) ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.feedback;
      Button feedback = (Button) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.lexicons;
      TextView lexicons = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lexicons == null) {
        break missingId;
      }

      id = R.id.policy;
      Button policy = (Button) ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.rate;
      Button rate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.versions;
      TextView versions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versions == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, AboutHead, CreditsHead, about,
          btnNews, facebook, feedback, lexicons, policy, rate, title, versions);
    }
    // getResourceName turns the numeric ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
