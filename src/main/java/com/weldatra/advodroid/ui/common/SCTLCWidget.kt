/*
 * A horizontal carousel layout whose title, see-all label and icon, scroll container, item row and
 * multi-state view live in nullable fields that are assigned from outside. Its methods only
 * forward to those views, so a call does nothing while its view is still null. TlcScrollListener
 * reads mTlcData and calls setSeeAllVisible.
 */
package com.weldatra.advodroid.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldatra.advodroid.customviews.SCMultiStateView

class SCTLCWidget(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
{

    var mTlsTitle: TextView? = null

    var mTlcSeeAllIcon: ImageView? = null

    var mTlcScrollContainer: HorizontalScrollView? = null

    var mTlcData: LinearLayout? = null

    var mTlcStateView: SCMultiStateView? = null

    var mTlcSeeAll: TextView? = null

/**
 * The label and icon always change together, and GONE also frees their layout space.
 */
fun setSeeAllVisible(visible: Boolean) {
        if (visible) {
            mTlcSeeAll?.visibility = View.VISIBLE
            mTlcSeeAllIcon?.visibility = View.VISIBLE
        } else {
            mTlcSeeAll?.visibility = View.GONE
            mTlcSeeAllIcon?.visibility = View.GONE
        }
    }

    fun setTitle(title: String?) {
        mTlsTitle?.text = title
    }

    /**
     * Only stores the list; nothing here rebuilds the item row.
     */
    var mDataList: List<SCTLCItemDataModel>? = null
        set(value) {
            field = value
        }

    fun setViewState(state: Int) {
        mTlcStateView?.setViewState(state)
    }

    companion object
}
