/*
 * Binds one tappable command row. The title comes from the button's attribution and shows only
 * when that is not blank, the icon comes from the image URL, and the subtitle from the button
 * text. The row model is observed in slot 0, so a whole-object change on it rebinds all three
 * views. The click listener is attached on the first pass; on each click it reads the current
 * handler and button and passes the button to the handler.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

public class AssistantCommandsItemLayoutBindingImpl extends AssistantCommandsItemLayoutBinding implements OnClickListener.Listener  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with source id 1; clicks are routed back to
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 is the button set or changed, 0x2 the handler set and 0x4 a full rebind.
     */
    public long mDirtyFlags = -1;

    public AssistantCommandsItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, icon, title and subtitle at indices 0 to 3; no ids or includes are
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AssistantCommandsItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]
        );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setButton((ButtonItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, but no mask in executeBindings includes 0x2, so the rebind it requests changes no
     * views; the new handler is used at the next click.
     */
    public void setHandler(AssistantUserActionsHandler handler) {
        this.handler = handler;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setButton(ButtonItemModel button) {
        // Observing the button in slot 0 lets a whole-object notification from it set 0x1 and
        // refresh the row.
        updateRegistration(0, button);
        this.button = button;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonChanged((ButtonItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onButtonChanged(ButtonItemModel Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String buttonTextButtonItemModel = null;
        String buttonAttributionButtonItemModel = null;
        String buttonButtonImageUrlButtonItemModel = null;
        boolean isTitleNotNull = false;
        ButtonItemModel button = this.button;
        ApiButtonModel buttonButtonItemModel = null;

        // 0x5 matches the button bit (0x1) or the full-rebind bit (0x4); a null button or a null
        // inner button leaves all three strings null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (button != null) {
                // read button.button
                buttonButtonItemModel = button.button;
            }


            if (buttonButtonItemModel != null) {
                // read button.button.buttonText
                buttonTextButtonItemModel = buttonButtonItemModel.getButtonText();
                // read button.button.buttonImageUrl
                buttonButtonImageUrlButtonItemModel = buttonButtonItemModel.getButtonImageUrl();
                // read button.button.attribution
                buttonAttributionButtonItemModel = buttonButtonItemModel.getAttribution();
            }


            // isNotBlank is false for null, empty and whitespace-only text; for example, an
            // attribution of "  " hides the title.
            isTitleNotNull = StringUtils.isNotBlank(buttonAttributionButtonItemModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The text is set even when the title will be hidden, so a null attribution clears the
            // previous text.
            TextViewBindingAdapter.setText(this.titleView, buttonAttributionButtonItemModel);
            BindingAdapters.setVisible(this.titleView, isTitleNotNull);
            AssistantBinderAdapters.loadRoundedImage(this.iconView, buttonButtonImageUrlButtonItemModel);
            TextViewBindingAdapter.setText(this.subtitleView, buttonTextButtonItemModel);
        }
        // Only a full rebind sets 0x4, so the listener is attached on the first pass and not again
        // on button or handler changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler
        AssistantUserActionsHandler handler = this.handler;
        // button
        ButtonItemModel button = this.button;
        // handler.onButtonClick()
        boolean handlerFJavaxAnnotationNullableButton = false;

        // With no handler the click does nothing; when a handler exists, a null button is still
        // passed through.
        handlerFJavaxAnnotationNullableButton = (handler != null);
        if (handlerFJavaxAnnotationNullableButton) {
            handler.onButtonClick(button);
        }
    }
}
