/*
 * Binds the views of the activity_cardbox layout to typed fields, so callers can reach each widget
 * without calling findViewById. Callers either inflate the layout through one of the inflate
 * methods, which pass the new root to bind, or call bind on a root they already have. bind looks
 * up every id in a fixed order and builds an instance only when all of them are found. The first
 * absent id stops the lookup and becomes the message of a NullPointerException. Once built, the
 * instance only holds references, and getRoot returns the ConstraintLayout root.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvitra.hoot.hoot.R;

/**
 * Holds one final reference for each bound widget. The constructor is private and bind calls it
 * only after every lookup has succeeded, so no field is ever null.
 */
public final class ActivityCardboxBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same view that bind searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields below are public and final, so callers read widgets directly and cannot replace
   * them; each field has the same name as the id bind looks it up by.
   */
  @NonNull
  public final ListView CardBoxes;

  @NonNull
  public final TextView CardItems;

  @NonNull
  public final ListView CardSchedule;

  /**
   * CardType is a RelativeLayout container, separate from CardTypeSpinner below; ListName and
   * ListNameSpinner are paired the same way.
   */
  @NonNull
  public final RelativeLayout CardType;

  @NonNull
  public final Spinner CardTypeSpinner;

  @NonNull
  public final DatePicker DateStart;

  /**
   * DeleteList here is a TextView, while deleteList further down is a CheckBox; Java names are
   * case-sensitive, so these are two separate fields bound to two separate ids.
   */
  @NonNull
  public final TextView DeleteList;

  @NonNull
  public final RelativeLayout ListName;

  @NonNull
  public final Spinner ListNameSpinner;

  @NonNull
  public final Button btnBeginQuiz;

  @NonNull
  public final Button btnReviewCards;

  @NonNull
  public final TextView cardboxhelp;

  @NonNull
  public final TextView cardboxlexicon;

  @NonNull
  public final TextView cardboxtitle;

  @NonNull
  public final CheckBox chk0First;

  @NonNull
  public final CheckBox chkFilter;

  @NonNull
  public final CheckBox chkRandom;

  @NonNull
  public final Button convertList;

  @NonNull
  public final ImageView ddarrow;

  @NonNull
  public final ImageView ddarrow2;

  @NonNull
  public final TextView deleteCardbox;

  @NonNull
  public final CheckBox deleteList;

  @NonNull
  public final EditText etEntry2;

  @NonNull
  public final KeyboardView keyboardview;

  @NonNull
  public final TextView lqtype;

  @NonNull
  public final Spinner maxLength;

  @NonNull
  public final Button mergeIntoBox;

  @NonNull
  public final Spinner minLength;

  @NonNull
  public final Button positioner;

  @NonNull
  public final Button positioner2;

  @NonNull
  public final TextView resetCardbox;

  @NonNull
  public final TextView resetList;

  @NonNull
  public final Spinner searchType;

  @NonNull
  public final TextView tvImportFile;

  /**
   * wordCount is an EditText and wordCountText is a TextView; they are separate ids despite the
   * shared prefix.
   */
  @NonNull
  public final EditText wordCount;

  @NonNull
  public final TextView wordCountText;

  /**
   * Only bind calls this, passing views it has already checked for null; the parameters are in
   * field order, and the call in bind must follow that order exactly.
   */
  private ActivityCardboxBinding(@NonNull ConstraintLayout rootView, @NonNull ListView CardBoxes,
      @NonNull TextView CardItems, @NonNull ListView CardSchedule,
      @NonNull RelativeLayout CardType, @NonNull Spinner CardTypeSpinner,
      @NonNull DatePicker DateStart, @NonNull TextView DeleteList, @NonNull RelativeLayout ListName,
      @NonNull Spinner ListNameSpinner, @NonNull Button btnBeginQuiz,
      @NonNull Button btnReviewCards, @NonNull TextView cardboxhelp,
      @NonNull TextView cardboxlexicon, @NonNull TextView cardboxtitle, @NonNull CheckBox chk0First,
      @NonNull CheckBox chkFilter, @NonNull CheckBox chkRandom, @NonNull Button convertList,
      @NonNull ImageView ddarrow, @NonNull ImageView ddarrow2, @NonNull TextView deleteCardbox,
      @NonNull CheckBox deleteList, @NonNull EditText etEntry2, @NonNull KeyboardView keyboardview,
      @NonNull TextView lqtype, @NonNull Spinner maxLength, @NonNull Button mergeIntoBox,
      @NonNull Spinner minLength, @NonNull Button positioner, @NonNull Button positioner2,
      @NonNull TextView resetCardbox, @NonNull TextView resetList, @NonNull Spinner searchType,
      @NonNull TextView tvImportFile, @NonNull EditText wordCount,
      @NonNull TextView wordCountText) {
    this.rootView = rootView;
    this.CardBoxes = CardBoxes;
    this.CardItems = CardItems;
    this.CardSchedule = CardSchedule;
    this.CardType = CardType;
    this.CardTypeSpinner = CardTypeSpinner;
    this.DateStart = DateStart;
    this.DeleteList = DeleteList;
    this.ListName = ListName;
    this.ListNameSpinner = ListNameSpinner;
    this.btnBeginQuiz = btnBeginQuiz;
    this.btnReviewCards = btnReviewCards;
    this.cardboxhelp = cardboxhelp;
    this.cardboxlexicon = cardboxlexicon;
    this.cardboxtitle = cardboxtitle;
    this.chk0First = chk0First;
    this.chkFilter = chkFilter;
    this.chkRandom = chkRandom;
    this.convertList = convertList;
    this.ddarrow = ddarrow;
    this.ddarrow2 = ddarrow2;
    this.deleteCardbox = deleteCardbox;
    this.deleteList = deleteList;
    this.etEntry2 = etEntry2;
    this.keyboardview = keyboardview;
    this.lqtype = lqtype;
    this.maxLength = maxLength;
    this.mergeIntoBox = mergeIntoBox;
    this.minLength = minLength;
    this.positioner = positioner;
    this.positioner2 = positioner2;
    this.resetCardbox = resetCardbox;
    this.resetList = resetList;
    this.searchType = searchType;
    this.tvImportFile = tvImportFile;
    this.wordCount = wordCount;
    this.wordCountText = wordCountText;
  }

  /**
   * Satisfies ViewBinding by returning the root under which every field was looked up.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes from the XML
   * are not turned into LayoutParams until the caller adds the root to a container.
   */
  @NonNull
  public static ActivityCardboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build the root's LayoutParams;
   * attachToParent true requires a non-null parent, because the root is then added by hand.
   */
  @NonNull
  public static ActivityCardboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_cardbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every newly inflated layout still goes through bind, so a layout that lacks any expected id
    // fails here with the same exception.
    return bind(root);
  }

  /**
   * Expects the layout's root view. If all ids are found but the root is not a ConstraintLayout,
   * the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityCardboxBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw after it.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView. The result is cast to
      // the local's type on assignment, so an id bound to a different widget class throws
      // ClassCastException here instead of returning null.
      id = R.id.CardBoxes;
      ListView CardBoxes = ViewBindings.findChildViewById(rootView, id);
      if (CardBoxes == null) {
        break missingId;
      }

      id = R.id.CardItems;
      TextView CardItems = ViewBindings.findChildViewById(rootView, id);
      if (CardItems == null) {
        break missingId;
      }

      id = R.id.CardSchedule;
      ListView CardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (CardSchedule == null) {
        break missingId;
      }

      id = R.id.CardType;
      RelativeLayout CardType = ViewBindings.findChildViewById(rootView, id);
      if (CardType == null) {
        break missingId;
      }

      id = R.id.CardTypeSpinner;
      Spinner CardTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (CardTypeSpinner == null) {
        break missingId;
      }

      id = R.id.DateStart;
      DatePicker DateStart = ViewBindings.findChildViewById(rootView, id);
      if (DateStart == null) {
        break missingId;
      }

      // Looks up the capitalised DeleteList id as a TextView; the lowercase deleteList CheckBox is
      // checked separately further down.
      id = R.id.DeleteList;
      TextView DeleteList = ViewBindings.findChildViewById(rootView, id);
      if (DeleteList == null) {
        break missingId;
      }

      id = R.id.ListName;
      RelativeLayout ListName = ViewBindings.findChildViewById(rootView, id);
      if (ListName == null) {
        break missingId;
      }

      id = R.id.ListNameSpinner;
      Spinner ListNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ListNameSpinner == null) {
        break missingId;
      }

      id = R.id.btnBeginQuiz;
      Button btnBeginQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnBeginQuiz == null) {
        break missingId;
      }

      id = R.id.btnReviewCards;
      Button btnReviewCards = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewCards == null) {
        break missingId;
      }

      id = R.id.cardboxhelp;
      TextView cardboxhelp = ViewBindings.findChildViewById(rootView, id);
      if (cardboxhelp == null) {
        break missingId;
      }

      id = R.id.cardboxlexicon;
      TextView cardboxlexicon = ViewBindings.findChildViewById(rootView, id);
      if (cardboxlexicon == null) {
        break missingId;
      }

      id = R.id.cardboxtitle;
      TextView cardboxtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardboxtitle == null) {
        break missingId;
      }

      id = R.id.chk0First;
      CheckBox chk0First = ViewBindings.findChildViewById(rootView, id);
      if (chk0First == null) {
        break missingId;
      }

      id = R.id.chkFilter;
      CheckBox chkFilter = ViewBindings.findChildViewById(rootView, id);
      if (chkFilter == null) {
        break missingId;
      }

      id = R.id.chkRandom;
      CheckBox chkRandom = ViewBindings.findChildViewById(rootView, id);
      if (chkRandom == null) {
        break missingId;
      }

      id = R.id.convertList;
      Button convertList = ViewBindings.findChildViewById(rootView, id);
      if (convertList == null) {
        break missingId;
      }

      id = R.id.ddarrow;
      ImageView ddarrow = ViewBindings.findChildViewById(rootView, id);
      if (ddarrow == null) {
        break missingId;
      }

      id = R.id.ddarrow2;
      ImageView ddarrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ddarrow2 == null) {
        break missingId;
      }

      id = R.id.deleteCardbox;
      TextView deleteCardbox = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardbox == null) {
        break missingId;
      }

      // The lowercase deleteList id, bound as a CheckBox; it is distinct from the DeleteList
      // TextView found earlier.
      id = R.id.deleteList;
      CheckBox deleteList = ViewBindings.findChildViewById(rootView, id);
      if (deleteList == null) {
        break missingId;
      }

      id = R.id.etEntry2;
      EditText etEntry2 = ViewBindings.findChildViewById(rootView, id);
      if (etEntry2 == null) {
        break missingId;
      }

      // KeyboardView comes from android.inputmethodservice; like every other view here, its
      // absence makes the whole bind fail.
      id = R.id.keyboardview;
      KeyboardView keyboardview = ViewBindings.findChildViewById(rootView, id);
      if (keyboardview == null) {
        break missingId;
      }

      id = R.id.lqtype;
      TextView lqtype = ViewBindings.findChildViewById(rootView, id);
      if (lqtype == null) {
        break missingId;
      }

      id = R.id.maxLength;
      Spinner maxLength = ViewBindings.findChildViewById(rootView, id);
      if (maxLength == null) {
        break missingId;
      }

      id = R.id.mergeIntoBox;
      Button mergeIntoBox = ViewBindings.findChildViewById(rootView, id);
      if (mergeIntoBox == null) {
        break missingId;
      }

      id = R.id.minLength;
      Spinner minLength = ViewBindings.findChildViewById(rootView, id);
      if (minLength == null) {
        break missingId;
      }

      id = R.id.positioner;
      Button positioner = ViewBindings.findChildViewById(rootView, id);
      if (positioner == null) {
        break missingId;
      }

      id = R.id.positioner2;
      Button positioner2 = ViewBindings.findChildViewById(rootView, id);
      if (positioner2 == null) {
        break missingId;
      }

      id = R.id.resetCardbox;
      TextView resetCardbox = ViewBindings.findChildViewById(rootView, id);
      if (resetCardbox == null) {
        break missingId;
      }

      id = R.id.resetList;
      TextView resetList = ViewBindings.findChildViewById(rootView, id);
      if (resetList == null) {
        break missingId;
      }

      id = R.id.searchType;
      Spinner searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      id = R.id.tvImportFile;
      TextView tvImportFile = ViewBindings.findChildViewById(rootView, id);
      if (tvImportFile == null) {
        break missingId;
      }

      id = R.id.wordCount;
      EditText wordCount = ViewBindings.findChildViewById(rootView, id);
      if (wordCount == null) {
        break missingId;
      }

      // Last of the 36 lookups; reaching the return below means every id resolved.
      id = R.id.wordCountText;
      TextView wordCountText = ViewBindings.findChildViewById(rootView, id);
      if (wordCountText == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Many of them share a type such as
      // TextView or Spinner, so a swap would still compile and silently bind the wrong widget to a
      // field.
      return new ActivityCardboxBinding((ConstraintLayout) rootView, CardBoxes, CardItems,
          CardSchedule, CardType, CardTypeSpinner, DateStart, DeleteList, ListName, ListNameSpinner,
          btnBeginQuiz, btnReviewCards, cardboxhelp, cardboxlexicon, cardboxtitle, chk0First,
          chkFilter, chkRandom, convertList, ddarrow, ddarrow2, deleteCardbox, deleteList, etEntry2,
          keyboardview, lqtype, maxLength, mergeIntoBox, minLength, positioner, positioner2,
          resetCardbox, resetList, searchType, tvImportFile, wordCount, wordCountText);
    }
    // Reached only after a break. getResourceName turns the failing id into its package:id/name
    // form, so a missing CardItems gives a name ending in id/CardItems; an id unknown to the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException, and only the message tells which one
    // it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
