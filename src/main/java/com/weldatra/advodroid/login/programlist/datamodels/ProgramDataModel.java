package com.weldatra.advodroid.login.programlist.datamodels;

import androidx.databinding.BaseObservable;

/**
 * One row of the program list: the program's name and its index in the list the server returned.
 */
public class ProgramDataModel extends BaseObservable {

    public String title;
    public int position;

    public ProgramDataModel(String title, int position) {
        this.title = title;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }
}
