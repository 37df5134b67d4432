/*
 * Works out which Android runtime permissions are still missing and requests them, optionally
 * after a rationale dialog, reporting outcomes through PermissionGrantedCallback. Each entry point
 * filters its map keys through addPermissionIfNotGranted; if none are missing it calls
 * onPermissionGranted at once, otherwise it shows a dialog or asks the system directly. Dialog
 * negative buttons report onPermissionDenied, while the system's own grant results go to the
 * activity or the launcher callback, not back into this class. Every request path sets
 * WeldaTraApplication.permissionRequestPending before asking, which the application's onResume
 * reads.
 */
package com.weldatra.advodroid;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.weldatra.advodroid.ui.common.permission.PermissionDialogFragment;
import com.weldatra.advodroid.util.ui.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PermissionManager {

    /**
     * Requests every permission in the list, including ones already granted, with no dialog, and
     * marks a request as pending.
     */
    public static void requestPermissionsNow(List<String> permissions, int permissionRequestCode, Activity activity) {
        requestPermissionsFromActivity(permissions, permissionRequestCode, activity);
    }

    /**
     * Adds a permission to the list of permissions if it is not granted
     * @param permissions list of permissions
     * @param permission the permission to check and add
     * @param activity, the calling activity
     * @return false if the permission is not granted and no rationale should be shown
     */
    public static boolean addPermissionIfNotGranted(List<String> permissions, String permission, Activity activity){
        // Already granted permissions leave the list unchanged and return true.
        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user chose not to be asked again, so false here covers both cases; a permission
        // denied once returns true.
        if (!isPermissionGranted(permission, activity)) {
            permissions.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permission)) {
                 return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Map<String, String> permissionsrequired, int permissionRequestCode, PermissionGrantedCallback permissionGrantedCallback, Activity activity, boolean noLocationModification) {
        // A null activity returns before any callback fires, so the caller hears neither granted
        // nor denied.
        if (activity == null) return;
        List<String> permissions = new ArrayList<String>();
        StringBuilder rational = new StringBuilder();
        // Map values are rationale texts; a text is collected only for a missing permission whose
        // addPermissionIfNotGranted call returned false, in the map's key iteration order.
        for (String permission : permissionsrequired.keySet()) {
            if (!addPermissionIfNotGranted(permissions, permission, activity)){
                rational.append(permissionsrequired.get(permission)).append(",");
            }
        }
        String rationalString = null;
        if (rational.length() > 0) {
            // Drops the trailing comma: texts "A" and "B" become "A,B", and the helper string,
            // unless noLocationModification is true, is then prefixed with no separator.
            rational.setLength(rational.length() - 1);
            String helper = noLocationModification ? "" : activity.getString(R.string.permission_helper);
            rationalString = helper + rational;
        }

        if (permissions.size() > 0) {
            // StringUtils.isNotEmpty decides whether the dialog path is taken; the dialog buttons then
            // either request the permissions or report denial.
            if (StringUtils.isNotEmpty(rationalString)) {
                UIUtil.hideKeyboard(activity);
                showAlertDialog(rationalString,
                        (dialogInterface, i) -> requestPermissionsAfterRationale(permissions, permissionRequestCode, activity, dialogInterface, i),
                        (dialogInterface, i) -> notifyPermissionDenied(permissionGrantedCallback, permissionRequestCode, dialogInterface, i),
                        activity);
            } else {
                // No rationale text was collected, so the system dialog is requested straight
                // away.
                requestPermissionsFromActivity(permissions, permissionRequestCode, activity);
            }
        } else {
            // Nothing is missing: success is reported synchronously, before this method returns.
            if (permissionGrantedCallback != null) {
                permissionGrantedCallback.onPermissionGranted(permissionRequestCode);
            }
        }
    }

    /**
     * Single-permission shortcut with noLocationModification false, so any shown rationale is the
     * helper string followed by permittedText.
     */
    public static void requestPermission(String permission, String permittedText, Activity activity, int permissionRequestCode, PermissionGrantedCallback permissionGrantedCallback) {
        Map<String, String> permissionsRequired = new HashMap<>();
        permissionsRequired.put(permission, permittedText);
        PermissionManager.requestPermissions(permissionsRequired, permissionRequestCode, permissionGrantedCallback, activity, false);
    }

    /**
     * Unlike requestPermissions, the map values and addPermissionIfNotGranted's result are
     * ignored: a non-empty title alone decides whether PermissionDialogFragment is shown first.
     */
    public static void requestPermissionsWithRationale(Map<String, String> permissionsRequired, String title,String message, int iconId, int permissionRequestCode, PermissionGrantedCallback permissionGrantedCallback, Activity activity) {
        List<String> permissions = new ArrayList<String>();
        for (String permission : permissionsRequired.keySet()) {
            addPermissionIfNotGranted(permissions, permission, activity);
        }

        if (permissions.size() > 0) {
            if (StringUtils.isNotEmpty(title)) {
                UIUtil.hideKeyboard(activity);
                showPermissionDialog(title, message, iconId,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Goes through requestPermissionsNow, which sets the pending flag
                                // before the system request.
                                PermissionManager.requestPermissionsNow(permissions, permissionRequestCode, activity);
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionGrantedCallback != null) {
                                    permissionGrantedCallback.onPermissionDenied(permissionRequestCode);
                                }
                            }
                        },
                        activity);
            } else {
                PermissionManager.requestPermissionsFromActivity(permissions, permissionRequestCode, activity);
            }
        } else {
            if (permissionGrantedCallback != null) {
                permissionGrantedCallback.onPermissionGranted(permissionRequestCode);
            }
        }
    }

    /**
     * Same flow as requestPermissionsWithRationale, but the system request goes through the
     * caller's ActivityResultLauncher, so results reach the launcher's callback;
     * permissionRequestCode is used only for this class's callbacks.
     */
    public static void requestPermissionsWithLauncher(Map<String, String> permissionsRequired, String title,
                                                      String message, int iconId,  int permissionRequestCode,
                                                      PermissionGrantedCallback permissionGrantedCallback,
                                                      ActivityResultLauncher<String[]> permissionLauncher,
                                                      Activity activity){
        List<String> permissions = new ArrayList<String>();
        for (String permission : permissionsRequired.keySet()) {
            addPermissionIfNotGranted(permissions, permission, activity);
        }

        if (permissions.size() > 0) {
            if (StringUtils.isNotEmpty(title)) {
                UIUtil.hideKeyboard(activity);
                showPermissionDialog(title, message, iconId,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionManager.launchPermissionsRequest(permissions, permissionLauncher);
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionGrantedCallback != null) {
                                    permissionGrantedCallback.onPermissionDenied(permissionRequestCode);
                                }
                            }
                        },
                        activity);
            } else {
                PermissionManager.launchPermissionsFromLauncher(permissions, permissionLauncher);
            }
        } else {
            if (permissionGrantedCallback != null) {
                permissionGrantedCallback.onPermissionGranted(permissionRequestCode);
            }
        }
    }

    public static void launchPermissionsRequest(List<String> permissions, ActivityResultLauncher<String[]> permissionLauncher) {
        launchPermissionsFromLauncher(permissions, permissionLauncher);
    }

    /**
     * True only for PERMISSION_GRANTED; a denied permission returns false.
     */
    public static boolean isPermissionGranted(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Parameters mirror DialogInterface.OnClickListener so the method can back a lambda;
     * dialogInterface and i are ignored.
     */
    public static void  requestPermissionsAfterRationale(List<String> permissions, int permissionRequestCode, Activity activity,
                                                         DialogInterface dialogInterface, int i)
    {
        requestPermissionsFromActivity(permissions, permissionRequestCode, activity);
    }

    /**
     * Same listener-shaped signature; only the callback and request code are used, and a null
     * callback makes this a no-op.
     */
    public static void notifyPermissionDenied(PermissionGrantedCallback permissionGrantedCallback,
                                        int permissionRequestCode, DialogInterface dialogInterface, int i) {
        if (permissionGrantedCallback != null) {
            permissionGrantedCallback.onPermissionDenied(permissionRequestCode);
        }
    }

    public static void requestPermissionsFromActivity(List<String> permissions, int permissionRequestCode, Activity activity) {
        // Set before the activity null check; WeldaTraApplication.onResume reads it and, instead
        // of starting DeviceSessionGuardActivity, resets it to false. onDestroy there also clears
        // it.
        WeldaTraApplication.getInstance().permissionRequestPending = true;
        if (activity != null) {
            ActivityCompat.requestPermissions(activity,
                    permissions.toArray(new String[permissions.size()]),
                    permissionRequestCode);
        }
    }

    public static void launchPermissionsFromLauncher(List<String> permissions, ActivityResultLauncher<String[]> permissionLauncher)
    {
        // Same pending-flag rule as requestPermissionsFromActivity, set before the launcher null
        // check.
        WeldaTraApplication.getInstance().permissionRequestPending = true;
        if (permissionLauncher != null) {
            permissionLauncher.launch(permissions.toArray(new String[permissions.size()]));
        }

    }

    public static void showAlertDialog(String text, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener clickListener, Activity activity) {
        // setCancelable(false) stops back presses and outside taps from dismissing it, so the user
        // leaves through OK or Cancel and one of the two listeners runs.
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton(activity.getString(R.string.ok), positiveListener)
            .setNegativeButton(activity.getString(R.string.cancel), clickListener).create()
            .show();
    }

    public static void showPermissionDialog(String title, String message, int iconId, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener clickListener, Activity activity){
        PermissionDialogFragment permissionDialogFragment = PermissionDialogFragment.newInstance(title, message, iconId, positiveListener, clickListener);
        // activity must be a FragmentActivity or this cast throws ClassCastException; the tag
        // names the fragment in the support fragment manager.
        permissionDialogFragment.show(((FragmentActivity)activity).getSupportFragmentManager(), "PermissionDialogFragment");
    }

    /**
     * Only outcomes this class decides itself arrive here: granted when nothing is missing, denied
     * when a dialog's negative button is pressed. The request code is echoed back so one callback
     * can serve several requests.
     */
    public interface PermissionGrantedCallback {
        /**
         * * Permisssion has been granted to use the features
         */
        void onPermissionGranted(int permissionRequestCode);

        /**
         * * Permission not granted to the used features
         */
        void onPermissionDenied(int permissionRequestCode);

    }
}
