/*
 * Shows a permission prompt that cannot be cancelled, with the title, description and icon given
 * to newInstance. onCreateDialog inflates the data-bound layout and wraps it in an AlertDialog
 * with a transparent window background. It then copies the stored values into an observable data
 * model and binds a click handler built from the dialog and both listeners. The fragment is itself
 * a DialogInterface, and its cancel forwards to the negative listener.
 */
package com.weldatra.advodroid.ui.common.permission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.databinding.PermissionDialogViewModel;
import com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel;

public class PermissionDialogFragment extends DialogFragment implements DialogInterface {

    public AlertDialog dialog;
    public OnClickListener positiveListener, negativeListener;
    public String title, description;
    public int icon;
    public PermissionDialogViewModel binding;
    public PermissionDialogDataModel dataModel;
    public PermissionDialogClickHandler clickHandler;

    /**
     * Either listener may be null; cancel checks the negative one before calling it.
     */
    public static PermissionDialogFragment newInstance(String title, String description, int icon, OnClickListener positiveListener, OnClickListener negativeListener) {
        PermissionDialogFragment frag = new PermissionDialogFragment();
        frag.title = title;
        frag.description = description;
        frag.positiveListener = positiveListener;
        frag.negativeListener = negativeListener;
        frag.icon = icon;

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.permission_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Both the builder and the fragment are made non-cancellable. The fragment's own flag is
        // applied to the dialog after creation, so setting only the builder would not stop back
        // presses.
        builder.setCancelable(false);
        setCancelable(false);
        //providing dialog with customView's layout
        builder.setView(binding.getRoot());

        dialog = builder.create();
        // Clearing the window background lets the custom layout's own shape show in place of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dataModel = new PermissionDialogDataModel();
        dataModel.setTitle(this.title);
        dataModel.setDescription(this.description);
        dataModel.setIcon(this.icon);
        // The positive listener goes second and the negative third, matching the handler
        // constructor's two listener parameters in order.
        clickHandler = new PermissionDialogClickHandler(dialog, this.positiveListener, this.negativeListener);
        binding.setClickHandler(clickHandler);
        binding.setModel(dataModel);


        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void cancel() {
        // Reports cancellation as a negative-button click on the stored dialog. With no negative
        // listener, nothing happens.
        if (null != negativeListener) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
