/*
 * Binds a header card model to four views: a root layout whose visibility follows one observable
 * int, an icon and an indicator image set from two resource-id ints, and a title whose text gains
 * a count suffix when a third int is positive. Setters and onFieldChange only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and rewrites only the views whose masks fire. Each model field it reads is registered again
 * as an observed field, so later changes to it come back through onFieldChange.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.util.BindingAdapters;

public class AssistantLandingHeaderBindingImpl extends AssistantLandingHeaderBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending work as bits. 0x1, 0x2, 0x4, 0x8 and 0x10 mark changes to observed fields 0 to 4,
     * 0x20 marks a new model and 0x80 a full refresh. 0x100 and 0x200 are only ever set on the
     * local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public AssistantLandingHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root is mapped into a 4-slot array: slot 0 is the root layout and slots 1 to 3 are
        // the icon, indicator and title, as the next constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AssistantLandingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can register, matching local ids 0
        // to 4 in onFieldChange.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[3]);
        this.headerView.setTag(null);
        this.icon.setTag(null);
        this.indicator.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set. Every view mask in executeBindings includes it, so all four
                // views are rebound.
                mDirtyFlags = 0x80L;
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
        if (40 == variableId) {
            setModel((BaseAssistantLandingCardModel) variable);
        }
        else if (1 == variableId) {
            setUserActionsHandler((AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(BaseAssistantLandingCardModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is part of every model mask in executeBindings, so each field of the new
            // model, or a default for a null model, is read and registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setUserActionsHandler(AssistantUserActionsHandler UserActionsHandler) {
        // The handler is only stored: no dirty bit is raised, no rebind is requested, and
        // executeBindings never reads it.
        this.mHandler = UserActionsHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelStatus((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelBadgeCount((ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelIconRes((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change. Other ids return false and leave the flags alone, and
     * the four handlers below follow the same pattern with their own bits.
     */
    private boolean onChangeModelTitle(ObservableField<String> Model_titleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatus(ObservableInt Model_status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCount(ObservableInt Model_count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelBadgeCount(ObservableInt Model_badgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIconRes(ObservableInt Model_iconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // the bind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseAssistantLandingCardModel model = mModel;
        boolean visible;
        int badgeIconRes;
        int count;
        boolean hasCount;
        int iconRes;
        // 0xbf covers every bit that can require a model read. When none is set, all values keep
        // their defaults and no view is written.
        if ((0xbfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xa2L) != 0L) {
                ObservableInt modelStatus;
                if (model != null) {
                    modelStatus = model.visibleCount;
                } else {
                    modelStatus = null;
                }
                // Passing the current field, or null, replaces whatever was registered under id 1
                // for an earlier model.
                updateRegistration(1, modelStatus);
                // hidden once the status reaches 2
                if (modelStatus == null || modelStatus.get() != 2) {
                    visible = true;
                } else {
                    visible = false;
                }
            } else {
                visible = false;
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                ObservableInt modelBadgeIconRes;
                if (model != null) {
                    modelBadgeIconRes = model.chevronResId;
                } else {
                    modelBadgeIconRes = null;
                }
                updateRegistration(2, modelBadgeIconRes);
                if (modelBadgeIconRes != null) {
                    badgeIconRes = modelBadgeIconRes.get();
                } else {
                    badgeIconRes = 0;
                }
            } else {
                badgeIconRes = 0;
            }
            // 0xa9 joins the title bit and the count bit with the model and refresh bits, because
            // the title text depends on both fields.
            long textFlags = dirtyFlags & 0xa9L;
            if (textFlags != 0L) {
                ObservableInt modelCount;
                if (model != null) {
                    modelCount = model.unreadCount;
                } else {
                    modelCount = null;
                }
                updateRegistration(3, modelCount);
                if (modelCount != null) {
                    count = modelCount.get();
                } else {
                    count = 0;
                }
                // Example: a count of 3 makes hasCount true and sets 0x200, while a count of 0 or
                // a missing field sets 0x100. Either bit lets the title block below run.
                hasCount = count > 0;
                if (textFlags != 0L) {
                    if (hasCount) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                count = 0;
                hasCount = false;
            }
            if ((dirtyFlags & 0xb0L) != 0L) {
                ObservableInt modelIconRes;
                if (model != null) {
                    modelIconRes = model.iconResId;
                } else {
                    modelIconRes = null;
                }
                updateRegistration(4, modelIconRes);
                if (modelIconRes != null) {
                    iconRes = modelIconRes.get();
                } else {
                    iconRes = 0;
                }
            } else {
                iconRes = 0;
            }
        } else {
            visible = false;
            badgeIconRes = 0;
            count = 0;
            iconRes = 0;
            hasCount = false;
        }
        String title;
        String titleWithCount;
        if ((dirtyFlags & 0x300L) != 0L) {
            ObservableField<String> modelTitle;
            if (model != null) {
                modelTitle = model.titleField;
            } else {
                modelTitle = null;
            }
            updateRegistration(0, modelTitle);
            if (modelTitle != null) {
                title = modelTitle.get();
            } else {
                title = null;
            }
            if ((0x200L & dirtyFlags) != 0L) {
                // Example: title "Inbox" with count 3 gives "Inbox (3)"; a null title gives "null
                // (3)".
                titleWithCount = String.format("%s (%d)", title, Integer.valueOf(count));
            } else {
                titleWithCount = null;
            }
        } else {
            title = null;
            titleWithCount = null;
        }
        long textFlags = dirtyFlags & 0xa9L;
        if (textFlags != 0L) {
            if (hasCount) {
                title = titleWithCount;
            }
        } else {
            // When the text mask is clear the title is nulled, but setText below is skipped too,
            // so the view keeps its old text.
            title = null;
        }
        // Each view is written only when its own mask fired, so a change to one field leaves the
        // other views untouched.
        if ((0xa2L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.headerView, visible);
        }
        if ((0xb0L & dirtyFlags) != 0L) {
            this.icon.setImageResource(iconRes);
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            this.indicator.setImageResource(badgeIconRes);
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.title, title);
        }
    }
}
