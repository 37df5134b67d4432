/*
 * Base binding for one org-chart profile row. It holds the six row views and the model and
 * listener variables that the generated implementation fills in and binds.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.userprofile.orgChart.OrgChartPagedListAdapter;
import com.weldatra.advodroid.userprofile.orgChart.models.OrgChartDataModel;

public abstract class OrgChartProfileItemBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final TextView subtitle;

  public final TextView name;

  public final View topDivider;

  public final View bottomDivider;

  public final TextView clickTarget;

  /**
   * Written by the setters in the implementation and read when bindings execute or a click
   * happens.
   */
  public OrgChartDataModel mModel;

  public OrgChartPagedListAdapter.OnProfileClickListener mListener;

  public OrgChartProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView subtitle, TextView name, View topDivider, View bottomDivider,
      TextView clickTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.subtitle = subtitle;
    this.name = name;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.clickTarget = clickTarget;
  }
}
