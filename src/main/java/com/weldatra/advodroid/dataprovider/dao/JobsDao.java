/*
 * Room DAO for UploadContentJobModel. It adds lookup and deletion by id, full deletion and a Flow
 * observing all jobs to what BaseDao declares.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.Dao;

import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public abstract class JobsDao implements BaseDao<UploadContentJobModel> {
    public abstract UploadContentJobModel getById(String id);

    public abstract Flow<List<UploadContentJobModel>> observeAll();

    public abstract void deleteById(String id);

    public abstract void deleteAll();
}
