/*
 * Declares a DAO for AssistantBootstrapEntity that adds nothing beyond what BaseDao declares.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.Dao;

import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

@Dao
public abstract class AssistantBootstrapDao implements BaseDao<AssistantBootstrapEntity> {


}
