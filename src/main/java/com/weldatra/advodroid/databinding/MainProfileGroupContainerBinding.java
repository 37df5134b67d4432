/*
 * Declares the base binding for a profile group row: six view references set once by the
 * constructor, the bound Group in mGroup, and inflate helpers that build the layout through the
 * data binding library. setGroup is left to the implementing class, and getGroup returns only what
 * that class stores in mGroup.
 */
package com.weldatra.advodroid.databinding;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.userprofile.data.Group;

public abstract class MainProfileGroupContainerBinding extends ViewDataBinding {
  public final AppCompatImageView groupImage;

  public final TextView nameText;

  public final AppCompatImageView privacyIcon;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView lockIcon;

  public final LinearLayout actionsContainer;

  public Group mGroup;

  public MainProfileGroupContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView groupImage, TextView nameText,
      AppCompatImageView privacyIcon, ConstraintLayout rootLayout, AppCompatImageView lockIcon,
      LinearLayout actionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupImage = groupImage;
    this.nameText = nameText;
    this.privacyIcon = privacyIcon;
    this.rootLayout = rootLayout;
    this.lockIcon = lockIcon;
    this.actionsContainer = actionsContainer;
  }

  public abstract void setGroup(Group group);

  /**
   * Returns null until a group has been stored in mGroup.
   */
  @Nullable
  public Group getGroup() {
      return mGroup;
  }

  /**
   * Uses the library's default binding component.
   */
  public static MainProfileGroupContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MainProfileGroupContainerBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent itself.
    return (MainProfileGroupContainerBinding) ViewDataBinding.inflateInternal(inflater,
        com.weldatra.advodroid.R.layout.main_profile_group_container, null, false, bindingComponent);
  }
}
