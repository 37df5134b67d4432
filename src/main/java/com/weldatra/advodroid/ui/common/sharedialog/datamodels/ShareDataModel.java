/*
 * Wraps one share target for the share sheet, holding either the PackageInfo of an installed app
 * or the ResolveInfo of an activity that can take a share. The static bind method puts that
 * target's label and icon into a TextView and an ImageView.
 */
package com.weldatra.advodroid.ui.common.sharedialog.datamodels;

import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.WeldaTraApplication;

/**
 * Each constructor fills only one of the two fields, so a model has either packageInfo or
 * resolveInfo set, not both.
 */
public class ShareDataModel extends BaseObservable {
    public PackageInfo packageInfo;
    public ResolveInfo resolveInfo;

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    public ShareDataModel(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public ShareDataModel(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    /**
     * packageInfo wins when it is set, and the label and icon then come from its applicationInfo.
     * Otherwise resolveInfo is read directly, so a model with neither field set fails with a
     * NullPointerException here. Both branches use the application-wide PackageManager rather than
     * the views' context.
     */
    public static void bindLabelAndIcon(TextView text, ImageView imageView, ShareDataModel model) {
        if (model.packageInfo != null) {
            text.setText(model.packageInfo.applicationInfo.
                    loadLabel(WeldaTraApplication.getInstance().getPackageManager()).toString());
            imageView.setImageDrawable(model.packageInfo.applicationInfo.
                    loadIcon(WeldaTraApplication.getInstance().getPackageManager()));
        } else {
            text.setText(model.resolveInfo.loadLabel(WeldaTraApplication.getInstance().getPackageManager()).toString());
            imageView.setImageDrawable(model.resolveInfo.loadIcon(WeldaTraApplication.getInstance().getPackageManager()));
        }
    }
}
