/*
 * Collapses a TextView's text and appends a clickable label that expands it, then a second label
 * that collapses it again. A Builder fixes the limit and what it counts (characters or lines), the
 * labels, colors, underline and layout options, and ReadMoreOption copies them once. addReadMoreTo
 * prepares the view and posts applyReadMore so the TextView has a layout. Clicking the more label
 * posts applyReadLess, which shows the whole text plus the less label; clicking that calls
 * addReadMoreTo again. Both states share the expanded flag, and the listener, if held, is told
 * true on expanding and false on collapsing.
 */
package com.weldatra.advodroid.customviews

import android.animation.LayoutTransition
import android.graphics.Color
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import org.apache.commons.lang3.StringUtils
import kotlin.math.max
import kotlin.math.min

/**
 * A class created to handle Read More text functionality for textview
 */
@StabilityInferred(parameters = 0)
class ReadMoreOption private constructor(builder: Builder) {

    val collapsedLimit: Int = builder.getCollapsedLimit()
    private var expanded: Boolean = false
    /**
     * Either COLLAPSE_TYPE_TRUNCATE_TEXT, where collapsedLimit counts characters, or
     * COLLAPSE_TYPE_TRUNCATE_LINE, where it counts lines.
     */
    val collapseType: Int = builder.getCollapseType()
    val moreLabel: String = builder.getMoreLabel()
    val lessLabel: String = builder.getLessLabel()
    private val moreColor: Int = builder.getMoreColor()
    private val lessColor: Int = builder.getLessColor()
    private val underlineText: Boolean = builder.getUnderlineText()
    private val animateLayout: Boolean = builder.getAnimateLayout()
    private val useMaxLines: Boolean = builder.getUseMaxLines()
    private var listener: OnReadMoreOptionClickListener? = null

    fun addReadLess(textView: TextView, text: CharSequence) {
        // Posted to the view so the swap happens after the click that triggered it has finished.
        textView.post {
            applyReadLess(textView, text)
        }
    }

    fun addReadMoreTo(textView: TextView, text: CharSequence) {
        // Blank or whitespace-only text leaves the view untouched.
        if (StringUtils.isBlank(text)) {
            return
        }
        if (collapseType ==
            COLLAPSE_TYPE_TRUNCATE_TEXT
        ) {
            // Text that fits, e.g. 80 characters under the default limit of 100, is shown whole
            // with no label.
            if (text.length <= collapsedLimit) {
                textView.text = text
                return
            }
        } else {
            // Line mode first shows the full text under a line cap so the posted step can read
            // where each line breaks.
            if (useMaxLines) {
                textView.setMaxLines(collapsedLimit)
            } else {
                textView.setLines(collapsedLimit)
            }
            textView.text = text
        }
        // Posting waits until the view has been laid out with the new text, since line mode reads
        // textView.layout.
        textView.post { applyReadMore(textView, text) }
    }

    private fun applyReadMore(textView: TextView, text: CharSequence) {
        expanded = false
        var limit = collapsedLimit
        if (collapseType ==
            COLLAPSE_TYPE_TRUNCATE_LINE
        ) {
            val layout = textView.layout
            // With no layout there is no line data, and the view keeps the full text under the
            // line cap.
            if (layout == null) {
                return
            }
            if (layout.lineCount > collapsedLimit) {
                // The layout params must be MarginLayoutParams or this cast throws; a right margin
                // reserves one extra character per 6 px.
                val mp = textView.layoutParams as ViewGroup.MarginLayoutParams
                if (layout.getLineEnd(collapsedLimit - 1) -
                    layout.getLineStart(
                        collapsedLimit - 1
                    ) >= moreLabel.length + 4 + mp.rightMargin / 6
                ) {
                    limit = (
                        text.subSequence(
                            layout.getLineStart(0),
                            min(layout.getLineEnd(collapsedLimit - 1), text.length)
                        ).length -
                            (
                                moreLabel.length + 4
                                    + mp.rightMargin / 6
                                )
                        )
                } else {
                    // The last allowed line is too short for the label, so the cut falls at its
                    // start and the label sits on that line alone.
                    limit = text.subSequence(
                        layout.getLineStart(0),
                        min(layout.getLineStart(collapsedLimit - 1), text.length)
                    ).length
                }
            } else {
                // Text within the limit gets a line count of exactly what it needs and no label.
                textView.setLines(layout.getLineCount())
                textView.text = text
                return
            }
        }
        // Clicking the label marks expanded, notifies the listener and posts the full-text state.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                expanded = true
                listener?.onToggle(true)
                addReadLess(textView, text)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = underlineText
                ds.color = moreColor
            }
        }
        // max(0, limit) keeps the cut from going negative when the reserve is larger than the text
        // on screen.
        val finalText = SpannableString.valueOf(
            SpannableStringBuilder(text.subSequence(0, max(0, limit)))
                .append(" ")
                .append("...")
                .append(moreLabel)
        )
        // Only the label itself is clickable, not the " ..." before it.
        finalText.setSpan(
            clickableSpan,
            finalText.length - moreLabel.length,
            finalText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (animateLayout) {
            // The parent must be a ViewGroup; its CHANGING transition animates the height change
            // when the text is swapped.
            textView.parent.let {
                val layoutTransition = LayoutTransition()
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                (it as ViewGroup).layoutTransition = layoutTransition
            }
        }
        textView.text = finalText
        // Without LinkMovementMethod the ClickableSpan receives no taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun applyReadLess(textView: TextView, text: CharSequence) {
        expanded = false
        // Lifts the line cap set in line mode so the whole text can show.
        textView.maxLines = Int.MAX_VALUE
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                expanded = true
                // Handler() uses the looper of the thread handling the click; posting lets the
                // click return before the text is replaced.
                Handler().post {
                    listener?.onToggle(false)
                    addReadMoreTo(textView, text)
                    expanded = false
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = underlineText
                ds.color = lessColor
            }
        }
        // Whole text, a space and the less label, with only the label clickable.
        val finalText = SpannableString.valueOf(
            SpannableStringBuilder(text)
                .append(" ")
                .append(lessLabel)
        )
        finalText.setSpan(
            clickableSpan,
            finalText.length - lessLabel.length,
            finalText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = finalText
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    class Builder {
        /**
         * Defaults: 100 characters, "read more" and "read less" in blue, no underline, no layout
         * animation, and setLines rather than setMaxLines.
         */
        private var collapsedLimit = 100
        private var collapseType: Int = COLLAPSE_TYPE_TRUNCATE_TEXT
        private var moreLabel = "read more"
        private var lessLabel = "read less"
        private var moreColor = Color.BLUE
        private var lessColor = Color.BLUE
        private var underlineText = false
        private var animateLayout = false
        private var useMaxLines = false

        fun setUseMaxLines(useMaxLines: Boolean): Builder {
            this.useMaxLines = useMaxLines
            return this
        }

        fun setAnimateLayout(animateLayout: Boolean): Builder {
            this.animateLayout = animateLayout
            return this
        }

        fun getUseMaxLines(): Boolean {
            return this.useMaxLines
        }

        fun getAnimateLayout(): Boolean {
            return this.animateLayout
        }

        fun getUnderlineText(): Boolean {
            return this.underlineText
        }

        fun getLessLabel(): String {
            return this.lessLabel
        }

        fun getLessColor(): Int {
            return this.lessColor
        }

        fun getMoreLabel(): String {
            return this.moreLabel
        }

        fun getMoreColor(): Int {
            return this.moreColor
        }

        fun getCollapsedLimit(): Int {
            return this.collapsedLimit
        }

        fun getCollapseType(): Int {
            return collapseType
        }

        fun setUnderlineText(underlineText: Boolean): Builder {
            this.underlineText = underlineText
            return this
        }

        fun setLessLabel(lessLabel: String): Builder {
            this.lessLabel = lessLabel
            return this
        }

        fun setLessColor(lessColor: Int): Builder {
            this.lessColor = lessColor
            return this
        }

        fun setMoreLabel(moreLabel: String): Builder {
            this.moreLabel = moreLabel
            return this
        }

        fun setMoreColor(moreColor: Int): Builder {
            this.moreColor = moreColor
            return this
        }

        /**
         * @param limit limit can be a line count or character count, according to type value
         * If the character count is set for `COLLAPSE_TYPE_TRUNCATE_TEXT` (collapse_type),
         * after that many characters from the start, the `moreLabel` is appended and will be clickable.
         *
         * Else if the line count is entered for `COLLAPSE_TYPE_TRUNCATE_LINE` (collapse_type),
         * based on available text, it will be adjusted to display
         *
         * @param type `COLLAPSE_TYPE_TRUNCATE_TEXT` (the default) or `COLLAPSE_TYPE_TRUNCATE_LINE`.
         */
        fun setCollapse(limit: Int, type: Int): Builder {
            collapsedLimit = limit
            collapseType = type
            return this
        }

        fun build(): ReadMoreOption {
            return ReadMoreOption(this)
        }
    }

    interface OnReadMoreOptionClickListener {
        fun onToggle(isExpanded: Boolean)
    }

    companion object {
        /**
         * Passed as the type argument to Builder.setCollapse.
         */
        const val COLLAPSE_TYPE_TRUNCATE_LINE = 1
        const val COLLAPSE_TYPE_TRUNCATE_TEXT = 2
    }
}
