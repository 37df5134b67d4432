/*
 * Draws dotAmount dots in a horizontal row centred in the view and animates one of them at a time.
 * onMeasure derives the dot radius, the larger bounce radius and the first dot's centre from the
 * padded size. A repeating BounceAnimation writes bounceOffset on each frame and invalidates, and
 * onDraw picks each dot's role: the selected dot grows, the dot before it shrinks back, and the
 * rest stay still. Each repeat advances selectedIndex and starts colour animators that tint the
 * growing and the shrinking dot.
 */
package com.weldatra.advodroid.assistant;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.R;

/**
 * Row of bouncing dots used as a progress indicator.
 * The animation starts when the view is added to the window and stops
 * when it is removed from the window, or when its visibility is set to
 * View.GONE or View.INVISIBLE.
 */
public class DotProgressView extends View {

    /**
     * Tints activePaint, the growing dot, from startColor to endColor. backwardAnimator tints
     * bouncePaint, the shrinking dot, the opposite way.
     */
    public ValueAnimator forwardAnimator;
    public ValueAnimator backwardAnimator;

    public Paint dotPaint;
    public Paint activePaint;
    public Paint bouncePaint;

    public int startColor;
    public int endColor;

    /**
     * X of the first dot's centre. Later dots sit at steps of three radii to its right.
     */
    public float firstDotX;
    public float dotRadius;
    public float bigRadius;
    /**
     * Follows the interpolated time, which AnticipateOvershootInterpolator takes slightly below 0
     * and above 1, so the offset briefly passes both ends of 0 to (bigRadius - dotRadius).
     */
    public float bounceOffset;

    public long animationTime;

    public int dotAmount;
    /**
     * Cycles from 0 to dotAmount - 1 and is advanced on each animation repeat.
     */
    public int selectedIndex;
    /**
     * True only until the first repeat. While it holds, the last dot is not drawn as bouncing when
     * dot 0 is selected, and backwardAnimator is not started.
     */
    public boolean forward = true;

    public DotProgressView(Context context, AttributeSet attributes) {
        super(context, attributes);
        // initDefaults must come first, because initPaints reads startColor, endColor and
        // animationTime once to build the paints and animators.
        initDefaults();
        initPaints();
    }

    /**
     * Multiplies each RGB channel by factor and keeps alpha. The int cast truncates, e.g. a channel of
     * 100 with 1.1f gives 110. Negative results are clamped to 0.
     */
    @ColorInt
    public static int scaleColor(@ColorInt int startColor, float factor) {
        int alpha = Color.alpha(startColor);
        int r = (int) (Color.red(startColor) * factor);
        int g = (int) (Color.green(startColor) * factor);
        int b = (int) (Color.blue(startColor) * factor);
        return Color.argb(alpha, Math.max(r, 0), Math.max(g, 0), Math.max(b, 0));
    }

    public final void drawInactiveDot(Canvas canvas, float additionalDistance) {
        // All dots are centred vertically. getMeasuredHeight() / 2 is an integer division, so an
        // odd height rounds the centre down.
        canvas.drawCircle(firstDotX + additionalDistance, getMeasuredHeight() / 2, dotRadius, dotPaint);
    }

    public final void drawBouncingDot(Canvas canvas, float additionalDistance, float uniqueDistance) {
        // Shrinks from bigRadius as the offset grows, mirroring how the active dot grows.
        canvas.drawCircle(firstDotX + additionalDistance, getMeasuredHeight() / 2, bigRadius - uniqueDistance, bouncePaint);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startBounce();
    }

    @Override
    public void onDetachedFromWindow() {
        stopBounce();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAllDots(canvas, bounceOffset);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        int allowedWidth = getAllowedWidth();
        int allowedHeight = getAllowedHeight();
        if (allowedHeight > allowedWidth) {
            // Integer division is used. For example, with a padded width of 90, a height of 120
            // and 3 dots, the radius is 90 / 3 / 5 = 6. The else branch uses height / 5, so a
            // height of 30 also gives 6. A dotAmount of 0 in this branch throws
            // ArithmeticException.
            dotRadius = allowedWidth / dotAmount / 5;
        } else {
            dotRadius = allowedHeight / 5;
        }
        // The bounce radius is one third larger, for example 6 gives 8, so the active dot grows by
        // at most dotRadius / 3.
        bigRadius = dotRadius + dotRadius / 3.f;

        // Calculate the Dots Length + Padding
        float length = dotRadius * 2 * dotAmount + (dotRadius * (dotAmount - 1));

        // Calculate the First Dot Center, for positioning.
        firstDotX = (getMeasuredWidth() - length) / 2 + dotRadius;
    }

    public final void drawActiveDot(Canvas canvas, float additionalDistance, float uniqueDistance) {
        canvas.drawCircle(firstDotX + additionalDistance, getMeasuredHeight() / 2, dotRadius + uniqueDistance, activePaint);
    }

    public final void drawDot(Canvas canvas, int dotIndex, float additionalDistance, float uniqueDistance) {
        // Role choice, for example with 3 dots: if selectedIndex is 2, dot 1 shrinks. If
        // selectedIndex has wrapped to 0 after the first repeat, dot 2 shrinks.
        if (selectedIndex == dotIndex) {
            drawActiveDot(canvas, additionalDistance, uniqueDistance);
        } else if ((dotIndex == dotAmount - 1 && selectedIndex == 0 && !forward)
                || (selectedIndex - 1 == dotIndex)) {
            drawBouncingDot(canvas, additionalDistance, uniqueDistance);
        } else {
            drawInactiveDot(canvas, additionalDistance);
        }
    }

    public final void drawAllDots(Canvas canvas, float uniqueDistance) {
        float additionalDistance = 0.f;
        for (int i = 0; i < dotAmount; i++) {
            drawDot(canvas, i, additionalDistance, uniqueDistance);
            // A step of three radii matches the spacing assumed in onMeasure's length, so the row
            // stays centred.
            additionalDistance += (dotRadius * 3);
        }
    }

    public final void initPaints() {
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        dotPaint.setColor(startColor);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(20f);

        // The copies share the anti-alias, dither, stroke and colour settings, and from here on
        // each is recoloured separately by its own animator.
        activePaint = new Paint(dotPaint);
        bouncePaint = new Paint(dotPaint);

        // ofInt combined with ArgbEvaluator interpolates each colour channel separately instead of
        // the packed int as one number.
        forwardAnimator = ValueAnimator.ofInt(startColor, endColor);
        forwardAnimator.setDuration(animationTime);
        forwardAnimator.setEvaluator(new ArgbEvaluator());
        forwardAnimator.addUpdateListener(this::onForwardColorUpdate);

        backwardAnimator = ValueAnimator.ofInt(endColor, startColor);
        backwardAnimator.setDuration(animationTime);
        backwardAnimator.setEvaluator(new ArgbEvaluator());
        backwardAnimator.addUpdateListener(this::onBackwardColorUpdate);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any other value restarts the bounce. startBounce always installs a fresh animation,
        // replacing the one running.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            stopBounce();
        } else {
            startBounce();
        }
    }

    public final void initDefaults() {
        setDotAmount(3);
        setAnimationTime(350);
        int color = ContextCompat.getColor(getContext(), R.color.grey);
        // The end colour is the grey with each RGB channel raised by 10%.
        int endColor = DotProgressView.scaleColor(color, 1.1f);
        setStartColor(color);
        setEndColor(endColor);
    }

    public final void onForwardColorUpdate(ValueAnimator animator) {
        // The animator yields boxed Integer colours, which are unboxed into the paint.
        activePaint.setColor((Integer) animator.getAnimatedValue());
    }

    public final void onBackwardColorUpdate(ValueAnimator animator) {
        bouncePaint.setColor((Integer) animator.getAnimatedValue());
    }

    public final void startBounce() {
        BounceAnimation bounceAnimation = new BounceAnimation();
        bounceAnimation.setDuration(animationTime);
        bounceAnimation.setRepeatCount(Animation.INFINITE);
        bounceAnimation.setInterpolator(new AnticipateOvershootInterpolator());
        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //do nothing
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Advances to the next dot and wraps to 0 after the last one.
                selectedIndex++;
                if (selectedIndex == dotAmount) {
                    selectedIndex = 0;
                }
                forwardAnimator.start();
                // backwardAnimator starts only from the second repeat onward, because forward is
                // still true during the first repeat.
                if (!forward) backwardAnimator.start();
                forward = false;
            }
        });
        startAnimation(bounceAnimation);
    }

    public final void stopBounce() {
        // Removes the running BounceAnimation, and postInvalidate redraws with the last
        // bounceOffset. selectedIndex is not reset.
        clearAnimation();
        postInvalidate();
    }

    private int getAllowedHeight() {
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getAllowedWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    public void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }

    public void setDotAmount(int amount) {
        this.dotAmount = amount;
    }

    public void setEndColor(@ColorInt int endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(@ColorInt int startColor) {
        this.startColor = startColor;
    }

    public class BounceAnimation extends Animation {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Maps the interpolated time onto the radius difference. For example, radii 6 and 8 at
            // time 0.5 give an offset of 1.
            DotProgressView.this.bounceOffset = interpolatedTime * (bigRadius - dotRadius);
            DotProgressView.this.invalidate();
        }
    }

}
