/*
 * Builds a small centred loading spinner in a column for ProgressLayout.
 */
package app.widgets;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.widget.Progress;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;

public class ProgressContent {

  static Component createContent(ComponentContext c) {
    // A 20dp square plus a 10dp margin on each side gives a 40dp footprint, and alignSelf centres
    // it across the column.
    Component progressBar =
        Progress.create(c)
            .marginDip(YogaEdge.ALL, 10.0F)
            .widthDip(20.0F)
            .heightDip(20.0F)
            .alignSelf(YogaAlign.CENTER)
            .build();
    Column.Builder container = Column.create(c).child(progressBar);
    return container.build();
  }
}
