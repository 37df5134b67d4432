/*
 * Observable holder for the permission dialog's title, description and icon. Each setter stores
 * its value and calls notifyPropertyChanged with a fixed property id, so bound views re-read that
 * property.
 */
package com.weldatra.advodroid.ui.common.permission.datamodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class PermissionDialogDataModel extends BaseObservable {

    public String title;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon){
        this.icon = icon;
        notifyPropertyChanged(126);
    }
    public int icon;
    public String description;


    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(42);
    }


    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(149);
    }

    @Bindable
    public String getDescription() {
        return this.description;
    }

    @Bindable
    public String getTitle() {
        return  this.title;
    }

}
