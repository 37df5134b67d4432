/*
 * Reads one profile row by id, either as LiveData that re-emits when the table changes or as a
 * Maybe that completes empty when no row matches.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.weldatra.advodroid.userprofile.data.ProfileData
import io.reactivex.Maybe

@Dao
interface ProfileDao : BaseDao<ProfileData> {

    @Query("SELECT * FROM profiles WHERE id = :profileId")
    fun getProfileLiveData(profileId: String?): LiveData<ProfileData?>?

    @Query("SELECT * FROM profiles where id = :profileId")
    fun getProfileMaybe(profileId: String?) : Maybe<ProfileData>
}
