/*
 * Declares the edit user profile binding: the avatar, the add-photo image, the group info
 * container, the multi-state view and the coordinator root, plus the listener and data model
 * variables. The static inflate methods build the concrete binding from the
 * fragmen_user_profile_edit layout, using the default component when none is given. The subclass
 * implements the abstract setters and turns them into dirty bits and view updates.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener;

public abstract class FragmentEditUserProfileBinding extends ViewDataBinding {
  public final ImageView addPhoto;

  public final ImageView avatar;

  public final LinearLayout infoLayout;

  public final SCMultiStateView multistateUserInfo;

  public final CoordinatorLayout root;

  public EditProfileActionListener mListener;

  public UserEditProfileDataModel mDataModel;

  /**
   * Views arrive in the order addPhoto, root, multistateUserInfo, infoLayout, avatar, which
   * differs from the field order.
   */
  public FragmentEditUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addPhoto, CoordinatorLayout root, SCMultiStateView multistateUserInfo,
      LinearLayout infoLayout, ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoto = addPhoto;
    this.root = root;
    this.multistateUserInfo = multistateUserInfo;
    this.infoLayout = infoLayout;
    this.avatar = avatar;
  }

  public abstract void setListener(EditProfileActionListener Listener);

  public abstract void setDataModel(UserEditProfileDataModel DataModel);

  public static FragmentEditUserProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEditUserProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only when inflateInternal returns a binding of this type for the layout.
    return (FragmentEditUserProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragmen_user_profile_edit, root, attachToRoot, component);
  }
}
