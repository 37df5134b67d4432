/*
 * Declares one row of the program list: a single title TextView plus slots for the row's
 * ProgramDataModel and the ActionCallback to notify. Both slots are filled through abstract
 * setters that the subclass implements.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;

public abstract class ProgramListRowBinding extends ViewDataBinding {
  public final TextView titleText;

  public ActionCallback mActionCallback;

  public ProgramDataModel mDataModel;

  public ProgramListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setActionCallback(ActionCallback actionCallback);

  public abstract void setDataModel(ProgramDataModel dataModel);
}
