/*
 * Abstract holder for a resource list item's three views plus its handler and
 * ResourcesCardItemModel; the subclass fills mHandler and mModel through its setters and reads
 * them when binding and on click.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;

public abstract class AssistantResourceItemViewBinding extends ViewDataBinding {
  public AssistantUserActionsHandler mHandler;

  public ResourcesCardItemModel mModel;

  public final TextView description;

  public final ImageView thumbnail;

  public final TextView title;

  public AssistantResourceItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView thumbnail,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.thumbnail = thumbnail;
    this.title = title;
  }
}
