/*
 * Observable state for a profile card: selection, expansion and enabled flags, plus a profile id
 * and shortlist type. Three setters push a data-binding change notification so that bound views
 * refresh.
 */
package com.weldatra.advodroid.userprofile.cards.datamodels.base;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding;

public abstract class BaseUserProfileCardModel extends BaseObservable {
    public boolean selected;
    public boolean expanded;
    public boolean enabled;
    public String profileId;
    public ApplicationConstants.ShortListType shortListType;
    public CommonEmptyViewBinding emptyViewBinding;

    public BaseUserProfileCardModel(){

    }

    public boolean isSelected() {
        return selected;
    }

    public String getProfileId() {
        return profileId;
    }

    public ApplicationConstants.ShortListType getShortListType() {
        return shortListType;
    }

    public boolean isExpanded(){
        return expanded;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Selecting copies the current profile id from StateManager. Deselecting keeps the last id
        // instead of clearing it.
        if(selected) profileId = StateManager.getProfileId();
        this.notifyPropertyChanged(81);
    }

    public void setProfileId(String profileId) {
        // Unlike the flag setters, this sends no change notification, so bound views are not
        // refreshed by it alone.
        this.profileId = profileId;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        this.notifyPropertyChanged(134);
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
        this.notifyPropertyChanged(138);
    }
}
