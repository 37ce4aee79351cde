/*
 * Binds the widgets of the wcontent_slides layout to typed, final fields so callers can reach them
 * without their own findViewById calls. Control runs from inflate, which builds the view tree from
 * the layout resource, into bind, which looks up each required child by resource ID and passes the
 * results to the private constructor. bind can also be called directly on a tree that was inflated
 * elsewhere, such as one set as an activity's content view. The root must be a ConstraintLayout,
 * and every looked-up child must exist; otherwise bind throws instead of returning a partly filled
 * object. Each instance is fixed once built, since every field is final and assigned only in the
 * constructor.
 */
package com.belvitra.hoot.hoot.databinding;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvitra.hoot.hoot.FontFitTextView;
import com.belvitra.hoot.hoot.R;

public final class WcontentSlidesBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind fills it from the same cast of the view it
   * was given, so it is always the same object as slidescreen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null by construction: bind only reaches the constructor after
   * each lookup has succeeded, so callers can use these fields without null checks.
   */
  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final ImageButton btnAlign;

  @NonNull
  public final ImageButton btnAlpha;

  @NonNull
  public final ImageButton btnFirst;

  @NonNull
  public final ImageButton btnLast;

  @NonNull
  public final ImageButton btnLast2;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnNext2;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnQuit;

  @NonNull
  public final ImageButton btnReset;

  @NonNull
  public final ImageButton btnReview;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageButton btnShuffle;

  @NonNull
  public final ImageButton btnStart;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final ImageButton btnWrong;

  @NonNull
  public final CheckBox chkScore;

  @NonNull
  public final EditText entry;

  @NonNull
  public final Button etDummy;

  @NonNull
  public final EditText etSeconds;

  @NonNull
  public final Button guideButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView incorrect;

  @NonNull
  public final KeyboardView keyboardview;

  @NonNull
  public final TextView lblStatus;

  @NonNull
  public final LinearLayout letterbuttons;

  @NonNull
  public final ListView lv;

  @NonNull
  public final Spinner selector;

  @NonNull
  public final FontFitTextView slideTextView;

  /**
   * Not found by an ID lookup; bind casts the root view itself into this field, so it is always
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout slidescreen;

  /**
   * Declared as a plain View, so any widget type carrying this ID in the layout passes the lookup
   * in bind.
   */
  @NonNull
  public final View swipepanel;

  @NonNull
  public final TextView tvAlphagram;

  @NonNull
  public final TextView tvDefinitions;

  @NonNull
  public final TextView tvseconds;

  /**
   * Private so that the only way to get an instance is through bind, which guarantees every
   * argument has been found and is non-null before it arrives here.
   */
  private WcontentSlidesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull TextView answerCount, @NonNull ImageButton btnAlign, @NonNull ImageButton btnAlpha,
      @NonNull ImageButton btnFirst, @NonNull ImageButton btnLast, @NonNull ImageButton btnLast2,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnNext2, @NonNull ImageButton btnPrevious,
      @NonNull ImageButton btnQuit, @NonNull ImageButton btnReset, @NonNull ImageButton btnReview,
      @NonNull ImageButton btnRight, @NonNull ImageButton btnShuffle,
      @NonNull ImageButton btnStart, @NonNull ImageButton btnStop, @NonNull ImageButton btnWrong,
      @NonNull CheckBox chkScore, @NonNull EditText entry, @NonNull Button etDummy,
      @NonNull EditText etSeconds, @NonNull Button guideButton, @NonNull TextView header,
      @NonNull TextView incorrect, @NonNull KeyboardView keyboardview, @NonNull TextView lblStatus,
      @NonNull LinearLayout letterbuttons, @NonNull ListView lv, @NonNull Spinner selector,
      @NonNull FontFitTextView slideTextView, @NonNull ConstraintLayout slidescreen,
      @NonNull View swipepanel, @NonNull TextView tvAlphagram, @NonNull TextView tvDefinitions,
      @NonNull TextView tvseconds) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerCount = answerCount;
    this.btnAlign = btnAlign;
    this.btnAlpha = btnAlpha;
    this.btnFirst = btnFirst;
    this.btnLast = btnLast;
    this.btnLast2 = btnLast2;
    this.btnNext = btnNext;
    this.btnNext2 = btnNext2;
    this.btnPrevious = btnPrevious;
    this.btnQuit = btnQuit;
    this.btnReset = btnReset;
    this.btnReview = btnReview;
    this.btnRight = btnRight;
    this.btnShuffle = btnShuffle;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.btnWrong = btnWrong;
    this.chkScore = chkScore;
    this.entry = entry;
    this.etDummy = etDummy;
    this.etSeconds = etSeconds;
    this.guideButton = guideButton;
    this.header = header;
    this.incorrect = incorrect;
    this.keyboardview = keyboardview;
    this.lblStatus = lblStatus;
    this.letterbuttons = letterbuttons;
    this.lv = lv;
    this.selector = selector;
    this.slideTextView = slideTextView;
    this.slidescreen = slidescreen;
    this.swipepanel = swipepanel;
    this.tvAlphagram = tvAlphagram;
    this.tvDefinitions = tvDefinitions;
    this.tvseconds = tvseconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
    // methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static WcontentSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach builds a detached tree; without a parent,
    // LayoutInflater cannot create layout params for the root, so the root's layout_ attributes in
    // the XML are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WcontentSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards. The parent is
    // still used to create the root's layout params, and the value inflated here is the layout
    // root rather than the parent, which is what bind needs. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.wcontent_slides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path serves both freshly inflated trees and trees that a caller built
    // elsewhere.
    return bind(root);
  }

  /**
   * Searches the given tree for every required child. The first absent one, in the order checked
   * below, ends the search with an exception naming its ID.
   */
  @NonNull
  public static WcontentSlidesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. Before
    // each lookup, id is set to the ID being tried, so after a break it still holds the ID that
    // was missing and the message below can name it. The only way to fall out of the block is a
    // break, because the success path returns from inside it.
    missingId: {
      id = R.id.answer;
      // findChildViewById returns null when no view in the tree carries the ID. The result type is
      // inferred from the variable it is assigned to, so a view of the wrong class would fail with
      // a ClassCastException here rather than at the break.
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answerCount;
      TextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.btnAlign;
      ImageButton btnAlign = ViewBindings.findChildViewById(rootView, id);
      if (btnAlign == null) {
        break missingId;
      }

      id = R.id.btnAlpha;
      ImageButton btnAlpha = ViewBindings.findChildViewById(rootView, id);
      if (btnAlpha == null) {
        break missingId;
      }

      id = R.id.btnFirst;
      ImageButton btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btnLast;
      ImageButton btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btnLast2;
      ImageButton btnLast2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLast2 == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNext2;
      ImageButton btnNext2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext2 == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnQuit;
      ImageButton btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ImageButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnReview;
      ImageButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnShuffle;
      ImageButton btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ImageButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ImageButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btnWrong;
      ImageButton btnWrong = ViewBindings.findChildViewById(rootView, id);
      if (btnWrong == null) {
        break missingId;
      }

      id = R.id.chkScore;
      CheckBox chkScore = ViewBindings.findChildViewById(rootView, id);
      if (chkScore == null) {
        break missingId;
      }

      id = R.id.entry;
      EditText entry = ViewBindings.findChildViewById(rootView, id);
      if (entry == null) {
        break missingId;
      }

      id = R.id.etDummy;
      Button etDummy = ViewBindings.findChildViewById(rootView, id);
      if (etDummy == null) {
        break missingId;
      }

      id = R.id.etSeconds;
      EditText etSeconds = ViewBindings.findChildViewById(rootView, id);
      if (etSeconds == null) {
        break missingId;
      }

      id = R.id.guideButton;
      Button guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.incorrect;
      TextView incorrect = ViewBindings.findChildViewById(rootView, id);
      if (incorrect == null) {
        break missingId;
      }

      id = R.id.keyboardview;
      KeyboardView keyboardview = ViewBindings.findChildViewById(rootView, id);
      if (keyboardview == null) {
        break missingId;
      }

      id = R.id.lblStatus;
      TextView lblStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus == null) {
        break missingId;
      }

      id = R.id.letterbuttons;
      LinearLayout letterbuttons = ViewBindings.findChildViewById(rootView, id);
      if (letterbuttons == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.selector;
      Spinner selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.slideTextView;
      FontFitTextView slideTextView = ViewBindings.findChildViewById(rootView, id);
      if (slideTextView == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point. That happens even when a later
      // ID such as swipepanel is also missing, and then no missing-ID message is produced.
      ConstraintLayout slidescreen = (ConstraintLayout) rootView;

      id = R.id.swipepanel;
      // Any View subclass is accepted here, matching the field's plain View type.
      View swipepanel = ViewBindings.findChildViewById(rootView, id);
      if (swipepanel == null) {
        break missingId;
      }

      id = R.id.tvAlphagram;
      TextView tvAlphagram = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphagram == null) {
        break missingId;
      }

      id = R.id.tvDefinitions;
      TextView tvDefinitions = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinitions == null) {
        break missingId;
      }

      id = R.id.tvseconds;
      TextView tvseconds = ViewBindings.findChildViewById(rootView, id);
      if (tvseconds == null) {
        break missingId;
      }

      // Reached only after all 35 ID lookups have returned non-null views. The root is cast a
      // second time for the rootView argument, so rootView and slidescreen refer to the same
      // object.
      return new WcontentSlidesBinding((ConstraintLayout) rootView, answer, answerCount, btnAlign,
          btnAlpha, btnFirst, btnLast, btnLast2, btnNext, btnNext2, btnPrevious, btnQuit, btnReset,
          btnReview, btnRight, btnShuffle, btnStart, btnStop, btnWrong, chkScore, entry, etDummy,
          etSeconds, guideButton, header, incorrect, keyboardview, lblStatus, letterbuttons, lv,
          selector, slideTextView, slidescreen, swipepanel, tvAlphagram, tvDefinitions, tvseconds);
    }
    // getResourceName turns the numeric ID into the package:type/entry form. For example, a
    // missing btnQuit produces "com.belvitra.hoot.hoot:id/btnQuit", which makes the message
    // readable without looking up numeric resource IDs.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller can receive a binding whose non-null fields
    // are unset. The exception is NullPointerException rather than a checked type, so callers need
    // not declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
