/*
 * Declares the views of the program list screen and a slot for the data model that a concrete
 * subclass binds. The views are the header and title texts, the loading bar, the recycler list,
 * the coordinator container and the scroll view. They are fixed at construction. The model arrives
 * through the abstract setDataModel, whose implementation decides which views react to it.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;

public abstract class ProgramListBinding extends ViewDataBinding {
  public final TextView headerText;

  public final ProgressBar loading;

  public final RecyclerView programList;

  public final CoordinatorLayout programListContainer;

  public final NestedScrollView scrollview;

  public final TextView titleText;

  /**
   * Holds the current model; the subclass setter writes it and the subclass's binding pass reads
   * it.
   */
  public ProgramListDataModel mDataModel;

  public ProgramListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ProgressBar loading, RecyclerView programList,
      CoordinatorLayout programListContainer, NestedScrollView scrollview, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.loading = loading;
    this.programList = programList;
    this.programListContainer = programListContainer;
    this.scrollview = scrollview;
    this.titleText = titleText;
  }

  public abstract void setDataModel(ProgramListDataModel dataModel);
}
