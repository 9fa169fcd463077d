/*
 * TextView that draws a five-pixel line in the given color along each of its four edges, then lets
 * the normal drawing run, so the text is painted over the border.
 */
package app.download.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

public class BorderTextView extends TextView
{
    public int color;

    public BorderTextView(Context context, int color)
    {
        super(context, null);
        this.color = color;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(5.0f);
        canvas.drawLine(0, 0, getWidth(), 0, paint);
        canvas.drawLine(0, 0, 0, getHeight(), paint);
        canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), paint);
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);
        super.onDraw(canvas);
    }
}
