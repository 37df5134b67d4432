/*
 * View binding whose root is an ImagePickerSheetImageView held in a mutable field; getRoot returns
 * null until that field is assigned.
 */
package com.weldatra.advodroid.databinding;

import androidx.viewbinding.ViewBinding;

import com.weldatra.advodroid.submitcontent.bottomsheet.ImagePickerSheetImageView;

public final class SheetImageGridItemBinding implements ViewBinding {

    public ImagePickerSheetImageView root;

    @Override
    public ImagePickerSheetImageView getRoot() {
        return root;
    }
}
