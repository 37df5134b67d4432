/*
 * Maps one assistant deep-link route to the endpoint that serves its data, and stores it as a Room
 * row. The route, data endpoint and type come from JSON. programId and the primary key are
 * assigned in code, and the key must be non-null before insertion.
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
public class AssistantDeeplinkRoute extends BaseObservable {
    @Expose
    @SerializedName("route")
    @ColumnInfo
    @NonNull
    public String route;

    @Expose
    @SerializedName("data_endpoint")
    @ColumnInfo
    public String dataEndpoint;

    @Expose
    @SerializedName("type")
    @ColumnInfo
    public String type;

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
