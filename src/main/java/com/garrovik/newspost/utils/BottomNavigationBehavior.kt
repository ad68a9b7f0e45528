/*
 * Makes a bottom navigation bar slide out of view as content scrolls down and slide back as it
 * scrolls up, and keeps snackbars above it. Nested vertical scrolls shift its translationY within
 * zero and its height, and each dependency check on a snackbar anchors that snackbar to the bar's
 * top edge.
 */
package com.garrovik.newspost.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import kotlin.math.max
import kotlin.math.min

class BottomNavigationBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<BottomNavigationView>(context, attrs) {

    private fun updateSnackbarPosition(child: BottomNavigationView, snackBarLayout: Snackbar.SnackbarLayout) {
        val lp = snackBarLayout.layoutParams

        if (lp is CoordinatorLayout.LayoutParams) {
            lp.anchorId = child.id
            lp.anchorGravity = Gravity.TOP
            lp.gravity = Gravity.TOP
            snackBarLayout.layoutParams = lp
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: BottomNavigationView, dependency: View): Boolean {
        if (dependency is Snackbar.SnackbarLayout) {
            updateSnackbarPosition(child, dependency)
        }
        // Returns the superclass result, so the snackbar is repositioned as a side effect of the
        // check.
        return super.layoutDependsOn(parent, child, dependency)
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: BottomNavigationView, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // Only an exactly vertical axes value is accepted, so the bar follows no other scroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: BottomNavigationView, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Example: with height 56 and translationY 40, dy 30 gives min(56, 70) = 56, fully hidden;
        // dy -50 gives max(0, -10) = 0, fully shown. Nothing is written to consumed.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Move the bar by the scroll distance, clamped between fully shown and fully hidden
        child.translationY = max(0f, min(child.height.toFloat(), child.translationY + dy))
    }
}
