/*
 * Builds the weather widget's layout: one drawable image with a dark overlay foreground, centred
 * in a row inside a transparent column, all sized by AppUtils with a height argument of 50.
 * WeatherWidget uses createThumbnail as its layout and forwards its mount and unmount handlers to
 * the singleton's empty hooks.
 */
package app.widgets;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.widget.Image;
import com.facebook.yoga.YogaJustify;
import com.garrovik.newspost.R;

import app.util.AppUtils;

public final class WeatherThumbnail {

  public static final WeatherThumbnail INSTANCE = new WeatherThumbnail();

  private WeatherThumbnail() {}

  /**
   * Empty hook invoked from WeatherWidget.onMount; onUnmount below is its counterpart for
   * WeatherWidget.onUnmount.
   */
  public final void onMount(ComponentContext c) {
    // Nothing to do.
  }

  public final void onUnmount(ComponentContext c) {
    // Nothing to do.
  }

  public static final Component createThumbnail(ComponentContext c) {
    Image.Builder img =
        Image.create(c)
            .drawableRes(R.drawable.weather_widget)
            .widthPx(AppUtils.widthPercent(100))
            .heightPx(AppUtils.heightPercent(50))
            .foregroundColor(c.getColor(R.color.overlay_dark_10));

    Row.Builder container =
        Row.create(c)
            .justifyContent(YogaJustify.CENTER)
            .widthPx(AppUtils.widthPercent(100))
            .heightPx(AppUtils.heightPercent(50))
            .child(img);

    Column.Builder thumbnail =
        Column.create(c)
            .child(container)
            .backgroundColor(c.getColor(R.color.transparent))
            .widthPx(AppUtils.widthPercent(100))
            .heightPx(AppUtils.heightPercent(50));
    return thumbnail.build();
  }
}
