/*
 * Stores and loads ProfileData rows in the profileNew table. The nested Profile is flattened into
 * prof_-prefixed columns, and groups, action, avatar info, publishing configuration and profile
 * fields are turned into text by one shared RoomTypeConverter. The constructor builds three
 * statement adapters: insert-or-replace, delete by id and update by id. The insert and update
 * adapters bind columns in the same order, and every write method wraps its adapter call in a
 * transaction. The two read methods bind the id once and map the first matching row back into
 * ProfileData. One feeds a LiveData that re-queries when the table changes; the other feeds an Rx
 * Maybe.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.PublishingConfiguration;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.userprofile.data.Field;
import com.weldatra.advodroid.userprofile.data.Group;
import com.weldatra.advodroid.userprofile.data.Profile;
import com.weldatra.advodroid.userprofile.data.ProfileData;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every field is final and assigned once, either inline or in the constructor. The adapters and
 * both read paths therefore all share the same database and converter for this instance's
 * lifetime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  // Runs every adapter statement and query; it also provides the transactions and the invalidation
  // tracker behind getProfileLiveData.
  public final RoomDatabase __db;

  // Fills the 14-placeholder INSERT OR REPLACE from a ProfileData, used by every insert method
  // below.
  public final EntityInsertionAdapter<ProfileData> __insertionAdapterOfProfileData;

  // A single converter serves both the bind and the read paths, so text written by a from method
  // is read back by the matching to method of the same object.
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  // Deletes by id alone; the rest of the entity is ignored.
  public final EntityDeletionOrUpdateAdapter<ProfileData> __deletionAdapterOfProfileData;

  // Rewrites all fourteen columns of the row whose id equals the entity's key.
  public final EntityDeletionOrUpdateAdapter<ProfileData> __updateAdapterOfProfileData;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileData = new EntityInsertionAdapter<ProfileData>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 14 follow this column list, and bind must fill them in the same order.
        // OR REPLACE makes a row that conflicts on a unique constraint get replaced instead of
        // raising an error.
        return "INSERT OR REPLACE INTO `profileNew` (`id`,`groups`,`action`,`prof_id`,`prof_userAvatarInfo`,`prof_name`,`prof_pronouns`,`prof_statusMessage`,`prof_privateProfile`,`prof_publishingConfiguration`,`prof_profileFields`,`prof_role`,`prof_federatedIdentifier`,`prof_hasFallbackNameValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileData value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        // The converter's text, not the list itself, is bound; a null result from the converter
        // becomes SQL NULL.
        final String _tmp_2 = __roomTypeConverter.fromGroupList(value.getGroups());
        if (_tmp_2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_2);
        }
        final String _tmp_3 = __roomTypeConverter.fromRequest(value.getAction());
        if (_tmp_3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_3);
        }
        // The embedded Profile fills placeholders 4 to 14. A null profile binds NULL to all
        // eleven, which is the exact shape the read path checks for when it rebuilds a null
        // profile.
        final Profile _tmpProfile = value.getProfile();
        if (_tmpProfile != null) {
          if (_tmpProfile.getId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpProfile.getId());
          }
          final String _tmp_5 = __roomTypeConverter.fromAvatarInfo(_tmpProfile.getUserAvatarInfo());
          if (_tmp_5 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_5);
          }
          if (_tmpProfile.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpProfile.getName());
          }
          if (_tmpProfile.getPronouns() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpProfile.getPronouns());
          }
          if (_tmpProfile.getStatusMessage() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpProfile.getStatusMessage());
          }
          // Booleans are stored as 1 or 0; for example, a private profile binds 1 to placeholder
          // 9.
          final int _tmp_9 = _tmpProfile.getPrivateProfile() ? 1 : 0;
          stmt.bindLong(9, _tmp_9);
          final String _tmp_10 = __roomTypeConverter.fromPublishingConfiguration(_tmpProfile.getPublishingConfiguration());
          if (_tmp_10 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_10);
          }
          final String _tmp_11 = __roomTypeConverter.fromFieldList(_tmpProfile.getProfileFields());
          if (_tmp_11 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_11);
          }
          if (_tmpProfile.getRole() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpProfile.getRole());
          }
          if (_tmpProfile.getFederatedIdentifier() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpProfile.getFederatedIdentifier());
          }
          final int _tmp_14 = _tmpProfile.getHasFallbackNameValue() ? 1 : 0;
          stmt.bindLong(14, _tmp_14);
        } else {
          // With no profile, even the two flag columns, which are otherwise always 0 or 1, are
          // left NULL.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__deletionAdapterOfProfileData = new EntityDeletionOrUpdateAdapter<ProfileData>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only. A null key binds NULL, and id = NULL is never true in SQL, so such
        // an entity deletes nothing.
        return "DELETE FROM `profileNew` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileData value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfProfileData = new EntityDeletionOrUpdateAdapter<ProfileData>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 14 set every column in insert order, and 15 is the WHERE id. OR ABORT
        // makes a constraint failure throw, and inside the calling transaction that discards the
        // whole batch.
        return "UPDATE OR ABORT `profileNew` SET `id` = ?,`groups` = ?,`action` = ?,`prof_id` = ?,`prof_userAvatarInfo` = ?,`prof_name` = ?,`prof_pronouns` = ?,`prof_statusMessage` = ?,`prof_privateProfile` = ?,`prof_publishingConfiguration` = ?,`prof_profileFields` = ?,`prof_role` = ?,`prof_federatedIdentifier` = ?,`prof_hasFallbackNameValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileData value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        final String _tmp_2 = __roomTypeConverter.fromGroupList(value.getGroups());
        if (_tmp_2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_2);
        }
        final String _tmp_3 = __roomTypeConverter.fromRequest(value.getAction());
        if (_tmp_3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_3);
        }
        final Profile _tmpProfile = value.getProfile();
        if (_tmpProfile != null) {
          if (_tmpProfile.getId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpProfile.getId());
          }
          final String _tmp_5 = __roomTypeConverter.fromAvatarInfo(_tmpProfile.getUserAvatarInfo());
          if (_tmp_5 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_5);
          }
          if (_tmpProfile.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpProfile.getName());
          }
          if (_tmpProfile.getPronouns() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpProfile.getPronouns());
          }
          if (_tmpProfile.getStatusMessage() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpProfile.getStatusMessage());
          }
          final int _tmp_9 = _tmpProfile.getPrivateProfile() ? 1 : 0;
          stmt.bindLong(9, _tmp_9);
          final String _tmp_10 = __roomTypeConverter.fromPublishingConfiguration(_tmpProfile.getPublishingConfiguration());
          if (_tmp_10 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_10);
          }
          final String _tmp_11 = __roomTypeConverter.fromFieldList(_tmpProfile.getProfileFields());
          if (_tmp_11 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_11);
          }
          if (_tmpProfile.getRole() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpProfile.getRole());
          }
          if (_tmpProfile.getFederatedIdentifier() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpProfile.getFederatedIdentifier());
          }
          final int _tmp_14 = _tmpProfile.getHasFallbackNameValue() ? 1 : 0;
          stmt.bindLong(14, _tmp_14);
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // The key is bound as the new id at 1 and as the row to match at 15, so an update never
        // changes a row's id. A null key matches no row.
        if (value.getKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getKey());
        }
      }
    };
  }

  // Returns an empty list because the only converter used here is the one this class builds
  // itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<ProfileData> getProfileLiveData(final String profileId) {
    // SELECT * returns all fourteen columns, and each is looked up by name below, so their order
    // in the table does not matter.
    final String _sql = "SELECT * FROM profileNew WHERE id = ?";
    // The statement holds one argument slot and is reused by every recomputation, so it is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the LiveData then yields null.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    // Re-runs the callable each time profileNew is invalidated; false means the query is not run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"profileNew"}, false, new Callable<ProfileData>() {
      @Override
      public ProfileData call() throws Exception {
        // The cursor is closed in finally, even when a column lookup or a converter throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_id");
          final int _cursorIndexOfUserAvatarInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_userAvatarInfo");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_name");
          final int _cursorIndexOfPronouns = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_pronouns");
          final int _cursorIndexOfStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_statusMessage");
          final int _cursorIndexOfPrivateProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_privateProfile");
          final int _cursorIndexOfPublishingConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_publishingConfiguration");
          final int _cursorIndexOfProfileFields = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_profileFields");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_role");
          final int _cursorIndexOfFederatedIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_federatedIdentifier");
          final int _cursorIndexOfHasFallbackNameValue = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_hasFallbackNameValue");
          final ProfileData _result;
          // Only the first row is mapped and any further rows are ignored; an empty cursor gives a
          // null result.
          if(_cursor.moveToFirst()) {
            final ProfileData _item;
            final Profile _tmpProfile;
            // Profile is null only when all eleven prof_ columns are NULL. Insert binds 0 or 1 to
            // both flags whenever a profile exists, so a stored non-null profile always reads back
            // non-null, and a stored null profile reads back null.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserAvatarInfo) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPronouns) && _cursor.isNull(_cursorIndexOfStatusMessage) && _cursor.isNull(_cursorIndexOfPrivateProfile) && _cursor.isNull(_cursorIndexOfPublishingConfiguration) && _cursor.isNull(_cursorIndexOfProfileFields) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfFederatedIdentifier) && _cursor.isNull(_cursorIndexOfHasFallbackNameValue)) {
              _tmpProfile = null;
            } else {
              _tmpProfile = new Profile();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _tmpProfile.setId(_tmpId);
              final String _tmpUserAvatarInfo_str;
              if (_cursor.isNull(_cursorIndexOfUserAvatarInfo)) {
                _tmpUserAvatarInfo_str = null;
              } else {
                _tmpUserAvatarInfo_str = _cursor.getString(_cursorIndexOfUserAvatarInfo);
              }
              // The avatar text is decoded by the same converter that encoded it; a NULL cell
              // passes null.
              final AvatarInfo _tmpUserAvatarInfo = __roomTypeConverter.toAvatarInfo(_tmpUserAvatarInfo_str);
              _tmpProfile.setUserAvatarInfo(_tmpUserAvatarInfo);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpProfile.setName(_tmpName);
              final String _tmpPronouns;
              if (_cursor.isNull(_cursorIndexOfPronouns)) {
                _tmpPronouns = null;
              } else {
                _tmpPronouns = _cursor.getString(_cursorIndexOfPronouns);
              }
              _tmpProfile.setPronouns(_tmpPronouns);
              final String _tmpStatusMessage;
              if (_cursor.isNull(_cursorIndexOfStatusMessage)) {
                _tmpStatusMessage = null;
              } else {
                _tmpStatusMessage = _cursor.getString(_cursorIndexOfStatusMessage);
              }
              _tmpProfile.setStatusMessage(_tmpStatusMessage);
              final boolean _tmpPrivateProfile;
              final int _tmpPrivateProfile_int;
              // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
              _tmpPrivateProfile_int = _cursor.getInt(_cursorIndexOfPrivateProfile);
              _tmpPrivateProfile = _tmpPrivateProfile_int != 0;
              _tmpProfile.setPrivateProfile(_tmpPrivateProfile);
              final String _tmpPublishingConfiguration_str;
              if (_cursor.isNull(_cursorIndexOfPublishingConfiguration)) {
                _tmpPublishingConfiguration_str = null;
              } else {
                _tmpPublishingConfiguration_str = _cursor.getString(_cursorIndexOfPublishingConfiguration);
              }
              final PublishingConfiguration _tmpPublishingConfiguration = __roomTypeConverter.toPublishingConfiguration(_tmpPublishingConfiguration_str);
              _tmpProfile.setPublishingConfiguration(_tmpPublishingConfiguration);
              final String _tmpProfileFields_str;
              if (_cursor.isNull(_cursorIndexOfProfileFields)) {
                _tmpProfileFields_str = null;
              } else {
                _tmpProfileFields_str = _cursor.getString(_cursorIndexOfProfileFields);
              }
              // The profile fields list is rebuilt from its stored text by the converter.
              final List<Field> _tmpProfileFields = __roomTypeConverter.toFieldList(_tmpProfileFields_str);
              _tmpProfile.setProfileFields(_tmpProfileFields);
              final String _tmpRole;
              if (_cursor.isNull(_cursorIndexOfRole)) {
                _tmpRole = null;
              } else {
                _tmpRole = _cursor.getString(_cursorIndexOfRole);
              }
              _tmpProfile.setRole(_tmpRole);
              final String _tmpFederatedIdentifier;
              if (_cursor.isNull(_cursorIndexOfFederatedIdentifier)) {
                _tmpFederatedIdentifier = null;
              } else {
                _tmpFederatedIdentifier = _cursor.getString(_cursorIndexOfFederatedIdentifier);
              }
              _tmpProfile.setFederatedIdentifier(_tmpFederatedIdentifier);
              final boolean _tmpHasFallbackNameValue;
              final int _tmpHasFallbackNameValue_int;
              _tmpHasFallbackNameValue_int = _cursor.getInt(_cursorIndexOfHasFallbackNameValue);
              _tmpHasFallbackNameValue = _tmpHasFallbackNameValue_int != 0;
              _tmpProfile.setHasFallbackNameValue(_tmpHasFallbackNameValue);
            }
            // The outer object is built after the nested profile so the profile can be attached
            // last with one setter.
            _item = new ProfileData();
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _item.setKey(_tmpKey);
            final String _tmpGroups_str;
            if (_cursor.isNull(_cursorIndexOfGroups)) {
              _tmpGroups_str = null;
            } else {
              _tmpGroups_str = _cursor.getString(_cursorIndexOfGroups);
            }
            // The groups text decodes back into a list through the converter that wrote it.
            final List<Group> _tmpGroups = __roomTypeConverter.toGroupList(_tmpGroups_str);
            _item.setGroups(_tmpGroups);
            final String _tmpAction_str;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction_str = null;
            } else {
              _tmpAction_str = _cursor.getString(_cursorIndexOfAction);
            }
            // action is decoded into a Request by the converter; a NULL cell passes null.
            final Request _tmpAction = __roomTypeConverter.toRequest(_tmpAction_str);
            _item.setAction(_tmpAction);
            // This may be null, per the all-NULL check above.
            _item.setProfile(_tmpProfile);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement only when this callable is garbage-collected, because the
      // LiveData may call it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<ProfileData> getProfileMaybe(final String profileId) {
    // Same SQL and binding as the LiveData read; a null id matches no row.
    final String _sql = "SELECT * FROM profileNew WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    // Runs the query when subscribed, once per subscription. A null result completes the Maybe
    // empty instead of emitting a value.
    return Maybe.fromCallable(new Callable<ProfileData>() {
      @Override
      public ProfileData call() throws Exception {
        // The cursor is closed in finally even if mapping throws, and the exception then reaches
        // the subscriber as an error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_id");
          final int _cursorIndexOfUserAvatarInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_userAvatarInfo");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_name");
          final int _cursorIndexOfPronouns = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_pronouns");
          final int _cursorIndexOfStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_statusMessage");
          final int _cursorIndexOfPrivateProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_privateProfile");
          final int _cursorIndexOfPublishingConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_publishingConfiguration");
          final int _cursorIndexOfProfileFields = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_profileFields");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_role");
          final int _cursorIndexOfFederatedIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_federatedIdentifier");
          final int _cursorIndexOfHasFallbackNameValue = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_hasFallbackNameValue");
          final ProfileData _result;
          // Maps only the first row; no row makes call return null, which the Maybe turns into
          // empty completion.
          if(_cursor.moveToFirst()) {
            final ProfileData _item;
            final Profile _tmpProfile;
            // All eleven prof_ columns NULL means the stored profile was null; otherwise a Profile
            // is rebuilt column by column.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserAvatarInfo) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPronouns) && _cursor.isNull(_cursorIndexOfStatusMessage) && _cursor.isNull(_cursorIndexOfPrivateProfile) && _cursor.isNull(_cursorIndexOfPublishingConfiguration) && _cursor.isNull(_cursorIndexOfProfileFields) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfFederatedIdentifier) && _cursor.isNull(_cursorIndexOfHasFallbackNameValue)) {
              _tmpProfile = null;
            } else {
              _tmpProfile = new Profile();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _tmpProfile.setId(_tmpId);
              final String _tmpUserAvatarInfo_str;
              if (_cursor.isNull(_cursorIndexOfUserAvatarInfo)) {
                _tmpUserAvatarInfo_str = null;
              } else {
                _tmpUserAvatarInfo_str = _cursor.getString(_cursorIndexOfUserAvatarInfo);
              }
              final AvatarInfo _tmpUserAvatarInfo = __roomTypeConverter.toAvatarInfo(_tmpUserAvatarInfo_str);
              _tmpProfile.setUserAvatarInfo(_tmpUserAvatarInfo);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpProfile.setName(_tmpName);
              final String _tmpPronouns;
              if (_cursor.isNull(_cursorIndexOfPronouns)) {
                _tmpPronouns = null;
              } else {
                _tmpPronouns = _cursor.getString(_cursorIndexOfPronouns);
              }
              _tmpProfile.setPronouns(_tmpPronouns);
              final String _tmpStatusMessage;
              if (_cursor.isNull(_cursorIndexOfStatusMessage)) {
                _tmpStatusMessage = null;
              } else {
                _tmpStatusMessage = _cursor.getString(_cursorIndexOfStatusMessage);
              }
              _tmpProfile.setStatusMessage(_tmpStatusMessage);
              final boolean _tmpPrivateProfile;
              final int _tmpPrivateProfile_int;
              // Nonzero reads as true: a stored 1 gives true and 0 gives false.
              _tmpPrivateProfile_int = _cursor.getInt(_cursorIndexOfPrivateProfile);
              _tmpPrivateProfile = _tmpPrivateProfile_int != 0;
              _tmpProfile.setPrivateProfile(_tmpPrivateProfile);
              final String _tmpPublishingConfiguration_str;
              if (_cursor.isNull(_cursorIndexOfPublishingConfiguration)) {
                _tmpPublishingConfiguration_str = null;
              } else {
                _tmpPublishingConfiguration_str = _cursor.getString(_cursorIndexOfPublishingConfiguration);
              }
              final PublishingConfiguration _tmpPublishingConfiguration = __roomTypeConverter.toPublishingConfiguration(_tmpPublishingConfiguration_str);
              _tmpProfile.setPublishingConfiguration(_tmpPublishingConfiguration);
              final String _tmpProfileFields_str;
              if (_cursor.isNull(_cursorIndexOfProfileFields)) {
                _tmpProfileFields_str = null;
              } else {
                _tmpProfileFields_str = _cursor.getString(_cursorIndexOfProfileFields);
              }
              final List<Field> _tmpProfileFields = __roomTypeConverter.toFieldList(_tmpProfileFields_str);
              _tmpProfile.setProfileFields(_tmpProfileFields);
              final String _tmpRole;
              if (_cursor.isNull(_cursorIndexOfRole)) {
                _tmpRole = null;
              } else {
                _tmpRole = _cursor.getString(_cursorIndexOfRole);
              }
              _tmpProfile.setRole(_tmpRole);
              final String _tmpFederatedIdentifier;
              if (_cursor.isNull(_cursorIndexOfFederatedIdentifier)) {
                _tmpFederatedIdentifier = null;
              } else {
                _tmpFederatedIdentifier = _cursor.getString(_cursorIndexOfFederatedIdentifier);
              }
              _tmpProfile.setFederatedIdentifier(_tmpFederatedIdentifier);
              final boolean _tmpHasFallbackNameValue;
              final int _tmpHasFallbackNameValue_int;
              _tmpHasFallbackNameValue_int = _cursor.getInt(_cursorIndexOfHasFallbackNameValue);
              _tmpHasFallbackNameValue = _tmpHasFallbackNameValue_int != 0;
              _tmpProfile.setHasFallbackNameValue(_tmpHasFallbackNameValue);
            }
            // The outer ProfileData is filled from id, groups and action, and then the profile
            // built above is attached.
            _item = new ProfileData();
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _item.setKey(_tmpKey);
            final String _tmpGroups_str;
            if (_cursor.isNull(_cursorIndexOfGroups)) {
              _tmpGroups_str = null;
            } else {
              _tmpGroups_str = _cursor.getString(_cursorIndexOfGroups);
            }
            final List<Group> _tmpGroups = __roomTypeConverter.toGroupList(_tmpGroups_str);
            _item.setGroups(_tmpGroups);
            final String _tmpAction_str;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction_str = null;
            } else {
              _tmpAction_str = _cursor.getString(_cursorIndexOfAction);
            }
            final Request _tmpAction = __roomTypeConverter.toRequest(_tmpAction_str);
            _item.setAction(_tmpAction);
            _item.setProfile(_tmpProfile);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only when this callable is collected, because each subscription
      // re-runs the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertArraySuspend(final ProfileData[] entities, final Continuation<? super Unit> continuation) {
    // true asks CoroutinesRoom.execute to treat this callable as a transaction. The callable also
    // brackets the insert itself and commits only when every entity has been inserted.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity goes through the insert-or-replace statement; an empty array inserts
          // nothing and still commits.
          __insertionAdapterOfProfileData.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends ProfileData> entities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same as the array variant, but takes a list; a throw on any element leaves no element
          // committed.
          __insertionAdapterOfProfileData.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertList(final List<? extends ProfileData> entities) {
    // Asserts that no suspending transaction is active before this blocking call opens its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure part-way keeps none of the rows.
      __insertionAdapterOfProfileData.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVararg(final ProfileData... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty vararg call still opens and commits an empty transaction.
      __insertionAdapterOfProfileData.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteArraySuspend(final ProfileData[] entities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is deleted by key; the deleted-row count handleMultiple returns is ignored
          // here.
          __deletionAdapterOfProfileData.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnId(final ProfileData entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the inserted row; with OR REPLACE, a conflicting row
      // is replaced and the new row's rowid is returned.
      long _result = __insertionAdapterOfProfileData.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final ProfileData... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities whose key matches no row delete nothing and raise no error.
      __deletionAdapterOfProfileData.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends ProfileData> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose key matches no row changes nothing. A constraint failure aborts the
      // statement, and the missing success mark then discards every earlier update in the list.
      __updateAdapterOfProfileData.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
