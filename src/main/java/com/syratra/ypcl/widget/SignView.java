/*
 * Collects a freehand signature: each touch move or lift draws a round-capped line from the
 * previous touch point onto an offscreen bitmap, and onDraw copies that bitmap to the screen. The
 * bitmap and its canvas exist only after onSizeChanged has seen a positive size. Before that,
 * strokes and clearing do nothing and toBytes gives an empty array. The pen and background setters
 * only store values: the paint picks up pen colour and width when init() runs next. init() also
 * paints the bitmap with the background and resets touched.
 */
package com.syratra.ypcl.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * 签名板：手指划过的轨迹画在一张位图上，toBytes() 把位图压成 PNG。
 */
public class SignView extends View {

    private int backColor = Color.WHITE;
    private int paintWidth = 10;
    private int penColor = Color.BLACK;
    private final Paint paint = new Paint();
    /**
     * Holds every stroke drawn so far; null until the first positive size.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    /**
     * The previous touch position; each new segment starts here.
     */
    private float lastX;
    private float lastY;
    //用户是否已经签过名
    private boolean touched;

    public SignView(Context context) {
        super(context);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public void setPaintWidth(int paintWidth) {
        this.paintWidth = paintWidth;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    /**
     * 按当前的笔色、笔宽准备画笔，并清空已有的签名
     */
    public void init() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(penColor);
        paint.setStrokeWidth(paintWidth);
        touched = false;
        if (canvas != null) {
            canvas.drawColor(backColor);
        }
        invalidate();
    }

    public boolean getTouched() {
        return touched;
    }

    /**
     * 签名位图的 PNG 字节
     */
    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap != null) {
            // PNG is lossless, so the quality of 100 is ignored; with no bitmap yet the stream
            // stays empty and the result is a zero-length array.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return out.toByteArray();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = bitmap;
        // The new bitmap is filled with the background and the old one is drawn at the origin.
        // Shrinking therefore crops the right and bottom of the signature, and growing leaves
        // background there.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        if (old != null) {
            canvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Zero-length moves are skipped, so a tap whose down and up share a point draws
                // nothing and leaves touched false.
                if (canvas != null && (x != lastX || y != lastY)) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                    touched = true;
                    invalidate();
                }
                lastX = x;
                lastY = y;
                break;
        }
        // Returning true for the down too is what makes the view receive the moves and the up that
        // follow.
        return true;
    }
}
