/*
 * Defines the abstract binding for the assistant search screen: final references to the screen's
 * views plus two bindable variables, a results list and a search delegate. The constructor only
 * hands the binding component, root and observable-field count to ViewDataBinding and stores the
 * views. A concrete subclass fills both setters and turns variable changes into view updates.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantSearchFragmentViewModel extends ViewDataBinding {
  public final AppCompatTextView appbarTitle;

  public final RecyclerView assistantList;

  public final AssistantSearchView assistantSearch;

  public final ConstraintLayout rootLayout;

  public final ChipGroup chipGroup;

  public final View divider;

  public final HorizontalScrollView chipScroll;

  public final SCMultiStateView multiState;

  public final View toolbarLine;

  public final Toolbar toolbarSearch;

  public final TextView toolbarTitle;

  public final LinearLayout widgetsContainer;

  /**
   * Raw observable list; a subclass setter can register it so that list mutations, and not only
   * reassignment, trigger a rebind.
   */
  public ObservableArrayList searchResults;

  public SearchDelegate searchDelegate;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the Impl passes 1,
   * for the results list in slot 0.
   */
  public AssistantSearchFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appbarTitle, RecyclerView assistantList, AssistantSearchView assistantSearch,
      ConstraintLayout rootLayout, ChipGroup chipGroup, View divider,
      HorizontalScrollView chipScroll, SCMultiStateView multiState, View toolbarLine, Toolbar toolbarSearch,
      TextView toolbarTitle, LinearLayout widgetsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarTitle = appbarTitle;
    this.assistantList = assistantList;
    this.assistantSearch = assistantSearch;
    this.rootLayout = rootLayout;
    this.chipGroup = chipGroup;
    this.divider = divider;
    this.chipScroll = chipScroll;
    this.multiState = multiState;
    this.toolbarLine = toolbarLine;
    this.toolbarSearch = toolbarSearch;
    this.toolbarTitle = toolbarTitle;
    this.widgetsContainer = widgetsContainer;
  }

  /**
   * Implementations store the list, mark it dirty and request a rebind.
   */
  public abstract void setSearchResults(ObservableArrayList searchResults);

  /**
   * Implementations store the delegate without observing it, so only reassignment causes a rebind.
   */
  public abstract void setSearchDelegate(SearchDelegate searchDelegate);
}
