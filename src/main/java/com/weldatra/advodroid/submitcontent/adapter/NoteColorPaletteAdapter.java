/*
 * Backs a RecyclerView palette of note colors, optionally led by one arrow item, and tracks which
 * swatch is selected. The constructor keeps only non-blank candidates that Color.parseColor
 * accepts, then preselects the current color. Adapter positions are list indexes shifted by
 * getArrowCount(). Clicking a swatch moves the selection, rebinds the previously selected swatch
 * and reports the color string to the listener.
 */
package com.weldatra.advodroid.submitcontent.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.NoteColorView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class NoteColorPaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnColorSelectedListener {
        void onColorSelected(String color);
    }

    public List<String> colors = new ArrayList<>();
    public boolean showArrow;
    public OnColorSelectedListener listener;

    /**
     * Adapter position of the selected item, arrow included. The constructor sets it to the first
     * swatch before calling selectColor, so an unknown current color leaves the first swatch
     * selected.
     */
    public int selectedPosition;
    /**
     * Holds the position selected before the latest click; stays -1 until the first click.
     */
    public int lastSelectedPosition = -1;

    public NoteColorPaletteAdapter(List<String> candidateColors,
                                   String currentColor,
                                   boolean showArrow,
                                   OnColorSelectedListener listener) {
        for (String color : candidateColors) {
            // With a single argument, isNoneBlank rejects null, empty and whitespace-only strings.
            if (StringUtils.isNoneBlank(color)) {
                try {
                    // Parsed only to validate. A string that Color.parseColor rejects is logged
                    // and dropped, so the parse in onBindViewHolder does not throw.
                    Color.parseColor(color);
                    colors.add(color);
                } catch (IllegalArgumentException ex) {
                    Timber.e(ex);
                }
            }
        }

        this.showArrow = showArrow;
        this.listener = listener;

        // Points at the first swatch, which sits after the arrow when one is shown.
        selectedPosition = showArrow ? 1 : 0;
        selectColor(currentColor);
    }

    public final int getArrowCount() {
        // number of leading arrow items before the color swatches
        return showArrow ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return colors.size() + getArrowCount();
    }

    public void selectColor(String color) {
        if (colors.contains(color)) {
            // Example: with an arrow and colors [a, b, c], selecting "b" gives 1 + 1 = 2. For
            // duplicates indexOf picks the first match. An unknown color leaves the selection
            // unchanged and triggers no redraw.
            selectedPosition = colors.indexOf(color) + getArrowCount();
            notifyDataSetChanged();
        }
    }

    /**
     * Get the selected color
     *
     * @return the selected color string
     */
    public String getSelectedColor() {
        // Reverses the arrow shift. This throws IndexOutOfBoundsException if no candidate color
        // survived filtering.
        return colors.get(selectedPosition - getArrowCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The arrow item needs no binding.
        if (getItemViewType(position) == 0) {
            return;
        }

        ColorViewHolder vh = (ColorViewHolder) holder;
        vh.swatch.setColor(Color.parseColor(colors.get(position - getArrowCount())));
        // Rebinding a swatch resets its selected state, so only the item at selectedPosition shows
        // as selected.
        vh.swatch.setSelected(selectedPosition == position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // RecyclerView.ViewHolder is abstract, so the arrow gets an empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_color_palette_arrow, parent, false)) {
            };
        }
        return new ColorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color_palette_item, parent, false),
                listener);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the arrow, which only ever sits at position 0; every swatch is type 1.
        return (showArrow && position == 0) ? 0 : 1;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public final NoteColorView swatch;

        public ColorViewHolder(View itemView,
                               OnColorSelectedListener listener) {
            super(itemView);
            // The swatch layout's root view must be a NoteColorView, or this cast throws
            // ClassCastException.
            swatch = (NoteColorView) itemView;

            swatch.setOnClickListener(v -> onClick(listener, v));

        }

        public final void onClick(OnColorSelectedListener listener, View v) {
            lastSelectedPosition = selectedPosition;
            selectedPosition = getBindingAdapterPosition();

            // Only the previous swatch is rebound to clear its highlight. The clicked swatch is
            // marked directly below rather than through notifyItemChanged.
            if (lastSelectedPosition >= 0 && lastSelectedPosition != selectedPosition) {
                notifyItemChanged(lastSelectedPosition);
            }

            swatch.setSelected(true);

            // Example: with an arrow, clicking position 3 reports colors[2].
            listener.onColorSelected(colors.get(selectedPosition - getArrowCount()));
        }
    }
}
