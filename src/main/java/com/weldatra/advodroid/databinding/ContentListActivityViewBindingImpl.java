/*
 * Binds a ContentListActivityDataModel to the content-list layout. It sets the title and subtitle
 * texts, the subtitle's visibility, and chooses between showing the tabs with the pager or the
 * placeholder frame, based on the model's getEnabled. Property changes set bits in mDirtyFlags
 * through onFieldChange, and executeBindings snapshots and clears them, calling only the getters
 * and setters whose bits are set. No listener is attached, so invalidateAll's bit only forces
 * every update.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel;

import org.apache.commons.lang3.StringUtils;

public class ContentListActivityViewBindingImpl extends ContentListActivityViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are found by id into slots 6 to 9. Slots 0 to 5 (root, title, subtitle, tabs,
     * pager, placeholder) carry bindings and come from the layout's tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar_stub, 6);
        sViewsWithIds.put(R.id.toolbar_content_list, 7);
        sViewsWithIds.put(R.id.title_bar_container, 8);
        sViewsWithIds.put(R.id.toolbar_image, 9);
    }

    public ContentListActivityViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ContentListActivityViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (MotionLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (TabLayout) bindings[3]
            , (RelativeLayout) bindings[8]
            , (Toolbar) bindings[7]
            , (ImageView) bindings[9]
            , (ViewPager) bindings[4]
            );
        this.contentListTitle.setTag(null);
        this.motionLayout.setTag(null);
        this.placeholderLayout.setTag(null);
        this.contentListSubtitle.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every update mask (0x13, 0x15, 0x19), so a full invalidation
                // rewrites the title, the subtitle and the tabs-or-placeholder visibility.
                mDirtyFlags = 0x10L;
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
            setModel((ContentListActivityDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(ContentListActivityDataModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is also in every update mask, so a new model refreshes all three groups of
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ContentListActivityDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets 0x1 (the whole model). Field 149 sets 0x2 (title, mask 0x13), 150 sets 0x4
     * (subtitle and its visibility, mask 0x15) and 49 sets 0x8 (tabs versus placeholder, mask
     * 0x19). Any other id returns false and leaves the flags alone.
     */
    public final boolean onModelChanged(ContentListActivityDataModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that lands during this pass sets
            // a new bit and is bound on the next pass.
            mDirtyFlags = 0;
        }
        ContentListActivityDataModel model1 = mModel;
        String modelTitle = null;
        String modelSubtitle = null;
        int modelSubtitleVisibility = 0;
        int pIsTabsVisibleVISIBLE = 0;
        int pIsTabsVisibleGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                    if (model1 != null) {
                        modelTitle = model1.getTitle();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (model1 != null) {
                        modelSubtitle = model1.getSubtitle();
                    }
                    // The subtitle is hidden (GONE) when StringUtils.isNotBlank rejects it, including when
                    // there is no model.
                    boolean modelSubtitlePresent = StringUtils.isNotBlank(modelSubtitle);
                    if (modelSubtitlePresent) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                    modelSubtitleVisibility = modelSubtitlePresent ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // Without a model this stays false, so the tabs and pager become GONE and the
                    // placeholder VISIBLE.
                    boolean modelIsTabsVisible = false;
                    if (model1 != null) {
                        modelIsTabsVisible = model1.getEnabled();
                    }
                    if (modelIsTabsVisible) {
                            dirtyFlags |= 0x500L;
                    } else {
                            dirtyFlags |= 0x280L;
                    }

                    // The two results are always opposite. When getEnabled is true the tabs and
                    // pager are shown and the placeholder is hidden; when it is false the reverse
                    // happens.
                    pIsTabsVisibleVISIBLE = modelIsTabsVisible ? View.VISIBLE : View.GONE;
                    pIsTabsVisibleGONE = modelIsTabsVisible ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.contentListTitle, modelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The placeholder takes the inverse value, so it and the tab area are never shown
            // together.
            this.placeholderLayout.setVisibility(pIsTabsVisibleGONE);
            this.tabLayout.setVisibility(pIsTabsVisibleVISIBLE);
            this.viewPager.setVisibility(pIsTabsVisibleVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.contentListSubtitle, modelSubtitle);
            this.contentListSubtitle.setVisibility(modelSubtitleVisibility);
        }
    }

    // pending binding bits; all set until the first invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
