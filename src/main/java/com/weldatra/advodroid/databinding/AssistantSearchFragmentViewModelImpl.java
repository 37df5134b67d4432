/*
 * Binds the search screen's layout: a results list and a search delegate drive the chip group and
 * the visibility of its horizontal scroller. Setters and list-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits and
 * pushes values to the views. Any change, including the invalidate-all bit set by the constructor,
 * re-runs bindChips. Only a results change or invalidate-all recomputes the scroller's visibility.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AssistantSearchFragmentViewModelImpl extends AssistantSearchFragmentViewModel {
  /**
   * Null because the layout has no included layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views located only by id go into binding slots 3–11; slots 0–2 are filled from tagged views,
    // whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.weldatra.advodroid.R.id.appbar_title, 3);
    sViewsWithIds.put(com.weldatra.advodroid.R.id.toolbar_search, 4);
    sViewsWithIds.put(com.weldatra.advodroid.R.id.toolbar_title, 5);
    sViewsWithIds.put(com.weldatra.advodroid.R.id.toolbar_line, 6);
    sViewsWithIds.put(com.weldatra.advodroid.R.id.multi_state, 7);
    sViewsWithIds.put(com.weldatra.advodroid.R.id.widgets_container, 8);
    sViewsWithIds.put(com.weldatra.advodroid.R.id.assistant_list, 9);
    sViewsWithIds.put(com.weldatra.advodroid.R.id.divider, 10);
    sViewsWithIds.put(com.weldatra.advodroid.R.id.assistant_search, 11);
  }

  public AssistantSearchFragmentViewModelImpl(DataBindingComponent bindingComponent,
      View root) {
    // 12 is the size of the bindings array, matching slots 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public AssistantSearchFragmentViewModelImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 covers the single observed field, searchResults in slot 0; the casts
    // assume the slot layout of sViewsWithIds.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.weldatra.advodroid.assistant.AssistantSearchView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.chip.ChipGroup) bindings[2]
        , (android.view.View) bindings[10]
        , (android.widget.HorizontalScrollView) bindings[1]
        , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[7]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        );
    this.rootLayout.setTag(null);
    this.chipGroup.setTag(null);
    this.chipScroll.setTag(null);
    setRootTag(root);
    // Forces a first binding pass with every view populated.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: it replaces any earlier bits with the invalidate-all bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the results list, is observed; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onSearchResultsChanged((androidx.databinding.ObservableArrayList) object, fieldId);
    }
    return false;
  }
  public final boolean onSearchResultsChanged(androidx.databinding.ObservableArrayList SearchResults, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the results dirty and returns true so the framework schedules a
      // rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Returns false for any other id so callers know the variable does not belong to this
      // layout.
      if (26 == variableId) {
        setSearchResults((androidx.databinding.ObservableArrayList) variable);
      }
      else if (128 == variableId) {
        setSearchDelegate((com.weldatra.advodroid.assistantredux.search.SearchDelegate) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSearchResults(androidx.databinding.ObservableArrayList SearchResults) {
    // Registers the new list in slot 0 before storing it, so later mutations reach onFieldChange;
    // a null list just leaves the slot unobserved.
    updateRegistration(0, SearchResults);
    this.searchResults = SearchResults;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setSearchDelegate(com.weldatra.advodroid.assistantredux.search.SearchDelegate SearchDelegate) {
    // The delegate is not registered for changes; only calling this setter marks flag 0x2.
    this.searchDelegate = SearchDelegate;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(128);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means changes that arrive during binding set fresh bits
    // and cause another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList searchResults = this.searchResults;
    boolean searchResultsIsEmptyViewVisibleBoolean = false;
    com.weldatra.advodroid.assistantredux.search.SearchDelegate searchDelegate = this.searchDelegate;

    // 0x7 covers results, delegate and invalidate-all.
    if ((dirtyFlags & 0x7L) != 0) {
      // 0x5 limits the emptiness check to a results change or invalidate-all.
      if ((dirtyFlags & 0x5L) != 0) {
        if (searchResults != null) {
          // A null list keeps the default false, which the negation turns into hidden. For
          // example, a two-item list gives isEmpty false, so the scroller is visible.
          searchResultsIsEmptyViewVisibleBoolean = searchResults.isEmpty();
        }
        // true when the results list has items
        searchResultsIsEmptyViewVisibleBoolean = !searchResultsIsEmptyViewVisibleBoolean;
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Runs on any dirty bit, so a delegate-only change also rebuilds the chips with the
        // current list.
        com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindChips(this.chipGroup, searchResults, searchDelegate);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Runs only for 0x5; a delegate-only change leaves the visibility as it was.
        com.weldatra.advodroid.util.BindingAdapters.setVisible(this.chipScroll, searchResultsIsEmptyViewVisibleBoolean);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchResults
      flag 1 (0x2L): searchDelegate
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
