/*
 * Holds the six views of the dialog_forward layout: a HorizontalScrollView, a LinearLayout for
 * selected contacts, another LinearLayout, a message TextView and two buttons. Static inflate and
 * bind methods pass R.layout.dialog_forward to the binding library. The plain overloads fill in
 * the default component and call the deprecated ones that take a component object.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;

public abstract class DialogForwardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final HorizontalScrollView hsvContainer;

  @NonNull
  public final LinearLayout linOther;

  @NonNull
  public final LinearLayout llSelectedContactContainer;

  @NonNull
  public final TextView tvMessage;

  /**
   * The fields are final and set once here from views the subclass resolved; _localFieldCount is
   * the observed-field count, zero in the implementation shown.
   */
  protected DialogForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, HorizontalScrollView hsvContainer, LinearLayout linOther,
      LinearLayout llSelectedContactContainer, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.hsvContainer = hsvContainer;
    this.linOther = linOther;
    this.llSelectedContactContainer = llSelectedContactContainer;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null when
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_forward and returns the binding created for it.
    return ViewDataBinding.<DialogForwardBinding>inflateInternal(inflater, R.layout.dialog_forward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogForwardBinding>inflateInternal(inflater, R.layout.dialog_forward, null, false, component);
  }

  public static DialogForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogForwardBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view as dialog_forward and casts it to this type.
    return (DialogForwardBinding)bind(component, view, R.layout.dialog_forward);
  }
}
