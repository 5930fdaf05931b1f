package com.fenmeza.badautoswipe.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 显示滑动路径的起点、终点和连线，两个点都可以拖动
 */
public class SwipeView extends View {

    private final float mRadius;
    private final Paint mStartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEndPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mX0, mY0, mX1, mY1;
    /**
     * 0 while nothing is dragged, 1 for the start point, 2 for the end point.
     */
    private int mDragging;

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 24 * getResources().getDisplayMetrics().density;
        mStartPaint.setColor(Color.rgb(0x43, 0xA0, 0x47));
        mEndPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        mLinePaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        mLinePaint.setStrokeWidth(mRadius / 3);
    }

    public void setData(int x0, int y0, int x1, int y1) {
        mX0 = x0;
        mY0 = y0;
        mX1 = x1;
        mY1 = y1;
        invalidate();
    }

    public int getCententX0() {
        return mX0;
    }

    public int getCententY0() {
        return mY0;
    }

    public int getCententX1() {
        return mX1;
    }

    public int getCententY1() {
        return mY1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(mX0, mY0, mX1, mY1, mLinePaint);
        canvas.drawCircle(mX0, mY0, mRadius, mStartPaint);
        canvas.drawCircle(mX1, mY1, mRadius, mEndPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A dragged dot stays inside the view, so a saved point is always on the screen.
        int x = Math.max(0, Math.min((int) event.getX(), getWidth() - 1));
        int y = Math.max(0, Math.min((int) event.getY(), getHeight() - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float d0 = (float) Math.hypot(x - mX0, y - mY0);
                float d1 = (float) Math.hypot(x - mX1, y - mY1);
                mDragging = Math.min(d0, d1) > mRadius * 2 ? 0 : (d0 <= d1 ? 1 : 2);
                return mDragging != 0;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 1) {
                    setData(x, y, mX1, mY1);
                } else if (mDragging == 2) {
                    setData(mX0, mY0, x, y);
                }
                return true;
            default:
                mDragging = 0;
                return true;
        }
    }
}
