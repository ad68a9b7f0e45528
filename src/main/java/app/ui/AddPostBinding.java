/*
 * Base binding type for the post-composing layout: AddPostBindingImpl passes it every mapped view,
 * and it keeps the container and the toolbar as public final fields.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AddPostBinding extends ViewDataBinding {
  /**
   * Receives binding slot 4, the view whose id is selectImage.
   */
  public final FrameLayout container;

  /**
   * Receives binding slot 2, the view whose id is toolbar.
   */
  public final Toolbar toolbar;

  protected AddPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EditText editText, TextView infoLegal, LinearLayout selectContainer,
      FrameLayout container, ImageView selectedImageView, Button submitSuggestion,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
