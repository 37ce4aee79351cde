/*
 * Binds the views of the content_slides layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated root to bind. Both paths end in bind, which finds each required child
 * by id. It stops with a NullPointerException naming the first absent one, or else hands them all
 * to the private constructor. The resulting object only holds references into that one hierarchy
 * and never searches it again.
 */
package com.belvitra.hoot.hoot.databinding;

import android.inputmethodservice.KeyboardView;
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

/**
 * The type Content slides binding.
 */
public final class ContentSlidesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object stored in slidescreen,
   * because bind casts the root for that field instead of searching for an id.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set once by the private constructor, and only after bind has found
   * each view, so none of them is null on a constructed instance.
   */
  public final TextView answer;

  public final TextView answerCount;

  public final ImageButton btnAlign;

  public final ImageButton btnAlpha;

  public final ImageButton btnDone;

  public final ImageButton btnFirst;

  public final ImageButton btnLast;

  public final ImageButton btnNext;

  public final ImageButton btnNext2;

  public final ImageButton btnPrevious;

  public final ImageButton btnQuit;

  public final ImageButton btnReset;

  public final ImageButton btnReview;

  public final ImageButton btnRight;

  public final ImageButton btnShuffle;

  public final ImageButton btnStart;

  public final ImageButton btnStop;

  public final ImageButton btnWrong;

  public final CheckBox chkScore;

  public final EditText entry;

  public final Button etDummy;

  public final EditText etSeconds;

  public final Button guideButton;

  public final TextView header;

  public final TextView incorrect;

  public final KeyboardView keyboardview;

  public final TextView lblStatus;

  public final LinearLayout letterbuttons;

  public final ListView lv;

  public final Spinner selector;

  public final FontFitTextView slideTextView;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the same object getRoot
   * returns.
   */
  public final ConstraintLayout slidescreen;

  /**
   * Held as a plain View, so callers must cast it before using anything beyond View methods.
   */
  public final View swipepanel;

  public final TextView tvAlphagram;

  public final TextView tvDefinitions;

  public final TextView tvWordAndHooks3;

  public final TextView tvseconds;

  /**
   * Private so that instances come only from bind, which has already rejected any null argument.
   * Parameters follow the same order as the field declarations.
   */
  private ContentSlidesBinding(ConstraintLayout rootView, TextView answer,
      TextView answerCount, ImageButton btnAlign, ImageButton btnAlpha,
      ImageButton btnDone, ImageButton btnFirst, ImageButton btnLast,
      ImageButton btnNext, ImageButton btnNext2,
      ImageButton btnPrevious, ImageButton btnQuit,
      ImageButton btnReset, ImageButton btnReview,
      ImageButton btnRight, ImageButton btnShuffle,
      ImageButton btnStart, ImageButton btnStop,
      ImageButton btnWrong, CheckBox chkScore, EditText entry,
      Button etDummy, EditText etSeconds, Button guideButton,
      TextView header, TextView incorrect, KeyboardView keyboardview,
      TextView lblStatus, LinearLayout letterbuttons, ListView lv,
      Spinner selector, FontFitTextView slideTextView,
      ConstraintLayout slidescreen, View swipepanel,
      TextView tvAlphagram, TextView tvDefinitions,
      TextView tvWordAndHooks3, TextView tvseconds) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerCount = answerCount;
    this.btnAlign = btnAlign;
    this.btnAlpha = btnAlpha;
    this.btnDone = btnDone;
    this.btnFirst = btnFirst;
    this.btnLast = btnLast;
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
    this.tvWordAndHooks3 = tvWordAndHooks3;
    this.tvseconds = tvseconds;
  }

  /**
   * Satisfies ViewBinding by exposing the top-level ConstraintLayout, the object callers place on
   * screen. No lookup happens here.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate content slides binding.
   *
   * @param inflater the inflater
   * @return the content slides binding
   */
  public static ContentSlidesBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate content slides binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the content slides binding
   */
  public static ContentSlidesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so bind receives the
    // layout's own root rather than parent. A non-null parent still lets the root's layout params
    // be built for that parent type.
    View root = inflater.inflate(R.layout.content_slides, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the root is already inside parent when
    // the exception propagates.
    return bind(root);
  }

  /**
   * Bind content slides binding.
   *
   * @param rootView the root view
   * @return the content slides binding
   */
  public static ContentSlidesBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break carries exactly that id out of the
    // block. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.answer;
      // findChildViewById is typed by the assignment target, so an id that belongs to a different
      // widget class fails here with ClassCastException, not through the missing-view path.
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks the answer view, the break leaves id equal to R.id.answer,
      // and the message ends with that id's full resource name.
      if (answer == null) {
        break missingId;
      }

      id = R.id.answerCount;
      TextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      // Checks run top to bottom, so when several views are missing only the earliest in this
      // order is reported.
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

      id = R.id.btnDone;
      ImageButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      // The root itself fills slidescreen. This cast throws ClassCastException before swipepanel
      // is searched if the root is not a ConstraintLayout.
      ConstraintLayout slidescreen = (ConstraintLayout) rootView;

      id = R.id.swipepanel;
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

      id = R.id.tvWordAndHooks3;
      TextView tvWordAndHooks3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordAndHooks3 == null) {
        break missingId;
      }

      id = R.id.tvseconds;
      TextView tvseconds = ViewBindings.findChildViewById(rootView, id);
      if (tvseconds == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and slidescreen refer to one
      // object.
      return new ContentSlidesBinding((ConstraintLayout) rootView, answer, answerCount, btnAlign,
          btnAlpha, btnDone, btnFirst, btnLast, btnNext, btnNext2, btnPrevious, btnQuit, btnReset,
          btnReview, btnRight, btnShuffle, btnStart, btnStop, btnWrong, chkScore, entry, etDummy,
          etSeconds, guideButton, header, incorrect, keyboardview, lblStatus, letterbuttons, lv,
          selector, slideTextView, slidescreen, swipepanel, tvAlphagram, tvDefinitions,
          tvWordAndHooks3, tvseconds);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance and need
    // no null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
