/*
 * Binds the report form layout's views into ReportActivityBinding. mapBindings fills a 20-slot
 * array from sViewsWithIds, with slot 0 holding the RelativeLayout root kept in rootLayout. The
 * private constructor casts the slots and passes them in the superclass's parameter order. The
 * layout has no variables or observed fields, so rebinding only clears the dirty flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrovik.newspost.R;

public class ReportActivityBindingImpl extends ReportActivityBinding {
    /**
     * Nonzero means a rebind is pending: -1 while constructing, 1 after invalidateAll, and 0 after
     * executeBindings.
     */
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nineteen ids plus the root give the 20 slots passed to mapBindings; the numbers are
     * positions in that array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;

    static {
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.title, 1);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.v_line, 2);
        // The view with id ll_layout is cast to NestedScrollView in the constructor, so its type
        // in the layout must match.
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.ll_layout, 3);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.radioGroup, 4);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.rb_fakenew, 5);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.rb_sexual_content, 6);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.rb_violated_content, 7);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.rb_spam, 8);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.rb_outdated, 9);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.rb_repeated, 10);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.rb_formate_error, 11);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.rb_copyright_infringment, 12);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.email_layout, 13);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.et_email, 14);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.rb_others, 15);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.other_layout, 16);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.et_others, 17);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.ripple, 18);
        ReportActivityBindingImpl.sViewsWithIds.put(R.id.btn_submit, 19);
    }

    public ReportActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, ReportActivityBindingImpl.sIncludes, ReportActivityBindingImpl.sViewsWithIds));
    }

    private ReportActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, ((MaterialButton)bindings[19]), ((TextInputLayout)bindings[13]), ((TextInputEditText)bindings[14]), ((TextInputEditText)bindings[17]), ((NestedScrollView)bindings[3]), ((TextInputLayout)bindings[16]), ((RadioGroup)bindings[4]), ((MaterialRadioButton)bindings[12]), ((MaterialRadioButton)bindings[5]), ((MaterialRadioButton)bindings[11]), ((MaterialRadioButton)bindings[15]), ((MaterialRadioButton)bindings[9]), ((MaterialRadioButton)bindings[10]), ((MaterialRadioButton)bindings[6]), ((MaterialRadioButton)bindings[8]), ((MaterialRadioButton)bindings[7]), ((MaterialRippleLayout)bindings[18]), ((TextView)bindings[1]), ((View)bindings[2]));
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        // The root's layout tag is cleared first; setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Sets the dirty flag and requests the first rebind, so hasPendingBindings is true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Every access to dirtyFlags shown holds this lock.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }


    /**
     * Returning false reports that the variable id is not handled.
     */
    @Override

    public boolean setVariable(int variableId, Object variable) {

    
    // The layout declares no variables.

    
    return false;

    }


    /**
     * Nothing is observed, so a field change never triggers a rebind.
     */
    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    
    return false;

    }
}
