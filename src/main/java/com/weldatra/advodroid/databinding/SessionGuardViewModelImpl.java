/*
 * Binds a SessionGuardModel to a session-guard screen with a state view, an icon, a title, a
 * message and two buttons, and sends the buttons' clicks back to that model. A 64-bit dirty mask
 * records what changed. setSessionGuardModel and model property notifications arriving through
 * onFieldChange set bits under the object lock. executeBindings takes and clears the mask in one
 * step, then reapplies only the view groups whose bits are set. Text that depends on the session
 * type and on cached program data is read only during a full rebind, so a model change does not
 * refresh it.
 */
package com.weldatra.advodroid.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

import org.apache.commons.lang3.StringUtils;

public class SessionGuardViewModelImpl extends SessionGuardViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps layout ids to slots in the bindings array that mapBindings fills. Slots 7 to 10 are
        // views without bound expressions, while slots 0 to 6 are the tagged views passed to the
        // superclass below.
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.root_container, 10);
    }
    // dirty flag: 0x1 model, 0x2 model auth type, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public SessionGuardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven is the number of slots in the bindings array, covering indexes 0 through 10 used
        // by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public SessionGuardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds the model registered in
        // setSessionGuardModel.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (ImageView) bindings[2]
            , (Button) bindings[3]
            , (SCMultiStateView) bindings[1]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clearing the binding tags set by the layout frees these views for other tag use once
        // they have been located.
        this.retryButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.iconView.setTag(null);
        this.dismissButton.setTag(null);
        this.stateView.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 for the
        // dismiss button and 2 for the retry button, as wired in executeBindings.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the full-rebind bit replaces any pending model bits;
                // every mask tested in executeBindings includes that bit.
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
            // 40 is the generated id for the model variable; any other id returns false so the
            // caller knows the variable does not belong to this layout.
            if (40 == variableId) {
                setSessionGuardModel((SessionGuardModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSessionGuardModel(SessionGuardModel Model) {
        // Registers the model as observable local field 0, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.sessionGuardModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 40 changed before the rebind is scheduled.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SessionGuardModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(SessionGuardModel Model, int fieldId) {
        // Field id 0 means the whole model changed, so every model-dependent view is reapplied; 93
        // marks only the auth-type text. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change flagged while bindings run sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SessionGuardModel model1 = sessionGuardModel;
        String programManagerBrandName = null;
        String programManagerProgramName = null;
        String model1getAuthType = null;

        // 0x7 covers model, auth type and full rebind. For example, a mask of 0x2 rereads the auth
        // type and updates the dismiss button text at the end, while the 0x5 block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                // read model == null ? null : model.authType
                model1getAuthType = ((model1) != null) ? model1.getAuthType() : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                CacheManager cacheManager = CacheManager.instance;
                ProgramDataCacheManager programManager = null;
                // StringUtils.equals treats null as unequal to "sso" without throwing, so a null
                // session type takes the non-SSO branch.
                if (StringUtils.equals(StateManager.getSessionType(), "sso")) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }

            // Both the cache instance and its program manager may be null; then program name and
            // brand name stay null and the title and message text are set to null.
            if ((cacheManager) != null) {
                    programManager = cacheManager.getProgramDataCacheManager();
            }
            if ((programManager) != null) {
                    programManagerBrandName = programManager.getBrandName();
                    programManagerProgramName = programManager.getProgramName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            Resources resources;
            int textId;
            // the button offers a plain sign-in for SSO sessions, otherwise a switch to another account
            if (StringUtils.equals(StateManager.getSessionType(), "sso")) {
                resources = this.retryButton.getResources();
                textId = R.string.sign_in;
            }
            else {
                resources = this.retryButton.getResources();
                textId = R.string.login_with_other_account;
            }
            TextViewBindingAdapter.setText(this.retryButton, resources.getString(textId));

            this.retryButton.setOnClickListener(mCallback2);

            // The icon is bound with a null model argument, so its image does not follow the
            // session guard model.
            LoginViewDataModel.bindImage(this.iconView, null);

            this.dismissButton.setOnClickListener(mCallback1);

            // Title and message get the program name and brand name only on a full rebind.
            // bindTextView in the 0x5 block below also targets these same views whenever the model
            // bits are set, and it runs after this block.
            TextViewBindingAdapter.setText(this.titleView, programManagerProgramName);

            TextViewBindingAdapter.setText(this.messageView, programManagerBrandName);
        }
        // 0x5 means model or full rebind, so a change of the auth type alone (0x2) does not rerun
        // these static model adapters.
        if ((dirtyFlags & 0x5L) != 0) {
                SessionGuardModel.bindHidden(this.retryButton, model1);

                SessionGuardModel.bindTextColor(this.retryButton, model1);

                SessionGuardModel.bindTextColor(this.dismissButton, model1);

                SessionGuardModel.bindSsoVisibility(this.dismissButton, model1);

                SessionGuardModel.bindBackground(this.stateView, model1);

                SessionGuardModel.bindTextView(this.titleView, model1);

                SessionGuardModel.bindVisibilityFlags(this.titleView, model1);

                SessionGuardModel.bindTextView(this.messageView, model1);

                SessionGuardModel.bindVisibilityFlags(this.messageView, model1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.dismissButton, model1getAuthType);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the model field at click time, so a click after the model was replaced acts on the
        // current model, and a click while it is null does nothing.
        switch(sourceId) {
            case 1: {
                SessionGuardModel sessionGuardModel = this.sessionGuardModel;

                // sessionGuardModel != null
                boolean sessionGuardModelJavaLangObjectNull = false;

                sessionGuardModelJavaLangObjectNull = (sessionGuardModel) != (null);
                if (sessionGuardModelJavaLangObjectNull) {

                    // Source 1 passes the dismiss button itself, whereas the retry case passes the
                    // clicked view from the listener.
                    sessionGuardModel.launchFlow(this.dismissButton);
                }
                break;
            }
            case 2: {
                SessionGuardModel sessionGuardModel1 = sessionGuardModel;

                // sessionGuardModel1 != null
                boolean sessionGuardModel1JavaLangObjectNull = false;

                sessionGuardModel1JavaLangObjectNull = (sessionGuardModel1) != (null);
                if (sessionGuardModel1JavaLangObjectNull) {

                    sessionGuardModel1.signOut(callbackArg_0);
                }
                break;
            }
        }
    }
}
