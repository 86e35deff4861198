/*
 * Draws a circular score gauge: a filled background disc, a ring split at the top into a primary
 * arc for the score's share of 360 degrees and a secondary arc for the rest, and the score as a
 * centered percentage. The constructor reads the colors and the starting score from XML attributes
 * and builds the paints. onSizeChanged then sets the diameter, center, arc bounds, text size and
 * stroke widths that onDraw uses, so drawing relies on a size pass having run first. Each setter
 * changes a paint color or the score and asks for a redraw.
 */
package com.renvenia.customize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.renvenia.english_test_pack_six.R;

public class CircularScoreView extends View {

    private int backgroundColor;

    /**
     * Square bounds shared by both arcs, inset 7% of the diameter from the disc edge, so the
     * stroke (also 7% wide) stays inside the background disc.
     */
    private RectF arcBounds;

    private Paint backgroundPaint;

    private Paint primaryPaint;

    private Paint secondaryPaint;

    /**
     * Percentage shown as text and as the primary arc's share; values above 100 are lowered to 100
     * on the next draw.
     */
    private int score;

    private Paint textPaint;

    private int textColor;

    private int primaryColor;

    private int secondaryColor;

    private float diameter;

    private float centerX;

    private float centerY;

    private float textSize;

    public CircularScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Each falls back to the default given here when the attribute is unset.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularScoreView, 0, 0);
        try {
            this.score = array.getInteger(R.styleable.CircularScoreView_score,0);
            this.textColor = array.getColor(R.styleable.CircularScoreView_scoreTextColor,ResourcesCompat.getColor(getResources(), android.R.color.white, null));
            this.primaryColor = array.getColor(R.styleable.CircularScoreView_primaryColor,ResourcesCompat.getColor(getResources(), R.color.hdo_accentcolor, null));
            this.secondaryColor = array.getColor(R.styleable.CircularScoreView_secondaryColor,ResourcesCompat.getColor(getResources(), android.R.color.black, null));
            this.backgroundColor = array.getColor(R.styleable.CircularScoreView_circleBackgroundColor,ResourcesCompat.getColor(getResources(), R.color.hdo_innogreen, null));
        } finally {
            array.recycle();
        }
        this.initPaints();
    }

    /**
     * Colors come from the values read in the constructor; the stroke widths and the real text
     * size are set from the diameter in onSizeChanged.
     */
    private void initPaints() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(this.textColor);
        textPaint.setTextSize(this.textSize);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(this.backgroundColor);
        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setStyle(Paint.Style.STROKE);
        // Round caps apply to the primary arc only; the secondary arc keeps flat ends.
        primaryPaint.setStrokeCap(Paint.Cap.ROUND);
        primaryPaint.setColor(this.primaryColor);
        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setColor(this.secondaryColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(
                this.centerX,
                this.centerY,
                this.diameter / 2,
                backgroundPaint
        );

        // Clamping writes back to the field, so getScore returns at most 100 after a draw; 150
        // becomes 100 and fills the whole ring.
        this.score = Math.min(100, this.score);

        // Score 75 gives angle 270, so the secondary arc starts at 540 (the left side) and sweeps
        // the remaining 90 degrees back to the top, while the primary arc sweeps 270 degrees
        // clockwise from the top.
        float angle = this.score / 100f * 360;

        // Arcs start at the top of the circle (270 degrees)
        canvas.drawArc(
                this.arcBounds,
                270 + angle,
                360 - angle,
                false,
                this.secondaryPaint
        );

        // Drawn after the secondary arc so the primary arc's round caps lie on top of it.
        canvas.drawArc(
                this.arcBounds,
                270,
                angle,
                false,
                this.primaryPaint
        );

        final String text = Integer.toString(this.score) + "%";

        // Starts half the text width left of center; the baseline moves down by half of ascent
        // plus descent (ascent is negative), which centers the glyphs vertically on centerY.
        canvas.drawText(
                text,
                (this.centerX - textPaint.measureText(text) / 2f),
                (this.centerY - ((this.textPaint.descent() + this.textPaint.ascent()) / 2f)),
                this.textPaint
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        final float paddingX = this.getPaddingLeft() + this.getPaddingRight();
        final float paddingY = this.getPaddingTop() + this.getPaddingBottom();

        // The smaller free dimension keeps the disc inside both axes; a 200 by 300 view with 10 px
        // padding on each side gives paddings of 20 and a diameter of 180.
        this.diameter = Math.min(w - paddingX, h - paddingY);

        // Each edge is offset by half the total padding on its axis; in the example the bounds run
        // from 22.6 to 177.4 on both axes.
        arcBounds = new RectF(
                (this.diameter * 0.07f) + (paddingX / 2),
                (this.diameter * 0.07f) + (paddingY / 2),
                (this.diameter * 0.93f) + (paddingX / 2),
                (this.diameter * 0.93f) + (paddingY / 2)
        );

        // Derived from the diameter, not the view size, so the example gives (100, 100) and any
        // extra width or height lies right of or below the disc.
        this.centerX = (this.diameter + paddingX) / 2;
        this.centerY = (this.diameter + paddingY) / 2;

        textSize = diameter / 3;
        textPaint.setTextSize(textSize);
        primaryPaint.setStrokeWidth(diameter * 0.07f);
        secondaryPaint.setStrokeWidth(diameter * 0.07f);
    }

    /**
     * Does not call the View version, so only the disc paint changes and the view's own background
     * stays as it was.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    public void setPrimaryColor(int color) {
        primaryPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    /**
     * No range check here; clamping to 100 happens in onDraw.
     */
    public void setScore(int score) {
        this.score = score;

        invalidate();
        requestLayout();
    }

    public void setSecondaryColor(int color) {
        secondaryPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    public int getScore() {
        return score;
    }

}
