/*
 * A stand-in for Yoga's JNI layer (the yoga 1.19.0 AAR's YogaNative and its libyoga.so), running on lwjgl-yoga.
 *
 * The AAR's YogaNative loads libyoga.so through SoLoader in its static initialiser; that library is built for
 * Android only, so on a host JVM (x86_64 or Arm) every YogaNode fails. This class declares the same static
 * methods with the same signatures, and hands each call on to the real Yoga that lwjgl-yoga ships for Linux
 * x86_64 and arm64 (org.lwjgl.util.yoga.Yoga), so layout is computed for real. build/AarTool.java leaves the
 * AAR's own YogaNative out of the class path.
 *
 * What it mirrors of Yoga's JNI layer (YogaNodeJNIBase reads the results):
 * - a node's context holds which of margin, padding and border were ever set on it (YogaNodeJNIBase's MARGIN,
 *   PADDING and BORDER flags); only those edges are written back;
 * - jni_YGNodeCalculateLayoutJNI gets the tree's native handles and Java nodes: while Yoga lays out, a map from
 *   handle to Java node (one per layout on this thread; a measure function may lay out another tree) lets the
 *   measure and baseline functions reach YogaNodeJNIBase.measure and .baseline; afterwards each node with a new
 *   layout gets its float[] arr: flags (edges set | HAS_NEW_LAYOUT), width, height, left, top, direction, then
 *   the left/top/right/bottom margins, paddings and borders that are flagged;
 * - before a measure function runs, the node's mLayoutDirection is set.
 * Differences: lwjgl-yoga is Yoga 3, whose layout fixes some old mistakes; configs start with
 * YGErrataClassic, which keeps 1.19's behaviour, and setUseLegacyStretchBehaviour adds YGErrataStretchFlexBasis.
 * Yoga 3 does not report whether the legacy stretch flag affected a layout (that flag is never set), has no
 * tree printing of its own (jni_YGNodePrintJNI prints layouts from here) and no public "dirty all descendants"
 * (a style value is changed and put back on each node, which marks it dirty as Yoga does). Calls that Yoga
 * would stop the process on (a fatal assertion) throw IllegalStateException here instead.
 */
package com.facebook.yoga;

import static org.lwjgl.system.MemoryUtil.NULL;
import static org.lwjgl.util.yoga.Yoga.*;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.UnaryOperator;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.system.MemoryUtil;
import org.lwjgl.system.libc.LibCStdio;
import org.lwjgl.util.yoga.YGBaselineFunc;
import org.lwjgl.util.yoga.YGLogger;
import org.lwjgl.util.yoga.YGMeasureFunc;
import org.lwjgl.util.yoga.YGSize;
import org.lwjgl.util.yoga.YGValue;

/**
 * Unlike the JNI class, whose methods are declared native, every method here is plain Java over
 * lwjgl-yoga, so the node map of each layout and the logger of each config live in Java fields
 * (LAYOUT, LOGGERS) rather than in native memory.
 */
public class YogaNative {
  // YogaNodeJNIBase's layout flags.
  private static final int MARGIN = 1, PADDING = 2, BORDER = 4, HAS_NEW_LAYOUT = 16;

  /** The lwjgl side, made on first use (loading lwjgl's natives, not libyoga.so). */
  private static final class Lwjgl {
    static final long DEFAULT_CONFIG = newConfig();
    static final YGMeasureFunc MEASURE = YGMeasureFunc.create(YogaNative::measure);
    static final YGBaselineFunc BASELINE = YGBaselineFunc.create(YogaNative::baseline);
    static final YGLogger LOGGER = YGLogger.create(YogaNative::log);
  }

  /** YogaNodeJNIBase's private fields that Yoga's JNI layer writes. */
  private static final class Fields {
    static final VarHandle ARR, LAYOUT_DIRECTION;
    static {
      try {
        MethodHandles.Lookup l = MethodHandles.privateLookupIn(YogaNodeJNIBase.class, MethodHandles.lookup());
        ARR = l.findVarHandle(YogaNodeJNIBase.class, "arr", float[].class);
        LAYOUT_DIRECTION = l.findVarHandle(YogaNodeJNIBase.class, "mLayoutDirection", int.class);
      } catch (ReflectiveOperationException e) {
        throw new ExceptionInInitializerError(e);
      }
    }
  }

  /** One jni_YGNodeCalculateLayoutJNI call: the Java node of each native handle, and a failure to rethrow. */
  private static final class Layout {
    final Map<Long, YogaNodeJNIBase> nodes = new HashMap<>();
    final Layout outer;
    Throwable error;

    Layout(long[] handles, YogaNodeJNIBase[] javaNodes, Layout outer) {
      this.outer = outer;
      for (int i = 0; i < handles.length && i < javaNodes.length; i++) nodes.put(handles[i], javaNodes[i]);
    }

    YogaNodeJNIBase find(long node) {
      for (Layout l = this; l != null; l = l.outer) {
        YogaNodeJNIBase n = l.nodes.get(node);
        if (n != null) return n;
      }
      return null;
    }
  }

  private static final ThreadLocal<Layout> LAYOUT = new ThreadLocal<>();
  private static final Map<Long, YogaLogger> LOGGERS = new ConcurrentHashMap<>();

  // ---- configs

  private static long newConfig() {
    long config = YGConfigNew();
    if (config == NULL) return NULL;
    YGConfigSetErrata(config, YGErrataClassic);
    return config;
  }

  static long jni_YGConfigNewJNI() {
    return newConfig();
  }

  static void jni_YGConfigFreeJNI(long config) {
    LOGGERS.remove(config);
    YGConfigFree(config);
  }

  static void jni_YGConfigSetExperimentalFeatureEnabledJNI(long config, int feature, boolean enabled) {
    // This stub drops any feature other than web flex basis, whereas Yoga's JNI layer hands every
    // feature on to YGConfigSetExperimentalFeatureEnabled.
    if (feature == YGExperimentalFeatureWebFlexBasis) YGConfigSetExperimentalFeatureEnabled(config, feature, enabled);
  }

  static void jni_YGConfigSetUseWebDefaultsJNI(long config, boolean useWebDefaults) {
    YGConfigSetUseWebDefaults(config, useWebDefaults);
  }

  static void jni_YGConfigSetPrintTreeFlagJNI(long config, boolean enable) {
    // Yoga 3 prints no trees.
  }

  static void jni_YGConfigSetPointScaleFactorJNI(long config, float pixelsInPoint) {
    if (!(pixelsInPoint >= 0)) throw new IllegalStateException("Scale factor should not be less than zero");
    YGConfigSetPointScaleFactor(config, pixelsInPoint);
  }

  static void jni_YGConfigSetUseLegacyStretchBehaviourJNI(long config, boolean useLegacy) {
    int errata = YGConfigGetErrata(config) & ~YGErrataStretchFlexBasis;
    YGConfigSetErrata(config, useLegacy ? errata | YGErrataStretchFlexBasis : errata);
  }

  static void jni_YGConfigSetShouldDiffLayoutWithoutLegacyStretchBehaviourJNI(long config, boolean shouldDiff) {
    // Yoga 3 has no such diff: DOES_LEGACY_STRETCH_BEHAVIOUR is never set.
  }

  static void jni_YGConfigSetLoggerJNI(long config, YogaLogger logger) {
    if (logger != null) {
      LOGGERS.put(config, logger);
      nYGConfigSetLogger(config, Lwjgl.LOGGER.address());
    } else {
      LOGGERS.remove(config);
      nYGConfigSetLogger(config, NULL); // Yoga's default logger again
    }
  }

  private static int log(long config, long node, int level, long format, long args) {
    YogaLogger logger = LOGGERS.get(config);
    if (logger == null) return 0;
    String message;
    try (MemoryStack stack = MemoryStack.stackPush()) {
      ByteBuffer buffer = stack.malloc(1024);
      int n = LibCStdio.nvsnprintf(MemoryUtil.memAddress(buffer), buffer.remaining(), format, args);
      message = MemoryUtil.memUTF8(buffer, Math.max(0, Math.min(n, buffer.remaining() - 1)));
    }
    logger.log(YogaLogLevel.fromInt(level), message);
    return 0;
  }

  // ---- nodes and the tree

  static long jni_YGNodeNewJNI() {
    return YGNodeNewWithConfig(Lwjgl.DEFAULT_CONFIG);
  }

  static long jni_YGNodeNewWithConfigJNI(long config) {
    return YGNodeNewWithConfig(config);
  }

  static void jni_YGNodeFreeJNI(long node) {
    YGNodeFree(node);
  }

  static void jni_YGNodeResetJNI(long node) {
    if (YGNodeGetChildCount(node) != 0) throw new IllegalStateException("Cannot reset a node which still has children attached");
    if (YGNodeGetOwner(node) != NULL) throw new IllegalStateException("Cannot reset a node still attached to a owner");
    long context = YGNodeGetContext(node); // the edges set survive a reset, as in Yoga's JNI layer
    YGNodeReset(node);
    YGNodeSetContext(node, context);
  }

  static void jni_YGNodeInsertChildJNI(long owner, long child, int index) {
    if (YGNodeGetOwner(child) != NULL) throw new IllegalStateException("Child already has a owner, it must be removed first.");
    if (YGNodeHasMeasureFunc(owner)) throw new IllegalStateException("Cannot add child: Nodes with measure functions cannot have children.");
    YGNodeInsertChild(owner, child, index);
  }

  static void jni_YGNodeSwapChildJNI(long owner, long child, int index) {
    YGNodeSwapChild(owner, child, index);
  }

  static void jni_YGNodeSetIsReferenceBaselineJNI(long node, boolean isReferenceBaseline) {
    YGNodeSetIsReferenceBaseline(node, isReferenceBaseline);
  }

  static boolean jni_YGNodeIsReferenceBaselineJNI(long node) {
    return YGNodeIsReferenceBaseline(node);
  }

  static void jni_YGNodeClearChildrenJNI(long node) {
    YGNodeRemoveAllChildren(node);
  }

  static void jni_YGNodeRemoveChildJNI(long owner, long child) {
    YGNodeRemoveChild(owner, child);
  }

  static void jni_YGNodeCalculateLayoutJNI(long root, float width, float height, long[] handles,
      YogaNodeJNIBase[] javaNodes) {
    Layout layout = new Layout(handles, javaNodes, LAYOUT.get());
    LAYOUT.set(layout);
    try {
      YGNodeCalculateLayout(root, width, height, YGNodeStyleGetDirection(root));
      transferLayout(root, layout);
    } finally {
      if (layout.outer == null) LAYOUT.remove();
      else LAYOUT.set(layout.outer);
    }
    if (layout.error != null) throw YogaNative.<RuntimeException>sneaky(layout.error);
  }

  /** Writes each node's new layout into its Java node's arr, as Yoga's JNI layer does. */
  private static void transferLayout(long node, Layout layout) {
    if (!YGNodeGetHasNewLayout(node)) return;
    YogaNodeJNIBase javaNode = layout.find(node);
    if (javaNode == null) return;
    int edges = edges(node);
    boolean margin = (edges & MARGIN) != 0, padding = (edges & PADDING) != 0, border = (edges & BORDER) != 0;
    float[] arr = new float[6 + (margin ? 4 : 0) + (padding ? 4 : 0) + (border ? 4 : 0)];
    arr[0] = edges | HAS_NEW_LAYOUT;
    arr[1] = YGNodeLayoutGetWidth(node);
    arr[2] = YGNodeLayoutGetHeight(node);
    arr[3] = YGNodeLayoutGetLeft(node);
    arr[4] = YGNodeLayoutGetTop(node);
    arr[5] = YGNodeLayoutGetDirection(node);
    int i = 6;
    for (int edge = YGEdgeLeft; margin && edge <= YGEdgeBottom; edge++) arr[i++] = YGNodeLayoutGetMargin(node, edge);
    for (int edge = YGEdgeLeft; padding && edge <= YGEdgeBottom; edge++) arr[i++] = YGNodeLayoutGetPadding(node, edge);
    for (int edge = YGEdgeLeft; border && edge <= YGEdgeBottom; edge++) arr[i++] = YGNodeLayoutGetBorder(node, edge);
    Fields.ARR.set(javaNode, arr);
    YGNodeSetHasNewLayout(node, false);
    for (long c = 0, n = YGNodeGetChildCount(node); c < n; c++) transferLayout(YGNodeGetChild(node, c), layout);
  }

  private static void measure(long node, float width, int widthMode, float height, int heightMode, YGSize size) {
    Layout layout = LAYOUT.get();
    YogaNodeJNIBase javaNode = layout == null || layout.error != null ? null : layout.find(node);
    if (javaNode == null) {
      size.set(widthMode == YGMeasureModeUndefined ? 0 : width, heightMode == YGMeasureModeUndefined ? 0 : height);
      return;
    }
    try {
      Fields.LAYOUT_DIRECTION.set(javaNode, YGNodeLayoutGetDirection(node));
      long measured = javaNode.measure(width, widthMode, height, heightMode);
      size.set(YogaMeasureOutput.getWidth(measured), YogaMeasureOutput.getHeight(measured));
    } catch (Throwable t) { // rethrown by jni_YGNodeCalculateLayoutJNI once Yoga is done
      layout.error = t;
      size.set(0, 0);
    }
  }

  private static float baseline(long node, float width, float height) {
    Layout layout = LAYOUT.get();
    YogaNodeJNIBase javaNode = layout == null || layout.error != null ? null : layout.find(node);
    if (javaNode == null) return height;
    try {
      return javaNode.baseline(width, height);
    } catch (Throwable t) {
      layout.error = t;
      return height;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T sneaky(Throwable t) throws T {
    throw (T) t;
  }

  /**
   * In Yoga, YGNodeMarkDirty stops on a fatal assertion for a node without a measure function.
   * This stub instead marks such a node, and its owners, dirty through markDirty.
   */
  static void jni_YGNodeMarkDirtyJNI(long node) {
    if (YGNodeHasMeasureFunc(node)) YGNodeMarkDirty(node);
    else markDirty(node);
  }

  static void jni_YGNodeMarkDirtyAndPropogateToDescendantsJNI(long node) {
    markDirty(node);
    for (long c = 0, n = YGNodeGetChildCount(node); c < n; c++) {
      jni_YGNodeMarkDirtyAndPropogateToDescendantsJNI(YGNodeGetChild(node, c));
    }
  }

  /** Marks a node dirty (and its owners) through a style change that is undone at once. */
  private static void markDirty(long node) {
    float ratio = YGNodeStyleGetAspectRatio(node);
    YGNodeStyleSetAspectRatio(node, ratio == 1f ? 2f : 1f);
    YGNodeStyleSetAspectRatio(node, ratio);
  }

  static boolean jni_YGNodeIsDirtyJNI(long node) {
    return YGNodeIsDirty(node);
  }

  static void jni_YGNodeCopyStyleJNI(long dst, long src) {
    YGNodeCopyStyle(dst, src);
    addEdges(dst, edges(src)); // so that the copied margins, paddings and borders are read back too
  }

  static void jni_YGNodeSetHasMeasureFuncJNI(long node, boolean hasMeasureFunc) {
    if (hasMeasureFunc && YGNodeGetChildCount(node) != 0) {
      throw new IllegalStateException("Cannot set measure function: Nodes with measure functions cannot have children.");
    }
    nYGNodeSetMeasureFunc(node, hasMeasureFunc ? Lwjgl.MEASURE.address() : NULL);
  }

  static void jni_YGNodeSetHasBaselineFuncJNI(long node, boolean hasBaselineFunc) {
    nYGNodeSetBaselineFunc(node, hasBaselineFunc ? Lwjgl.BASELINE.address() : NULL);
  }

  static void jni_YGNodePrintJNI(long node) {
    StringBuilder out = new StringBuilder();
    print(node, 0, out);
    System.out.print(out);
  }

  private static void print(long node, int depth, StringBuilder out) {
    out.append("  ".repeat(depth)).append("<div layout=\"width: ").append(YGNodeLayoutGetWidth(node))
        .append("; height: ").append(YGNodeLayoutGetHeight(node)).append("; top: ").append(YGNodeLayoutGetTop(node))
        .append("; left: ").append(YGNodeLayoutGetLeft(node)).append(";\"");
    long n = YGNodeGetChildCount(node);
    if (n == 0) {
      out.append(" />\n");
      return;
    }
    out.append(">\n");
    for (long c = 0; c < n; c++) print(YGNodeGetChild(node, c), depth + 1, out);
    out.append("  ".repeat(depth)).append("</div>\n");
  }

  static long jni_YGNodeCloneJNI(long node) {
    return YGNodeClone(node);
  }

  // ---- which edges were set (kept in the node's context, as Yoga's JNI layer does)

  private static int edges(long node) {
    return (int) YGNodeGetContext(node);
  }

  private static void addEdges(long node, int edges) {
    YGNodeSetContext(node, edges(node) | edges);
  }

  // ---- style

  /** A YGValue as YogaNodeJNIBase.valueFromLong reads it: unit in the high 32 bits, the float's bits below. */
  private static long value(UnaryOperator<YGValue> get) {
    try (MemoryStack stack = MemoryStack.stackPush()) {
      YGValue v = get.apply(YGValue.malloc(stack));
      return ((long) v.unit() << 32) | (Float.floatToRawIntBits(v.value()) & 0xFFFFFFFFL);
    }
  }

  static int jni_YGNodeStyleGetDirectionJNI(long node) { return YGNodeStyleGetDirection(node); }
  static void jni_YGNodeStyleSetDirectionJNI(long node, int v) { YGNodeStyleSetDirection(node, v); }
  static int jni_YGNodeStyleGetFlexDirectionJNI(long node) { return YGNodeStyleGetFlexDirection(node); }
  static void jni_YGNodeStyleSetFlexDirectionJNI(long node, int v) { YGNodeStyleSetFlexDirection(node, v); }
  static int jni_YGNodeStyleGetJustifyContentJNI(long node) { return YGNodeStyleGetJustifyContent(node); }
  static void jni_YGNodeStyleSetJustifyContentJNI(long node, int v) { YGNodeStyleSetJustifyContent(node, v); }
  static int jni_YGNodeStyleGetAlignItemsJNI(long node) { return YGNodeStyleGetAlignItems(node); }
  static void jni_YGNodeStyleSetAlignItemsJNI(long node, int v) { YGNodeStyleSetAlignItems(node, v); }
  static int jni_YGNodeStyleGetAlignSelfJNI(long node) { return YGNodeStyleGetAlignSelf(node); }
  static void jni_YGNodeStyleSetAlignSelfJNI(long node, int v) { YGNodeStyleSetAlignSelf(node, v); }
  static int jni_YGNodeStyleGetAlignContentJNI(long node) { return YGNodeStyleGetAlignContent(node); }
  static void jni_YGNodeStyleSetAlignContentJNI(long node, int v) { YGNodeStyleSetAlignContent(node, v); }
  static int jni_YGNodeStyleGetPositionTypeJNI(long node) { return YGNodeStyleGetPositionType(node); }
  static void jni_YGNodeStyleSetPositionTypeJNI(long node, int v) { YGNodeStyleSetPositionType(node, v); }
  static int jni_YGNodeStyleGetFlexWrapJNI(long node) { return YGNodeStyleGetFlexWrap(node); }
  static void jni_YGNodeStyleSetFlexWrapJNI(long node, int v) { YGNodeStyleSetFlexWrap(node, v); }
  static int jni_YGNodeStyleGetOverflowJNI(long node) { return YGNodeStyleGetOverflow(node); }
  static void jni_YGNodeStyleSetOverflowJNI(long node, int v) { YGNodeStyleSetOverflow(node, v); }
  static int jni_YGNodeStyleGetDisplayJNI(long node) { return YGNodeStyleGetDisplay(node); }
  static void jni_YGNodeStyleSetDisplayJNI(long node, int v) { YGNodeStyleSetDisplay(node, v); }

  static float jni_YGNodeStyleGetFlexJNI(long node) { return YGNodeStyleGetFlex(node); }
  static void jni_YGNodeStyleSetFlexJNI(long node, float v) { YGNodeStyleSetFlex(node, v); }
  static float jni_YGNodeStyleGetFlexGrowJNI(long node) { return YGNodeStyleGetFlexGrow(node); }
  static void jni_YGNodeStyleSetFlexGrowJNI(long node, float v) { YGNodeStyleSetFlexGrow(node, v); }
  static float jni_YGNodeStyleGetFlexShrinkJNI(long node) { return YGNodeStyleGetFlexShrink(node); }
  static void jni_YGNodeStyleSetFlexShrinkJNI(long node, float v) { YGNodeStyleSetFlexShrink(node, v); }
  static long jni_YGNodeStyleGetFlexBasisJNI(long node) { return value(v -> YGNodeStyleGetFlexBasis(node, v)); }
  static void jni_YGNodeStyleSetFlexBasisJNI(long node, float v) { YGNodeStyleSetFlexBasis(node, v); }
  static void jni_YGNodeStyleSetFlexBasisPercentJNI(long node, float v) { YGNodeStyleSetFlexBasisPercent(node, v); }
  static void jni_YGNodeStyleSetFlexBasisAutoJNI(long node) { YGNodeStyleSetFlexBasisAuto(node); }

  static long jni_YGNodeStyleGetMarginJNI(long node, int edge) { return value(v -> YGNodeStyleGetMargin(node, edge, v)); }
  static void jni_YGNodeStyleSetMarginJNI(long node, int edge, float v) {
    addEdges(node, MARGIN);
    YGNodeStyleSetMargin(node, edge, v);
  }
  static void jni_YGNodeStyleSetMarginPercentJNI(long node, int edge, float v) {
    addEdges(node, MARGIN);
    YGNodeStyleSetMarginPercent(node, edge, v);
  }
  static void jni_YGNodeStyleSetMarginAutoJNI(long node, int edge) {
    addEdges(node, MARGIN);
    YGNodeStyleSetMarginAuto(node, edge);
  }
  static long jni_YGNodeStyleGetPaddingJNI(long node, int edge) { return value(v -> YGNodeStyleGetPadding(node, edge, v)); }
  static void jni_YGNodeStyleSetPaddingJNI(long node, int edge, float v) {
    addEdges(node, PADDING);
    YGNodeStyleSetPadding(node, edge, v);
  }
  static void jni_YGNodeStyleSetPaddingPercentJNI(long node, int edge, float v) {
    addEdges(node, PADDING);
    YGNodeStyleSetPaddingPercent(node, edge, v);
  }
  static float jni_YGNodeStyleGetBorderJNI(long node, int edge) { return YGNodeStyleGetBorder(node, edge); }
  static void jni_YGNodeStyleSetBorderJNI(long node, int edge, float v) {
    addEdges(node, BORDER);
    YGNodeStyleSetBorder(node, edge, v);
  }
  static long jni_YGNodeStyleGetPositionJNI(long node, int edge) { return value(v -> YGNodeStyleGetPosition(node, edge, v)); }
  static void jni_YGNodeStyleSetPositionJNI(long node, int edge, float v) { YGNodeStyleSetPosition(node, edge, v); }
  static void jni_YGNodeStyleSetPositionPercentJNI(long node, int edge, float v) { YGNodeStyleSetPositionPercent(node, edge, v); }

  static long jni_YGNodeStyleGetWidthJNI(long node) { return value(v -> YGNodeStyleGetWidth(node, v)); }
  static void jni_YGNodeStyleSetWidthJNI(long node, float v) { YGNodeStyleSetWidth(node, v); }
  static void jni_YGNodeStyleSetWidthPercentJNI(long node, float v) { YGNodeStyleSetWidthPercent(node, v); }
  static void jni_YGNodeStyleSetWidthAutoJNI(long node) { YGNodeStyleSetWidthAuto(node); }
  static long jni_YGNodeStyleGetHeightJNI(long node) { return value(v -> YGNodeStyleGetHeight(node, v)); }
  static void jni_YGNodeStyleSetHeightJNI(long node, float v) { YGNodeStyleSetHeight(node, v); }
  static void jni_YGNodeStyleSetHeightPercentJNI(long node, float v) { YGNodeStyleSetHeightPercent(node, v); }
  static void jni_YGNodeStyleSetHeightAutoJNI(long node) { YGNodeStyleSetHeightAuto(node); }
  static long jni_YGNodeStyleGetMinWidthJNI(long node) { return value(v -> YGNodeStyleGetMinWidth(node, v)); }
  static void jni_YGNodeStyleSetMinWidthJNI(long node, float v) { YGNodeStyleSetMinWidth(node, v); }
  static void jni_YGNodeStyleSetMinWidthPercentJNI(long node, float v) { YGNodeStyleSetMinWidthPercent(node, v); }
  static long jni_YGNodeStyleGetMinHeightJNI(long node) { return value(v -> YGNodeStyleGetMinHeight(node, v)); }
  static void jni_YGNodeStyleSetMinHeightJNI(long node, float v) { YGNodeStyleSetMinHeight(node, v); }
  static void jni_YGNodeStyleSetMinHeightPercentJNI(long node, float v) { YGNodeStyleSetMinHeightPercent(node, v); }
  static long jni_YGNodeStyleGetMaxWidthJNI(long node) { return value(v -> YGNodeStyleGetMaxWidth(node, v)); }
  static void jni_YGNodeStyleSetMaxWidthJNI(long node, float v) { YGNodeStyleSetMaxWidth(node, v); }
  static void jni_YGNodeStyleSetMaxWidthPercentJNI(long node, float v) { YGNodeStyleSetMaxWidthPercent(node, v); }
  static long jni_YGNodeStyleGetMaxHeightJNI(long node) { return value(v -> YGNodeStyleGetMaxHeight(node, v)); }
  static void jni_YGNodeStyleSetMaxHeightJNI(long node, float v) { YGNodeStyleSetMaxHeight(node, v); }
  static void jni_YGNodeStyleSetMaxHeightPercentJNI(long node, float v) { YGNodeStyleSetMaxHeightPercent(node, v); }
  static float jni_YGNodeStyleGetAspectRatioJNI(long node) { return YGNodeStyleGetAspectRatio(node); }
  static void jni_YGNodeStyleSetAspectRatioJNI(long node, float v) { YGNodeStyleSetAspectRatio(node, v); }

  /** YogaStyleInputs: a key, then its value (an edge first for margins, paddings, borders, positions). */
  static void jni_YGNodeSetStyleInputsJNI(long node, float[] inputs, int size) {
    int i = 0;
    while (i < size) {
      int key = (int) inputs[i++];
      switch (key) {
        case YogaStyleInputs.LAYOUT_DIRECTION: YGNodeStyleSetDirection(node, (int) inputs[i++]); break;
        case YogaStyleInputs.FLEX_DIRECTION: YGNodeStyleSetFlexDirection(node, (int) inputs[i++]); break;
        case YogaStyleInputs.FLEX: YGNodeStyleSetFlex(node, inputs[i++]); break;
        case YogaStyleInputs.FLEX_GROW: YGNodeStyleSetFlexGrow(node, inputs[i++]); break;
        case YogaStyleInputs.FLEX_SHRINK: YGNodeStyleSetFlexShrink(node, inputs[i++]); break;
        case YogaStyleInputs.FLEX_BASIS: YGNodeStyleSetFlexBasis(node, inputs[i++]); break;
        case YogaStyleInputs.FLEX_BASIS_PERCENT: YGNodeStyleSetFlexBasisPercent(node, inputs[i++]); break;
        case YogaStyleInputs.FLEX_BASIS_AUTO: YGNodeStyleSetFlexBasisAuto(node); break;
        case YogaStyleInputs.FLEX_WRAP: YGNodeStyleSetFlexWrap(node, (int) inputs[i++]); break;
        case YogaStyleInputs.WIDTH: YGNodeStyleSetWidth(node, inputs[i++]); break;
        case YogaStyleInputs.WIDTH_PERCENT: YGNodeStyleSetWidthPercent(node, inputs[i++]); break;
        case YogaStyleInputs.WIDTH_AUTO: YGNodeStyleSetWidthAuto(node); break;
        case YogaStyleInputs.MIN_WIDTH: YGNodeStyleSetMinWidth(node, inputs[i++]); break;
        case YogaStyleInputs.MIN_WIDTH_PERCENT: YGNodeStyleSetMinWidthPercent(node, inputs[i++]); break;
        case YogaStyleInputs.MAX_WIDTH: YGNodeStyleSetMaxWidth(node, inputs[i++]); break;
        case YogaStyleInputs.MAX_WIDTH_PERCENT: YGNodeStyleSetMaxWidthPercent(node, inputs[i++]); break;
        case YogaStyleInputs.HEIGHT: YGNodeStyleSetHeight(node, inputs[i++]); break;
        case YogaStyleInputs.HEIGHT_PERCENT: YGNodeStyleSetHeightPercent(node, inputs[i++]); break;
        case YogaStyleInputs.HEIGHT_AUTO: YGNodeStyleSetHeightAuto(node); break;
        case YogaStyleInputs.MIN_HEIGHT: YGNodeStyleSetMinHeight(node, inputs[i++]); break;
        case YogaStyleInputs.MIN_HEIGHT_PERCENT: YGNodeStyleSetMinHeightPercent(node, inputs[i++]); break;
        case YogaStyleInputs.MAX_HEIGHT: YGNodeStyleSetMaxHeight(node, inputs[i++]); break;
        case YogaStyleInputs.MAX_HEIGHT_PERCENT: YGNodeStyleSetMaxHeightPercent(node, inputs[i++]); break;
        case YogaStyleInputs.JUSTIFY_CONTENT: YGNodeStyleSetJustifyContent(node, (int) inputs[i++]); break;
        case YogaStyleInputs.ALIGN_ITEMS: YGNodeStyleSetAlignItems(node, (int) inputs[i++]); break;
        case YogaStyleInputs.ALIGN_SELF: YGNodeStyleSetAlignSelf(node, (int) inputs[i++]); break;
        case YogaStyleInputs.ALIGN_CONTENT: YGNodeStyleSetAlignContent(node, (int) inputs[i++]); break;
        case YogaStyleInputs.POSITION_TYPE: YGNodeStyleSetPositionType(node, (int) inputs[i++]); break;
        case YogaStyleInputs.ASPECT_RATIO: YGNodeStyleSetAspectRatio(node, inputs[i++]); break;
        case YogaStyleInputs.OVERFLOW: YGNodeStyleSetOverflow(node, (int) inputs[i++]); break;
        case YogaStyleInputs.DISPLAY: YGNodeStyleSetDisplay(node, (int) inputs[i++]); break;
        case YogaStyleInputs.MARGIN: jni_YGNodeStyleSetMarginJNI(node, (int) inputs[i++], inputs[i++]); break;
        case YogaStyleInputs.MARGIN_PERCENT: jni_YGNodeStyleSetMarginPercentJNI(node, (int) inputs[i++], inputs[i++]); break;
        case YogaStyleInputs.MARGIN_AUTO: jni_YGNodeStyleSetMarginAutoJNI(node, (int) inputs[i++]); break;
        case YogaStyleInputs.PADDING: jni_YGNodeStyleSetPaddingJNI(node, (int) inputs[i++], inputs[i++]); break;
        case YogaStyleInputs.PADDING_PERCENT: jni_YGNodeStyleSetPaddingPercentJNI(node, (int) inputs[i++], inputs[i++]); break;
        case YogaStyleInputs.BORDER: jni_YGNodeStyleSetBorderJNI(node, (int) inputs[i++], inputs[i++]); break;
        case YogaStyleInputs.POSITION: YGNodeStyleSetPosition(node, (int) inputs[i++], inputs[i++]); break;
        case YogaStyleInputs.POSITION_PERCENT: YGNodeStyleSetPositionPercent(node, (int) inputs[i++], inputs[i++]); break;
        case YogaStyleInputs.IS_REFERENCE_BASELINE: YGNodeSetIsReferenceBaseline(node, inputs[i++] == 1); break;
        default: throw new IllegalArgumentException("Unknown Yoga style input " + key);
      }
    }
  }
}
