package com.weldatra.advodroid.submitcontent;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts the submit-content flow for each content type. IMAGE and VIDEO first pass a storage
 * permission check.
 */
public class SubmissionStatsClickHandler extends ShortListCardModelClickHandler
{

   /**
    * The type waiting on a permission result. The permission callback reads it to know what to
    * start.
    */
   public SubmitContentType pendingType = SubmitContentType.UNKNOWN;

   public SubmissionStatsClickHandler(CacheManager cacheManager, EventQueue queue)
   {
      super(cacheManager, queue, "submission");

   }

   public final void requestStoragePermission(final Activity activity, ActivityResultLauncher activityResultLauncher)
   {
      Map<String, String> permissionsMap = new HashMap<>();
      // Only write access is requested. An empty map means no prompt is needed.
      if (!Util.hasExternalStorageAccess()) {
         permissionsMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getString(R.string.write_to_external_storage));
      }

      if (permissionsMap.isEmpty()) {
         // We have read/write to external storage, call the callback ourselves.
         startPendingSubmit(activity);
      } else {
         // What we need is not available, request permission
         
         PermissionManager.PermissionGrantedCallback callback =  new PermissionManager.PermissionGrantedCallback()
         {
            @Override
            public void onPermissionGranted(int requestCode)
            {
               // The launcher may report its result after pendingType has changed, and this uses
               // whatever pendingType is by then.
               startPendingSubmit(activity);
            }

            @Override
            public void onPermissionDenied(int requestCode)
            {
               EventBus.getDefault().post(new SnackBarNotificationEvent(activity.getString(R.string.write_to_external_storage_denied)));
            }
         };

         PermissionManager.requestPermissionsWithLauncher(permissionsMap,
                  activity.getString(R.string.file_access), activity.getString(R.string.file_access_permission_description, activity.getString(R.string.app_name)),
                  R.drawable.permissions_file, 0, callback, activityResultLauncher, activity);

      }
   }

   // Start the submit content activity
   public final void startSubmitActivity(Context context, SubmitContentType pendingUploadType)
   {
      // UNKNOWN is never launched, so a grant with no pending type does nothing.
      if (pendingUploadType!=SubmitContentType.UNKNOWN) {
         Intent i = new Intent(context, SubmitContentActivity.class);
         i.putExtra("submit_content_type", pendingUploadType);
         context.startActivity(i);
      }
   }

   /**
    * Adds an Article for submission
    * @param activity The context to start the submit activity from
    */
   public void addArticle(Context activity)
   {
      // Debounced so that double taps do not open two submit screens.
      if(getMEventQueue().isReady(EventQueue.debounceEvent)) {
         startSubmitActivity(activity, SubmitContentType.ARTICLE);
         trackEvent( "ADV:Submit:AddArticle:tap");
      }
   }

   /**
    * Adds a Link for submission
    * @param activity The context to start the submit activity from
    */
   public void addLink(Context activity)
   {
      if(getMEventQueue().isReady(EventQueue.debounceEvent)) {
         startSubmitActivity(activity, SubmitContentType.LINK);
         trackEvent( "ADV:Submit:AddLink:tap");
      }
   }

   /**
    * Adds a Note for submission
    * @param activity The context to start the submit activity from
    */
   public void addNote( Context activity)
   {
      if(getMEventQueue().isReady(EventQueue.debounceEvent)) {
         startSubmitActivity(activity, SubmitContentType.NOTE);
         trackEvent( "ADV:Submit:AddNote:tap");
      }
   }

   /**
    * Adds a Photo for submission
    * @param activity The activity context
    */
   public void addPhoto(final Activity activity, ActivityResultLauncher activityResultLauncher)
   {
      if(getMEventQueue().isReady(EventQueue.debounceEvent)) {
         // pendingType is set before the permission request, because requestStoragePermission may
         // call startPendingSubmit right away.
         pendingType = SubmitContentType.IMAGE;
         requestStoragePermission(activity, activityResultLauncher);
         trackEvent("ADV:Submit:AddPhoto:tap");
      }
   }

   /**
    * Adds a Video for submission
    * @param activity The activity context
    */
   public void addVideo(final Activity activity, ActivityResultLauncher activityResultLauncher)
   {
      if(getMEventQueue().isReady(EventQueue.debounceEvent)) {
         pendingType = SubmitContentType.VIDEO;
         requestStoragePermission(activity, activityResultLauncher);
         trackEvent("ADV:Submit:AddVideo:tap");
      }
   }

   /**
    * Once permission is known to be granted start the submit activity
    * @param context The context to start the submit activity from
    */
   public void startPendingSubmit(Context context) {
      startSubmitActivity(context, pendingType);
   }

   /**
    * Starts the submission of the given type; IMAGE and VIDEO go through the storage
    * permission check first
    * @param contentType The type of content that will be uploaded
    * @param activity The activity to start the submission from
    */
   public void submitType(SubmitContentType contentType, Activity activity, ActivityResultLauncher permissionCheckLauncher)
   {
      // Overwritten again inside addPhoto and addVideo. The other types ignore it, and UNKNOWN
      // matches no case and does nothing.
      pendingType = contentType;

      switch (pendingType) {

         case IMAGE:
            addPhoto(activity, permissionCheckLauncher);
            break;
         case VIDEO:
            addVideo(activity, permissionCheckLauncher);
            break;
         case LINK:
            addLink(activity);
            break;
         case NOTE:
            addNote(activity);
            break;
         case ARTICLE:
            addArticle(activity);
            break;
      }
   }



   public final void trackEvent(String actionLabel)
   {
      BehaviorAnalytics.trackSimpleEvent(actionLabel);
   }
}
