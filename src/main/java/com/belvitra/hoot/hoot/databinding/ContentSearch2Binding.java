/*
 * Finds every child view of the search screen's layout and keeps each one in a public final field,
 * so callers reach widgets through one object instead of looking up ids themselves. The two
 * inflate methods build the view tree from the layout resource and pass its root to bind. bind
 * runs a fixed series of id lookups. It builds the object only if every lookup succeeds; otherwise
 * it throws an exception that names the first id it could not find. The fields are set once in the
 * private constructor and never change, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.belvitra.hoot.hoot.databinding;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvitra.hoot.hoot.R;

/**
 * Each instance wraps one inflated tree. Build a new binding for each new tree, because the fields
 * cannot be pointed at other views.
 */
public final class ContentSearch2Binding implements ViewBinding {
  /**
   * Holds the same object as searchLayout: bind casts the one root view for both, so the two
   * fields always refer to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner BeginsWith;

  @NonNull
  public final Button ClearBegins;

  @NonNull
  public final Button ClearEnds;

  @NonNull
  public final Button ClearEntry;

  @NonNull
  public final Button EmptyRack;

  @NonNull
  public final Spinner EndsWith;

  @NonNull
  public final Spinner MaxLength;

  @NonNull
  public final Spinner MinLength;

  @NonNull
  public final EditText NumWords;

  @NonNull
  public final Button Search;

  @NonNull
  public final Spinner SearchType;

  @NonNull
  public final Spinner SortBy;

  @NonNull
  public final EditText StartingWith;

  @NonNull
  public final Spinner ThenBy;

  @NonNull
  public final Button altSearch;

  @NonNull
  public final Button blank;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnLexicon;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnQuiz;

  @NonNull
  public final Button btnQuizReview;

  @NonNull
  public final Button btnSlides;

  @NonNull
  public final Spinner categories;

  @NonNull
  public final ToggleButton collapse;

  /**
   * Declared only as a plain View because bind asks for no subclass here, so callers must cast it
   * themselves before using any subclass methods.
   */
  @NonNull
  public final View controlUnderlay;

  @NonNull
  public final EditText etEntry;

  @NonNull
  public final EditText etFilter;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final Guideline guideline9;

  /**
   * Holds a binding object for a nested part of the layout, not a View. Reach the header's widgets
   * through its fields, and reach its root view through its getRoot.
   */
  @NonNull
  public final McheaderBinding imcheader;

  @NonNull
  public final KeyboardView keyboardview;

  @NonNull
  public final TextView lblStatus;

  @NonNull
  public final TextView lblTerm;

  @NonNull
  public final ListView mcresults;

  @NonNull
  public final Button more;

  @NonNull
  public final Spinner predefined;

  /**
   * Like controlUnderlay, this is typed as a bare View, so only View methods can be used without a
   * cast.
   */
  @NonNull
  public final View scrollOverlay;

  /**
   * Not found by an id lookup: bind takes it straight from the root passed in.
   */
  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView searchhelp;

  @NonNull
  public final TextView specStatus;

  @NonNull
  public final Spinner stems;

  @NonNull
  public final TextView tvImportFile;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument has
   * already passed its null check.
   */
  private ContentSearch2Binding(@NonNull ConstraintLayout rootView, @NonNull Spinner BeginsWith,
      @NonNull Button ClearBegins, @NonNull Button ClearEnds, @NonNull Button ClearEntry,
      @NonNull Button EmptyRack, @NonNull Spinner EndsWith, @NonNull Spinner MaxLength,
      @NonNull Spinner MinLength, @NonNull EditText NumWords, @NonNull Button Search,
      @NonNull Spinner SearchType, @NonNull Spinner SortBy, @NonNull EditText StartingWith,
      @NonNull Spinner ThenBy, @NonNull Button altSearch, @NonNull Button blank,
      @NonNull Button btnClear, @NonNull Button btnLexicon, @NonNull Button btnNew,
      @NonNull Button btnQuiz, @NonNull Button btnQuizReview, @NonNull Button btnSlides,
      @NonNull Spinner categories, @NonNull ToggleButton collapse, @NonNull View controlUnderlay,
      @NonNull EditText etEntry, @NonNull EditText etFilter, @NonNull FloatingActionButton fab,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull Guideline guide3,
      @NonNull Guideline guideline9, @NonNull McheaderBinding imcheader,
      @NonNull KeyboardView keyboardview, @NonNull TextView lblStatus, @NonNull TextView lblTerm,
      @NonNull ListView mcresults, @NonNull Button more, @NonNull Spinner predefined,
      @NonNull View scrollOverlay, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView searchhelp, @NonNull TextView specStatus, @NonNull Spinner stems,
      @NonNull TextView tvImportFile) {
    this.rootView = rootView;
    this.BeginsWith = BeginsWith;
    this.ClearBegins = ClearBegins;
    this.ClearEnds = ClearEnds;
    this.ClearEntry = ClearEntry;
    this.EmptyRack = EmptyRack;
    this.EndsWith = EndsWith;
    this.MaxLength = MaxLength;
    this.MinLength = MinLength;
    this.NumWords = NumWords;
    this.Search = Search;
    this.SearchType = SearchType;
    this.SortBy = SortBy;
    this.StartingWith = StartingWith;
    this.ThenBy = ThenBy;
    this.altSearch = altSearch;
    this.blank = blank;
    this.btnClear = btnClear;
    this.btnLexicon = btnLexicon;
    this.btnNew = btnNew;
    this.btnQuiz = btnQuiz;
    this.btnQuizReview = btnQuizReview;
    this.btnSlides = btnSlides;
    this.categories = categories;
    this.collapse = collapse;
    this.controlUnderlay = controlUnderlay;
    this.etEntry = etEntry;
    this.etFilter = etFilter;
    this.fab = fab;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guideline9 = guideline9;
    this.imcheader = imcheader;
    this.keyboardview = keyboardview;
    this.lblStatus = lblStatus;
    this.lblTerm = lblTerm;
    this.mcresults = mcresults;
    this.more = more;
    this.predefined = predefined;
    this.scrollOverlay = scrollOverlay;
    this.searchLayout = searchLayout;
    this.searchhelp = searchhelp;
    this.specStatus = specStatus;
    this.stems = stems;
    this.tvImportFile = tvImportFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is the top of the inflated layout; callers attach or
    // show this view.
    return rootView;
  }

  @NonNull
  public static ContentSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout parameters for the root from. It
    // creates the tree detached and leaves attaching it to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater so the root gets layout parameters that suit that
    // parent. Attaching is always turned off here and done by hand in the next step instead. If
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.content_search2, parent, false);
    if (attachToParent) {
      // The view is added to the parent before bind runs. A missing id therefore throws only after
      // the tree is already in the parent.
      parent.addView(root);
    }
    // Binding works on the detached or attached tree the same way, because every lookup starts
    // from root.
    return bind(root);
  }

  @NonNull
  public static ContentSearch2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id here first. When a lookup fails, the code after the block can
    // still read which id it was.
    int id;
    // Every failed null check breaks out of this labeled block to the throw below it. Only a run
    // in which all lookups succeed reaches the return inside the block.
    missingId: {
      id = R.id.BeginsWith;
      // findChildViewById returns null when no view below rootView has the id. Each result is
      // checked right away, so later lookups never run once one has failed.
      Spinner BeginsWith = ViewBindings.findChildViewById(rootView, id);
      if (BeginsWith == null) {
        break missingId;
      }

      // The checks run in a fixed order, and the first miss ends the run. If both ClearEnds and
      // fab were missing, the error would name only ClearEnds.
      id = R.id.ClearBegins;
      Button ClearBegins = ViewBindings.findChildViewById(rootView, id);
      if (ClearBegins == null) {
        break missingId;
      }

      id = R.id.ClearEnds;
      Button ClearEnds = ViewBindings.findChildViewById(rootView, id);
      if (ClearEnds == null) {
        break missingId;
      }

      id = R.id.ClearEntry;
      Button ClearEntry = ViewBindings.findChildViewById(rootView, id);
      if (ClearEntry == null) {
        break missingId;
      }

      id = R.id.EmptyRack;
      Button EmptyRack = ViewBindings.findChildViewById(rootView, id);
      if (EmptyRack == null) {
        break missingId;
      }

      id = R.id.EndsWith;
      Spinner EndsWith = ViewBindings.findChildViewById(rootView, id);
      if (EndsWith == null) {
        break missingId;
      }

      id = R.id.MaxLength;
      Spinner MaxLength = ViewBindings.findChildViewById(rootView, id);
      if (MaxLength == null) {
        break missingId;
      }

      id = R.id.MinLength;
      Spinner MinLength = ViewBindings.findChildViewById(rootView, id);
      if (MinLength == null) {
        break missingId;
      }

      id = R.id.NumWords;
      EditText NumWords = ViewBindings.findChildViewById(rootView, id);
      if (NumWords == null) {
        break missingId;
      }

      id = R.id.Search;
      Button Search = ViewBindings.findChildViewById(rootView, id);
      if (Search == null) {
        break missingId;
      }

      id = R.id.SearchType;
      Spinner SearchType = ViewBindings.findChildViewById(rootView, id);
      if (SearchType == null) {
        break missingId;
      }

      id = R.id.SortBy;
      Spinner SortBy = ViewBindings.findChildViewById(rootView, id);
      if (SortBy == null) {
        break missingId;
      }

      id = R.id.StartingWith;
      EditText StartingWith = ViewBindings.findChildViewById(rootView, id);
      if (StartingWith == null) {
        break missingId;
      }

      id = R.id.ThenBy;
      Spinner ThenBy = ViewBindings.findChildViewById(rootView, id);
      if (ThenBy == null) {
        break missingId;
      }

      id = R.id.altSearch;
      Button altSearch = ViewBindings.findChildViewById(rootView, id);
      if (altSearch == null) {
        break missingId;
      }

      id = R.id.blank;
      Button blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnLexicon;
      Button btnLexicon = ViewBindings.findChildViewById(rootView, id);
      if (btnLexicon == null) {
        break missingId;
      }

      id = R.id.btnNew;
      Button btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btnQuiz;
      Button btnQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnQuiz == null) {
        break missingId;
      }

      id = R.id.btnQuizReview;
      Button btnQuizReview = ViewBindings.findChildViewById(rootView, id);
      if (btnQuizReview == null) {
        break missingId;
      }

      id = R.id.btnSlides;
      Button btnSlides = ViewBindings.findChildViewById(rootView, id);
      if (btnSlides == null) {
        break missingId;
      }

      id = R.id.categories;
      Spinner categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.collapse;
      ToggleButton collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field uses camel case. When searching the
      // layout for this view, use the name control_underlay.
      id = R.id.control_underlay;
      View controlUnderlay = ViewBindings.findChildViewById(rootView, id);
      if (controlUnderlay == null) {
        break missingId;
      }

      id = R.id.etEntry;
      EditText etEntry = ViewBindings.findChildViewById(rootView, id);
      if (etEntry == null) {
        break missingId;
      }

      id = R.id.etFilter;
      EditText etFilter = ViewBindings.findChildViewById(rootView, id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide3;
      Guideline guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imcheader;
      // Found as a plain View because only its root is needed here. The next line turns it into a
      // typed header binding.
      View imcheader = ViewBindings.findChildViewById(rootView, id);
      if (imcheader == null) {
        break missingId;
      }
      // The header binding is built from the view that was just found and stored in place of that
      // view, which is why the constructor takes a McheaderBinding for this slot.
      McheaderBinding binding_imcheader = McheaderBinding.bind(imcheader);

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

      id = R.id.lblTerm;
      TextView lblTerm = ViewBindings.findChildViewById(rootView, id);
      if (lblTerm == null) {
        break missingId;
      }

      id = R.id.mcresults;
      ListView mcresults = ViewBindings.findChildViewById(rootView, id);
      if (mcresults == null) {
        break missingId;
      }

      id = R.id.more;
      Button more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.predefined;
      Spinner predefined = ViewBindings.findChildViewById(rootView, id);
      if (predefined == null) {
        break missingId;
      }

      // Like control_underlay, this id is spelled with an underscore while its field is
      // scrollOverlay.
      id = R.id.scroll_overlay;
      View scrollOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scrollOverlay == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast directly, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException. The variable id keeps the last
      // looked-up value.
      ConstraintLayout searchLayout = (ConstraintLayout) rootView;

      id = R.id.searchhelp;
      TextView searchhelp = ViewBindings.findChildViewById(rootView, id);
      if (searchhelp == null) {
        break missingId;
      }

      id = R.id.specStatus;
      TextView specStatus = ViewBindings.findChildViewById(rootView, id);
      if (specStatus == null) {
        break missingId;
      }

      id = R.id.stems;
      Spinner stems = ViewBindings.findChildViewById(rootView, id);
      if (stems == null) {
        break missingId;
      }

      id = R.id.tvImportFile;
      TextView tvImportFile = ViewBindings.findChildViewById(rootView, id);
      if (tvImportFile == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again here for
      // rootView, giving the same object as searchLayout.
      return new ContentSearch2Binding((ConstraintLayout) rootView, BeginsWith, ClearBegins,
          ClearEnds, ClearEntry, EmptyRack, EndsWith, MaxLength, MinLength, NumWords, Search,
          SearchType, SortBy, StartingWith, ThenBy, altSearch, blank, btnClear, btnLexicon, btnNew,
          btnQuiz, btnQuizReview, btnSlides, categories, collapse, controlUnderlay, etEntry,
          etFilter, fab, guide1, guide2, guide3, guideline9, binding_imcheader, keyboardview,
          lblStatus, lblTerm, mcresults, more, predefined, scrollOverlay, searchLayout, searchhelp,
          specStatus, stems, tvImportFile);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.belvitra.hoot.hoot:id/BeginsWith". This makes the message point to the exact view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break from the block. The message names the one id stored last, which is
    // the first one that was missing in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
