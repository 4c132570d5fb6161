/*
 * Typed view holder for the registration screen layout, exposing its images, input fields and
 * buttons as final fields, plus one bindable account view model. Static inflate and bind factories
 * go through the data binding runtime with the activity_register layout. They return the generated
 * subclass, which implements the setter.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.widget.ClearWriteEditText;
import cn.rongcloud.im.viewmodel.AccountViewModel;

/**
 * Holds no binding logic. The view fields are assigned once in the constructor, and the only
 * variable is written by the subclass's setter.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNameLogo;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout liner1;

  @NonNull
  public final Button regButton;

  @NonNull
  public final ClearWriteEditText regCode;

  @NonNull
  public final Button regGetcode;

  @NonNull
  public final ClearWriteEditText regNickname;

  @NonNull
  public final ClearWriteEditText regPassword;

  @NonNull
  public final ClearWriteEditText regPhone;

  @NonNull
  public final ClearWriteEditText regUsername;

  @NonNull
  public final TextView tvLogo;

  /**
   * Returned as is by getAccountViewModel, so it is null until a view model is set.
   */
  @Bindable
  protected AccountViewModel mAccountViewModel;

  /**
   * Views arrive already looked up from the inflated hierarchy, in the order the subclass passes
   * them. _localFieldCount sizes the observed-field table used by that subclass.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivNameLogo, ImageView ivTop, LinearLayout liner1, Button regButton,
      ClearWriteEditText regCode, Button regGetcode, ClearWriteEditText regNickname,
      ClearWriteEditText regPassword, ClearWriteEditText regPhone, ClearWriteEditText regUsername,
      TextView tvLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivNameLogo = ivNameLogo;
    this.ivTop = ivTop;
    this.liner1 = liner1;
    this.regButton = regButton;
    this.regCode = regCode;
    this.regGetcode = regGetcode;
    this.regNickname = regNickname;
    this.regPassword = regPassword;
    this.regPhone = regPhone;
    this.regUsername = regUsername;
    this.tvLogo = tvLogo;
  }

  public abstract void setAccountViewModel(@Nullable AccountViewModel accountViewModel);

  @Nullable
  public AccountViewModel getAccountViewModel() {
    return mAccountViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless one has been
   * registered.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root to a
   * container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Deprecated; use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Deprecated; use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_register layout, since the cast relies on the
    // runtime mapping that layout id to this binding type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
