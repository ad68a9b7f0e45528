/*
 * Concrete binding for the video detail layout. mapBindings walks the view tree into a 14-slot
 * array: the RelativeLayout root at slot 0 and thirteen id'd views at slots 1 to 13. The private
 * constructor casts each slot to the type the base constructor expects, in that constructor's
 * order, then clears the root tag and requests the first rebind. With no layout variables,
 * executeBindings just resets the dirty flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrovik.newspost.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class YoutubeBinding extends AbstractYoutubeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The thirteen ids take slots 1 to 13. For example title is slot 5 and becomes titleText, and
   * detail_desc is slot 13 and becomes detailDescText.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.youtube_fragment, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.btn_play, 3);
    sViewsWithIds.put(R.id.desc_layout, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.duration, 6);
    sViewsWithIds.put(R.id.date, 7);
    sViewsWithIds.put(R.id.iv_channel, 8);
    sViewsWithIds.put(R.id.tv_author, 9);
    sViewsWithIds.put(R.id.native_banner_ad_container, 10);
    sViewsWithIds.put(R.id.btn_toggle_desc, 11);
    sViewsWithIds.put(R.id.lyt_webview, 12);
    sViewsWithIds.put(R.id.detail_desc, 13);
  }

  /**
   * Nonzero while a rebind is pending. It starts at -1 and drops to 0 only in executeBindings.
   */
  private long mDirtyFlags = -1L;
  public YoutubeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 14 is the highest slot, 13, plus one. Adding an id at a higher slot means raising this
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private YoutubeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base constructor's order, not slot order. For example slot 3, btn_play,
    // comes first as playButton, and slot 11, btn_toggle_desc, comes second as the toggle. Any
    // reordering there must be mirrored here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[11]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[13]
        , (TextView) bindings[6]
        , (ImageView) bindings[2]
        , (CircleImageView) bindings[8]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[10]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (FragmentContainerView) bindings[1]
        );
    // rootLayout is the base class field filled from slot 0. Its tag is cleared before setRootTag
    // stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests the first binding pass once the base fields are set.
    invalidateAll();
  }

  /**
   * No expressions are evaluated, so the pass only resets the flag under the lock.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * True from construction until the first pass, and again after each invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Sets the flag before requesting the rebind, so a pending check made in between returns true.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }


  /**
   * Every variable id is refused with false, since the layout declares none.
   */
  @Override

  public boolean setVariable(int variableId, Object variable) {

  
  // The layout declares no variables.

  
  return false;

  }


  /**
   * Returns false because the local field count is 0 and nothing is observed.
   */
  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

  
  return false;

  }
}
