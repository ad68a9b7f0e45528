// Stand-in for PhotoView (com.github.chrisbanes:PhotoView isn't served): an ImageView that zooms with a
// pinch, between 1x and 3x about the fingers' focus, and fits the image again on a double tap.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f, Math.min(3f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (scale == 1f) setScaleType(ScaleType.FIT_CENTER);
                else setImageMatrix(zoom);
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(1f);
                return true;
            }
        });
    }

    /** Zooms about the view's centre; 1 fits the image. */
    public void setScale(float scale) {
        if (this.scale == 1f) startZoom();
        zoom.postScale(scale / this.scale, scale / this.scale, getWidth() / 2f, getHeight() / 2f);
        this.scale = scale;
        if (scale == 1f) setScaleType(ScaleType.FIT_CENTER);
        else setImageMatrix(zoom);
    }

    private void startZoom() {
        zoom.set(getImageMatrix());
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scale == 1f && event.getPointerCount() > 1) startZoom();
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // Unzoomed single-finger moves go to the parent (the gallery swipes).
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        return true;
    }
}
