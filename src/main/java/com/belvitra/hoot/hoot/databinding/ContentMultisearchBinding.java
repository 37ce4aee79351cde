/*
 * Wraps the views of the content_multisearch layout in typed final fields so callers reach each
 * control without doing their own id lookups. The inflate overloads build the view tree and hand
 * its root to bind. bind fetches every required child by id in a fixed order and calls the private
 * constructor only once all of them were found. The nested header include is wrapped in its own
 * McheaderBinding, and the root must itself be a ConstraintLayout, which is also exposed as
 * multisearchLayout. The first id that cannot be found ends binding with a NullPointerException
 * naming that id's resource.
 */
package com.belvitra.hoot.hoot.databinding;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvitra.hoot.hoot.R;

public final class ContentMultisearchBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; the same object is also published through the
   * multisearchLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ClearEntry;

  @NonNull
  public final Button EmptyRack;

  @NonNull
  public final Button HelpGuide;

  @NonNull
  public final Spinner MaxLength;

  @NonNull
  public final Spinner MinLength;

  @NonNull
  public final EditText NumWords;

  @NonNull
  public final Button Search;

  @NonNull
  public final ImageButton SearchIcon;

  @NonNull
  public final Spinner SearchType;

  @NonNull
  public final Spinner SortBy;

  @NonNull
  public final EditText StartingWith;

  @NonNull
  public final Spinner ThenBy;

  @NonNull
  public final Button blank;

  @NonNull
  public final Button btnAddCriteria;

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
  public final ToggleButton collapse;

  /**
   * Typed only as View, so code that needs a subclass of it has to cast on its own.
   */
  @NonNull
  public final View controlUnderlay;

  @NonNull
  public final LinearLayout criteria;

  @NonNull
  public final EditText etEntry;

  @NonNull
  public final EditText etFilter;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Not a raw View: the included header has already been wrapped, so its contents are reached
   * through this nested binding.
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
  public final EditText multStarting;

  @NonNull
  public final EditText multiLimit;

  /**
   * Filled from the root by a cast rather than by an id lookup, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout multisearchLayout;

  @NonNull
  public final Spinner predefined;

  @NonNull
  public final View scrollOverlay;

  @NonNull
  public final TextView specStatus;

  @NonNull
  public final Spinner subjects;

  @NonNull
  public final TextView tvImportFile;

  private ContentMultisearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ClearEntry, @NonNull Button EmptyRack, @NonNull Button HelpGuide,
      @NonNull Spinner MaxLength, @NonNull Spinner MinLength, @NonNull EditText NumWords,
      @NonNull Button Search, @NonNull ImageButton SearchIcon, @NonNull Spinner SearchType,
      @NonNull Spinner SortBy, @NonNull EditText StartingWith, @NonNull Spinner ThenBy,
      @NonNull Button blank, @NonNull Button btnAddCriteria, @NonNull Button btnClear,
      @NonNull Button btnLexicon, @NonNull Button btnNew, @NonNull Button btnQuiz,
      @NonNull Button btnQuizReview, @NonNull Button btnSlides, @NonNull ToggleButton collapse,
      @NonNull View controlUnderlay, @NonNull LinearLayout criteria, @NonNull EditText etEntry,
      @NonNull EditText etFilter, @NonNull FloatingActionButton fab,
      @NonNull McheaderBinding imcheader, @NonNull KeyboardView keyboardview,
      @NonNull TextView lblStatus, @NonNull TextView lblTerm, @NonNull ListView mcresults,
      @NonNull Button more, @NonNull EditText multStarting, @NonNull EditText multiLimit,
      @NonNull ConstraintLayout multisearchLayout, @NonNull Spinner predefined,
      @NonNull View scrollOverlay, @NonNull TextView specStatus, @NonNull Spinner subjects,
      @NonNull TextView tvImportFile) {
    this.rootView = rootView;
    this.ClearEntry = ClearEntry;
    this.EmptyRack = EmptyRack;
    this.HelpGuide = HelpGuide;
    this.MaxLength = MaxLength;
    this.MinLength = MinLength;
    this.NumWords = NumWords;
    this.Search = Search;
    this.SearchIcon = SearchIcon;
    this.SearchType = SearchType;
    this.SortBy = SortBy;
    this.StartingWith = StartingWith;
    this.ThenBy = ThenBy;
    this.blank = blank;
    this.btnAddCriteria = btnAddCriteria;
    this.btnClear = btnClear;
    this.btnLexicon = btnLexicon;
    this.btnNew = btnNew;
    this.btnQuiz = btnQuiz;
    this.btnQuizReview = btnQuizReview;
    this.btnSlides = btnSlides;
    this.collapse = collapse;
    this.controlUnderlay = controlUnderlay;
    this.criteria = criteria;
    this.etEntry = etEntry;
    this.etFilter = etFilter;
    this.fab = fab;
    this.imcheader = imcheader;
    this.keyboardview = keyboardview;
    this.lblStatus = lblStatus;
    this.lblTerm = lblTerm;
    this.mcresults = mcresults;
    this.more = more;
    this.multStarting = multStarting;
    this.multiLimit = multiLimit;
    this.multisearchLayout = multisearchLayout;
    this.predefined = predefined;
    this.scrollOverlay = scrollOverlay;
    this.specStatus = specStatus;
    this.subjects = subjects;
    this.tvImportFile = tvImportFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When inflate ran without attaching, this is the view the caller still has to add to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ContentMultisearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root stays detached and gets no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMultisearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching here would make LayoutInflater
    // return the parent instead of the layout's own root, and bind needs the latter. The parent is
    // still passed so that the root's layout parameters can be built from it.
    View root = inflater.inflate(R.layout.content_multisearch, parent, false);
    // Attaching is done by hand after inflation; asking for it with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same subtree either way.
    return bind(root);
  }

  @NonNull
  public static ContentMultisearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A labeled block replaces a separate throw per view: each failed lookup breaks to the code
    // after the block, where id still holds the id that failed. Lookups run in the listed order
    // and stop at the first null, so if both ClearEntry and EmptyRack are absent the error names
    // ClearEntry.
    missingId: {
      id = R.id.ClearEntry;
      // findChildViewById searches only below rootView, never rootView itself, and returns null
      // when no descendant has the id. The result is assigned to the declared type, so a view of
      // another class carrying this id fails with a ClassCastException rather than the
      // missing-view error.
      Button ClearEntry = ViewBindings.findChildViewById(rootView, id);
      if (ClearEntry == null) {
        break missingId;
      }

      id = R.id.EmptyRack;
      Button EmptyRack = ViewBindings.findChildViewById(rootView, id);
      if (EmptyRack == null) {
        break missingId;
      }

      id = R.id.HelpGuide;
      Button HelpGuide = ViewBindings.findChildViewById(rootView, id);
      if (HelpGuide == null) {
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

      id = R.id.SearchIcon;
      ImageButton SearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (SearchIcon == null) {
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

      id = R.id.blank;
      Button blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btnAddCriteria;
      Button btnAddCriteria = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCriteria == null) {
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

      id = R.id.collapse;
      ToggleButton collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      // The resource id is spelled control_underlay while the field is controlUnderlay; an error
      // message for it shows the resource spelling.
      id = R.id.control_underlay;
      View controlUnderlay = ViewBindings.findChildViewById(rootView, id);
      if (controlUnderlay == null) {
        break missingId;
      }

      id = R.id.criteria;
      LinearLayout criteria = ViewBindings.findChildViewById(rootView, id);
      if (criteria == null) {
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

      id = R.id.imcheader;
      // The include is looked up as a plain View so its root can be passed whole to
      // McheaderBinding.bind, which binds the header's own children.
      View imcheader = ViewBindings.findChildViewById(rootView, id);
      if (imcheader == null) {
        break missingId;
      }
      // Runs in sequence with the lookups here, so any exception it raises comes before the later
      // ids are checked.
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

      id = R.id.multStarting;
      EditText multStarting = ViewBindings.findChildViewById(rootView, id);
      if (multStarting == null) {
        break missingId;
      }

      id = R.id.multiLimit;
      EditText multiLimit = ViewBindings.findChildViewById(rootView, id);
      if (multiLimit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the earlier
      // lookups succeeded. No resource name is reported in that case, because id is not updated
      // for this step.
      ConstraintLayout multisearchLayout = (ConstraintLayout) rootView;

      id = R.id.predefined;
      Spinner predefined = ViewBindings.findChildViewById(rootView, id);
      if (predefined == null) {
        break missingId;
      }

      // As with control_underlay, the resource spelling scroll_overlay is what an error message
      // would show.
      id = R.id.scroll_overlay;
      View scrollOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scrollOverlay == null) {
        break missingId;
      }

      id = R.id.specStatus;
      TextView specStatus = ViewBindings.findChildViewById(rootView, id);
      if (specStatus == null) {
        break missingId;
      }

      id = R.id.subjects;
      Spinner subjects = ViewBindings.findChildViewById(rootView, id);
      if (subjects == null) {
        break missingId;
      }

      id = R.id.tvImportFile;
      TextView tvImportFile = ViewBindings.findChildViewById(rootView, id);
      if (tvImportFile == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, the same object as multisearchLayout.
      return new ContentMultisearchBinding((ConstraintLayout) rootView, ClearEntry, EmptyRack,
          HelpGuide, MaxLength, MinLength, NumWords, Search, SearchIcon, SearchType, SortBy,
          StartingWith, ThenBy, blank, btnAddCriteria, btnClear, btnLexicon, btnNew, btnQuiz,
          btnQuizReview, btnSlides, collapse, controlUnderlay, criteria, etEntry, etFilter, fab,
          binding_imcheader, keyboardview, lblStatus, lblTerm, mcresults, more, multStarting,
          multiLimit, multisearchLayout, predefined, scrollOverlay, specStatus, subjects,
          tvImportFile);
    }
    // getResourceName turns the stored int id into its full name of the form package:id/entry, so
    // a missing more button yields a message ending in id/more.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind callers are not forced to declare or
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
