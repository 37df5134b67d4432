/*
 * Base binding for the last-searches layout. It keeps the LinearLayout container as a final field,
 * and holds the SearchDelegate and AssistantMessageModel that the subclass's setters fill and its
 * bind pass reads.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;

public abstract class AssistantLastSearchesViewModel extends ViewDataBinding {
  public final LinearLayout container;

  public SearchDelegate mDelegate;

  public AssistantMessageModel mModel;

  public AssistantLastSearchesViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
