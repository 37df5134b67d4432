/*
 * Holds one assistant action, read from JSON through Gson and also stored as a row in a Room
 * table. The action, endpoint and method values map to payload keys, while programId and the
 * primary key have no serialization annotation and are set in code. The primary key must be set
 * through its setter before the row is inserted, because Room rejects a null key.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class AssistantActions extends BaseObservable {
    @Expose
    @SerializedName("action")
    @ColumnInfo
    @NonNull
    public String action;

    @Expose
    @SerializedName("endpoint")
    @ColumnInfo
    public String endpoint;

    @Expose
    @SerializedName("method")
    @ColumnInfo
    public String method;

    @ColumnInfo
    public String programId;

    @PrimaryKey
    @ColumnInfo
    @NonNull
    private String primaryKey;

    @NonNull
    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(@NonNull String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
