/*
 * Binds a BiometricsIdentityModel to an identity layout. The model's identity string goes into the
 * title text, and on a full refresh the avatar and fingerprint icons are tinted and the title gets
 * its static text binding. Setting the model (variable id 40), or a change the model reports, sets
 * bits in a dirty mask and requests a rebind. executeBindings later takes and clears that mask
 * under the lock and updates only the views those bits select. Bit 0x1 marks a model change, 0x2 a
 * change with field id 69, and 0x4 a full invalidation.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.BiometricsIdentityModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;

public class BiometricsIdentityViewModelImpl extends BiometricsIdentityViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the array that mapBindings fills; the second constructor reads
        // slot 3 as the Guideline and slot 4 as the fingerprint ImageView.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.guideline, 3);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.fingerprintoutline, 4);
    }

    /**
     * Starting at -1 (all bits set) makes the binding count as pending until invalidateAll narrows
     * the mask to 0x4.
     */
    public long mDirtyFlags =-1L;

    public BiometricsIdentityViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, slots 0 to 4, covering the three tagged views and
        // the two views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,sIncludes,sViewsWithIds));
    }

    public BiometricsIdentityViewModelImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 1 is the local field count: one observable slot, index 0, which bindModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1

                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (Guideline) bindings[3]
                , (TextView) bindings[2]
        );
        // Tags are cleared once mapBindings has located these views, so the views don't keep the
        // layout's binding tags.
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 4 rather than OR-ing it replaces the initial -1, so the next pass runs
                // the full branch: icon tinting, title setup and the identity text.
                mDirtyFlags = 4;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onFieldChanged((BiometricsIdentityModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the framework that the change affects this binding, so a rebind
     * follows; any other field id returns false and is ignored.
     */
    public final boolean onFieldChanged(BiometricsIdentityModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 69: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 40 leaves the binding untouched and reports false.
        if (40 == variableId) {
            bindModel((BiometricsIdentityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void bindModel(BiometricsIdentityModel Model) {
        // Registering in slot 0 makes the model's change notifications reach onFieldChange with
        // localFieldId 0; a new model replaces the listener on the previous one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the mask under the lock means that changes arriving while views are updated
            // set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String identity = null;
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.BiometricsIdentityModel model = mModel;

        // 0x7 covers every bit, so any change re-reads the identity; a null model leaves identity
        // null, and the title is then set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.identity
                    identity = model.getIdentity();
                }
        }
        // Only a full invalidation (0x4) reaches this block, so tinting and title setup run after
        // construction or invalidateAll, not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {

            BiometricsIdentityModel.tintIcons(this.avatar, this.fingerprintIcon);
            SessionGuardModel.bindTextView(this.titleText, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after bindModel alone the mask is 0x1, which passes 0x7 but not 0x4, so the
            // identity text is set and the icons are not re-tinted.
            TextViewBindingAdapter.setText(this.titleText, identity);
        }
    }
}
