/*
 * Fills the bounds with a rounded rectangle in one solid color, then draws the optional icon
 * stretched to those same bounds on top. onBoundsChange copies each new rect into both the
 * background rect and the icon, so nothing shows until bounds are set. Alpha reaches both layers,
 * but a color filter reaches only the icon.
 */
package com.weldatra.advodroid.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An avatar with no picture: the given icon drawn over a rounded square of the avatar's color.
 */
public class AssistantAvatarDrawable extends Drawable {

    private final Drawable icon;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerRadius;
    private final RectF bounds = new RectF();

    public AssistantAvatarDrawable(@Nullable Drawable icon, int color, float cornerRadius) {
        this.icon = icon;
        this.cornerRadius = cornerRadius;
        background.setColor(color);
    }

    @Override
    protected void onBoundsChange(@NonNull Rect rect) {
        super.onBoundsChange(rect);
        bounds.set(rect);
        if (icon != null) {
            icon.setBounds(rect);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, background);
        if (icon != null) {
            icon.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // With no icon, -1 means no intrinsic size, so the drawable takes whatever bounds its host
        // gives; with an icon, the avatar reports the icon's size.
        return icon != null ? icon.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return icon != null ? icon.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        if (icon != null) {
            icon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // The background paint is never filtered, so a tint changes only the icon.
        if (icon != null) {
            icon.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave the edges of the bounds
        // undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
