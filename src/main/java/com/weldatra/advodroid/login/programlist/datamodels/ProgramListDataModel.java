package com.weldatra.advodroid.login.programlist.datamodels;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AssetManager;

import org.apache.commons.lang3.StringUtils;

/**
 * Header of the program list screen.
 */
public class ProgramListDataModel extends BaseObservable {

    public String title;

    public ProgramListDataModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The header shows only above a titled list, in the program's text color.
     */
    public static void bindHeader(TextView headerText, ProgramListDataModel dataModel) {
        boolean hasTitle = dataModel != null && StringUtils.isNotBlank(dataModel.getTitle());
        headerText.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        headerText.setTextColor(AssetManager.getTextColor(headerText.getContext()));
    }
}
