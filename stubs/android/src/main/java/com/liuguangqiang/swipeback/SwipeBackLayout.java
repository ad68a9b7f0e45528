// Stand-in for SwipeBack's layout (com.github.liuguangqiang.swipeback isn't served): a drag away from
// the chosen edge moves the content with the finger; let go past a third of the way and the activity
// finishes, else the content springs back.
package com.liuguangqiang.swipeback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public enum DragEdge { LEFT, TOP, RIGHT, BOTTOM }

    private DragEdge dragEdge = DragEdge.TOP;
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    /** How far the finger has moved away from the edge, in pixels. */
    private float distance(MotionEvent event) {
        switch (dragEdge) {
            case LEFT: return event.getRawX() - downX;
            case RIGHT: return downX - event.getRawX();
            case TOP: return event.getRawY() - downY;
            default: return downY - event.getRawY();
        }
    }

    private float across(MotionEvent event) {
        boolean horizontal = dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT;
        return Math.abs(horizontal ? event.getRawY() - downY : event.getRawX() - downX);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = distance(event) > touchSlop && distance(event) > across(event);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        float moved = Math.max(0, distance(event));
        boolean horizontal = dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT;
        float sign = dragEdge == DragEdge.LEFT || dragEdge == DragEdge.TOP ? 1 : -1;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (horizontal) content.setTranslationX(sign * moved);
                else content.setTranslationY(sign * moved);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only the distance moved decides here; the SwipeBack library also finishes the
                // activity on a fast enough fling.
                if (moved > (horizontal ? getWidth() : getHeight()) / 3f) ((Activity) getContext()).finish();
                else content.animate().translationX(0).translationY(0).start();
                return true;
            default:
                return true;
        }
    }
}
