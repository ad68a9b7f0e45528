/*
 * Holds typed view references for the report form layout and inflates that layout. Both inflate
 * overloads load R.layout.report_activity through inflateInternal; the three-argument one uses the
 * default binding component. The binding created there passes every mapped view to the constructor
 * below.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrovik.newspost.R;

public abstract class ReportActivityBinding extends ViewDataBinding {
    public final MaterialButton btnSubmit;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailEditText;
    public final TextInputEditText othersEditText;
    public final TextInputLayout othersLayout;
    public final RadioGroup radioGroup;
    public final MaterialRadioButton copyrightRadioButton;
    public final MaterialRadioButton othersRadioButton;
    public final View vLine;

    protected ReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSubmit, TextInputLayout emailLayout, TextInputEditText emailEditText, TextInputEditText othersEditText, NestedScrollView nestedScrollView, TextInputLayout othersLayout, RadioGroup radioGroup, MaterialRadioButton copyrightRadioButton, MaterialRadioButton fakeNewsRadioButton, MaterialRadioButton formatErrorRadioButton, MaterialRadioButton othersRadioButton, MaterialRadioButton outdatedRadioButton, MaterialRadioButton repeatedRadioButton, MaterialRadioButton sexualContentRadioButton, MaterialRadioButton spamRadioButton, MaterialRadioButton violatedContentRadioButton, MaterialRippleLayout materialRippleLayout, TextView textView, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.emailLayout = emailLayout;
        this.emailEditText = emailEditText;
        this.othersEditText = othersEditText;
        this.othersLayout = othersLayout;
        this.radioGroup = radioGroup;
        this.copyrightRadioButton = copyrightRadioButton;
        this.othersRadioButton = othersRadioButton;
        this.vLine = vLine;
    }

    /**
     * attachToParent works as in LayoutInflater: when true, the inflated root is added to parent.
     */
    public static ReportActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ReportActivityBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload in which component is the binding component handed on to inflateInternal.
     */
    @Deprecated
    public static ReportActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast relies on the binding created for report_activity being of this type.
        return (ReportActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.report_activity, parent, attachToParent, component);
    }
}
