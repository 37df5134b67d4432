/*
 * Binds one org-chart row to its model and click listener. The setters mark dirty bits and request
 * a rebind. executeBindings then copies the model's indent, name, avatar, highlight, subordinate
 * flag and job title into the row, and attaches the click handler once. A click on clickTarget
 * reads the current listener and model and reports the model to the listener.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public class OrgChartProfileItemBindingImpl extends OrgChartProfileItemBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 new listener, 0x2 new model, 0x4 full invalidate. The constructor's invalidateAll
     * replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * The root and the inner constraint layout are bound views that the base class does not
     * expose.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    public final android.view.View.OnClickListener mCallback23;

    public OrgChartProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots, all of them bound views, so no id-only map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public OrgChartProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: property changes inside the model are never observed, and
        // onFieldChange always returns false. A model must be set again for the row to update.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.avatar.setTag(null);
        this.subtitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.clickTarget.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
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
        // Id 115 sets the listener and id 40 the model; anything else returns false.
        if (115 == variableId) {
            setListener((com.weldatra.advodroid.userprofile.orgChart.OrgChartPagedListAdapter.OnProfileClickListener) variable);
        }
        else if (40 == variableId) {
            setModel((com.weldatra.advodroid.userprofile.orgChart.models.OrgChartDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.weldatra.advodroid.userprofile.orgChart.models.OrgChartDataModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setListener(com.weldatra.advodroid.userprofile.orgChart.OrgChartPagedListAdapter.OnProfileClickListener Listener) {
        // Changing only the listener sets 0x1, which no block in executeBindings checks; the click
        // still works because _internalCallbackOnClick reads mListener at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float modelStartMargin = 0;
        java.lang.String modelName = null;
        java.lang.String modelSubtitle = null;
        com.weldatra.advodroid.userprofile.orgChart.models.OrgChartDataModel model = mModel;
        boolean modelHighlighted = false;
        boolean topDividerVisible = false;
        com.weldatra.advodroid.api.model.AvatarInfo modelAvatar = null;
        int subtitleVisibility = 0;
        boolean modelSubtitleIsNull = false;
        boolean modelBottomDividerVisible = false;

        // Runs when the model is replaced or on a full invalidate (0x2 or 0x4).
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null model the defaults stay: indent 0, no name, subtitle or avatar, not
                // highlighted, and no subordinates. So the top divider shows and the bottom one
                // hides.
                if (model != null) {
                    modelStartMargin = model.getIndentPx();
                    modelName = model.getName();
                    modelAvatar = model.getAvatar();
                    modelHighlighted = model.getCurrentUser();
                    modelBottomDividerVisible = model.getHasSubordinates();
                    modelSubtitle = model.getJobTitle();
                }
                // Exactly one divider shows. For example, hasSubordinates true shows the bottom
                // divider and hides the top one.
                topDividerVisible = !(modelBottomDividerVisible);
                // Only null counts as missing, so an empty job title still leaves the subtitle
                // VISIBLE.
                modelSubtitleIsNull = (modelSubtitle) == (null);
            // These bits are set only on the local copy, and nothing later in this method reads
            // them.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelSubtitleIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the subtitle is hidden when the model has none
            subtitleVisibility = ((modelSubtitleIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.weldatra.advodroid.util.UserUtils.loadAvatar(this.avatar, modelAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, modelSubtitle);
            this.subtitle.setVisibility(subtitleVisibility);
            // The indent is applied to the outer root, and the highlight border is applied to the
            // inner constraint layout.
            com.weldatra.advodroid.userprofile.orgChart.models.OrgChartDataModel.applyIndent(this.mboundView0, modelStartMargin);
            com.weldatra.advodroid.userprofile.orgChart.models.OrgChartDataModel.applyBorderStyle(this.mboundView1, modelHighlighted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.topDivider, topDividerVisible);
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.bottomDivider, modelBottomDividerVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidate, which is enough because the callback reads
            // mListener and mModel when it fires.
            this.clickTarget.setOnClickListener(mCallback23);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is passed through even when null; only a null listener suppresses the call.
        com.weldatra.advodroid.userprofile.orgChart.OrgChartPagedListAdapter.OnProfileClickListener listener = mListener;
        com.weldatra.advodroid.userprofile.orgChart.models.OrgChartDataModel model = mModel;



        if(listener != null) {

            listener.onProfileClick(model);
        }
    }
}
