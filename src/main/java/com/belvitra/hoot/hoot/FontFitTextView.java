package com.belvitra.hoot.hoot;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A single-line TextView that shrinks its text size, from the size set in the layout down to a
 * floor, until its text fits its width.
 */
public class FontFitTextView extends AppCompatTextView {
    private static final float MIN_SP = 8;
    private float maxSize;

    public FontFitTextView(Context context) {
        this(context, null);
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxSize = getTextSize();
    }

    private void refitText(String text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // The constructor's own setText comes before maxSize is set.
        if (available <= 0 || maxSize == 0) return;
        float floor = MIN_SP * getResources().getDisplayMetrics().scaledDensity;
        Paint paint = new Paint(getPaint());
        float size = maxSize;
        paint.setTextSize(size);
        while (size > floor && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) refitText(getText().toString(), w);
    }
}
