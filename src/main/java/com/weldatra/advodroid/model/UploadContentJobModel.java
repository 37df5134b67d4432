/*
 * A Room entity describing one upload job: the content model to submit, its content and link URIs,
 * a job type and a tag.
 */
package com.weldatra.advodroid.model;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

import org.jetbrains.annotations.NotNull;

@Entity
public class UploadContentJobModel {
    @NotNull
    public final String tag;

    @TypeConverters({})
    public final SubmitContentModel submitContentModel;
    public final String jobType;
    public final String contentUri;
    /**
     * Unlike the other fields, linkUri is not final and can be reassigned after construction.
     */
    public String linkUri;

    public UploadContentJobModel(SubmitContentModel submitContentModel,
                                 String linkUri, String contentUri, @NotNull String tag, String jobType) {
        this.submitContentModel = submitContentModel;
        this.linkUri = linkUri;
        this.contentUri = contentUri;
        this.tag = tag;
        this.jobType = jobType;
    }


}
