/*
 * Base binding for a toolbar screen with a chip group and a next button. The subclass constructor
 * passes in every view it found. Only the button, the chip group and the toolbar are kept as
 * public fields; the app bar layout and ripple arguments are accepted but not stored.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public abstract class AbstractChipToolbarBinding extends ViewDataBinding {
  // fields

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * ChipToolbarBinding fills these parameters from bindings slots 1, 5, 3, 4 and 2, in that order.
   * The order here must stay in step with those casts.
   */
  protected AbstractChipToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton nextButton, ChipGroup chipGroup,
      MaterialRippleLayout ripple, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.chipGroup = chipGroup;
    this.toolbar = toolbar;
  }
}
