package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.widget.ClearWriteEditText;

/**
 * Binding for activity_login: the language switch, the account and password boxes, the sign-in
 * button, the forgot-password and register links and the WeChat sign-in entry. The layout has no
 * variables; every view is reached by its id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView chgLang;

  @NonNull
  public final TextView deLoginForgot;

  @NonNull
  public final ClearWriteEditText deLoginPassword;

  @NonNull
  public final ClearWriteEditText deLoginPhone;

  @NonNull
  public final TextView deLoginRegister;

  @NonNull
  public final Button deLoginSign;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvPhoneText;

  /**
   * Views arrive in the same order as the fields are declared. The layout has no variables, which
   * the caller reflects in _localFieldCount.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chgLang, TextView deLoginForgot, ClearWriteEditText deLoginPassword,
      ClearWriteEditText deLoginPhone, TextView deLoginRegister, Button deLoginSign,
      ImageView ivWx, TextView tvPhoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chgLang = chgLang;
    this.deLoginForgot = deLoginForgot;
    this.deLoginPassword = deLoginPassword;
    this.deLoginPhone = deLoginPhone;
    this.deLoginRegister = deLoginRegister;
    this.deLoginSign = deLoginSign;
    this.ivWx = ivWx;
    this.tvPhoneText = tvPhoneText;
  }

  /**
   * Uses whatever default DataBindingComponent DataBindingUtil currently holds.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_login is inlined when R ids are final, so this class must be recompiled
    // whenever the ids change.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout_ params are not applied and it is attached
   * nowhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_login layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
