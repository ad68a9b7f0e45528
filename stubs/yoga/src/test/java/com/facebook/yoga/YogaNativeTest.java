/*
 * Checks layout of a padded 300x200 row with fixed, measured and growing children: the grower
 * takes the leftover 280 - 100 - 5 - 80 = 95, then 115 once the dirtied leaf re-measures at 60.
 */
package com.facebook.yoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Yoga's public Java API laid out through the stand-in YogaNative (lwjgl-yoga). */
public class YogaNativeTest {
  private float measuredWidth = 80;

  @Test
  public void laysOutARowWithAMeasuredLeaf() {
    YogaNode root = YogaNodeFactory.create();
    root.setFlexDirection(YogaFlexDirection.ROW);
    root.setWidth(300);
    root.setHeight(200);
    root.setPadding(YogaEdge.ALL, 10);
    YogaNode fixed = YogaNodeFactory.create();
    fixed.setWidth(100);
    fixed.setHeight(40);
    YogaNode text = YogaNodeFactory.create();
    text.setMargin(YogaEdge.LEFT, 5);
    text.setAlignSelf(YogaAlign.FLEX_START);
    text.setMeasureFunction((node, width, widthMode, height, heightMode) ->
        YogaMeasureOutput.make(widthMode == YogaMeasureMode.UNDEFINED ? measuredWidth : Math.min(width, measuredWidth), 30f));
    YogaNode grow = YogaNodeFactory.create();
    grow.setFlexGrow(1);
    grow.setHeight(20);
    root.addChildAt(fixed, 0);
    root.addChildAt(text, 1);
    root.addChildAt(grow, 2);

    root.calculateLayout(YogaConstants.UNDEFINED, YogaConstants.UNDEFINED);

    assertLayout(root, 0, 0, 300, 200);
    assertLayout(fixed, 10, 10, 100, 40);
    assertLayout(text, 115, 10, 80, 30);
    assertLayout(grow, 195, 10, 95, 20);
    assertEquals(10, root.getLayoutPadding(YogaEdge.LEFT), 0);
    assertEquals(5, text.getLayoutMargin(YogaEdge.LEFT), 0);
    assertEquals(YogaDirection.LTR, text.getLayoutDirection());
    assertTrue(text.hasNewLayout());

    measuredWidth = 60;
    text.dirty();
    root.calculateLayout(YogaConstants.UNDEFINED, YogaConstants.UNDEFINED);
    assertLayout(text, 115, 10, 60, 30);
    assertLayout(grow, 175, 10, 115, 20);
  }

  private static void assertLayout(YogaNode node, float x, float y, float width, float height) {
    assertEquals(x, node.getLayoutX(), 0);
    assertEquals(y, node.getLayoutY(), 0);
    assertEquals(width, node.getLayoutWidth(), 0);
    assertEquals(height, node.getLayoutHeight(), 0);
  }
}
