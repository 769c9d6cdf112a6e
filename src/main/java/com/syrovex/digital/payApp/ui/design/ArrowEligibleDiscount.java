/*
 * Draws a curved arrow in the button text color: a quarter arc from the left side down to the
 * lower right, with a two-line head at the arc's end.
 */
package com.syrovex.digital.payApp.ui.design;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syrovex.digital.payApp.R;

public class ArrowEligibleDiscount extends View {
    public ArrowEligibleDiscount(Context context, AttributeSet attr) {
        super(context, attr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3);
        paint.setColor(Color.RED);

        int centerX = canvas.getWidth() / 2;
        int centerY = canvas.getHeight() / 2;
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Insets keep the stroke and head inside the view; for a 200x100 canvas, width becomes 195
        // and height becomes 85.
        width = width - 5;
        height = height - 15;

        int colorTextButton = ContextCompat.getColor(getContext(), R.color.colorButtonText);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colorTextButton);

        Path mPath = new Path();
        RectF oval = new RectF();
        // The rect simplifies to left 3, top 50 - height, right 2*width - 3 and bottom height,
        // centred at (width, 25); for the example that is 3, -35, 387, 85.
        oval.set(width - width + 3, height - height - height + 50, width + width - 3, height);

        // Starting at -180, the left point (3, 25), and sweeping -90 counterclockwise ends at the
        // bottom point (width, height), where the head is drawn.
        mPath.addArc(oval, -180, -90);
        canvas.drawPath(mPath, paint);


        int arrowHeight = 18;

        // Arrow head at the end of the arc
        mPath.moveTo(width, height + 1);
        mPath.lineTo(width - arrowHeight, height - arrowHeight);

        mPath.moveTo(width, height - 1);
        mPath.lineTo(width - arrowHeight, height + arrowHeight);
        canvas.drawPath(mPath, paint);
    }

}
