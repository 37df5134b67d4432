/*
 * Binds a player screen layout to a VideoPlayerModel. The only bound output is the visibility of
 * the loading view, which follows the model's isPlaying(). setModel, or a property change on the
 * model, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and applies the result. The constructor captures the views found by
 * mapBindings, then invalidateAll marks everything for the first bind.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel;
import com.weldatra.advodroid.videoplayer.exoplayer.StyledPlayerView;

public class PlayerActivityViewModelImpl extends PlayerActivityViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 2 to 7 of the bindings array. Slots 0 and 1 are found by their
     * layout tags instead, so mapBindings is asked for 8 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.bottomactionbar, 2);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.player_view, 3);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.controls_root, 4);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.retry_button, 5);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.select_tracks_button, 6);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.backButton, 7);
    }

    public PlayerActivityViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PlayerActivityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (ComposeView) bindings[2]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[1]
            , (StyledPlayerView) bindings[3]
            , (Button) bindings[5]
            , (RelativeLayout) bindings[0]
            , (Button) bindings[6]
            );
        // Clears the binding tags on the two tag-located views now that they have been captured.
        this.loading.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, and narrows them to the single
        // full-rebind bit 0x4. That bit still falls inside the 0x7 mask read by executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind, 0x1 for a new model and 0x2 for a change of
                // model field 46.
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
        // Any other variable id returns false, telling the caller that this layout does not hold
        // it.
        if (40 == variableId) {
            setModel((VideoPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(VideoPlayerModel Model) {
        // Moves the local field 0 registration to the new model, so that its property changes come
        // back through onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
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
                return onModelChanged((VideoPlayerModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(VideoPlayerModel Model, int fieldId) {
        // Field id 0 marks a change of the whole model and sets the same bit as setModel. Any id
        // other than 0 or 46 is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 46) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlayerModel model = mModel;
        int modelPlayingViewVISIBLEViewGONE = 0;
        boolean modelPlaying = false;

        // Every dirty bit lies in 0x7, so any pending change rereads isPlaying. With a null model,
        // playing stays false and the view gets GONE; true gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.playing
                    modelPlaying = model.isPlaying();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelPlaying) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read model.playing ? View.VISIBLE : View.GONE
                modelPlayingViewVISIBLEViewGONE = ((modelPlaying) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.loading.setVisibility(modelPlayingViewVISIBLEViewGONE);
        }
    }
    // bit set of bindings that still have to be executed
    public long mDirtyFlags = 0xffffffffffffffffL;
}
