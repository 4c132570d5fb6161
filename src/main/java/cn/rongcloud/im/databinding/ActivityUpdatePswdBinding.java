/*
 * Typed binding for the change-password layout: it exposes the confirm button and the three
 * password fields as final views and holds the AccountViewModel that drives them. The concrete
 * subclass supplies setAccountViewModel, which stores the model and schedules a rebind;
 * getAccountViewModel only returns what was stored, and is null until then. The static inflate and
 * bind factories fill in the default binding component when none is given and resolve
 * R.layout.activity_update_pswd through ViewDataBinding.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.viewmodel.AccountViewModel;

public abstract class ActivityUpdatePswdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText newPassword2;

  @NonNull
  public final EditText oldPassword;

  /**
   * Read by the subclass's text listeners at the moment text changes, so replacing the model
   * redirects later edits without reinstalling the listeners.
   */
  @Bindable
  protected AccountViewModel mAccountViewModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * slots that subclass tracks.
   */
  protected ActivityUpdatePswdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText newPassword, EditText newPassword2, EditText oldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.newPassword = newPassword;
    this.newPassword2 = newPassword2;
    this.oldPassword = oldPassword;
  }

  /**
   * The implementation must store the model in mAccountViewModel for getAccountViewModel and the
   * text listeners to see it.
   */
  public abstract void setAccountViewModel(@Nullable AccountViewModel accountViewModel);

  @Nullable
  public AccountViewModel getAccountViewModel() {
    return mAccountViewModel;
  }

  @NonNull
  public static ActivityUpdatePswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding ViewDataBinding picks for it; with attachToRoot
    // false the tree only takes layout parameters from root.
    return ViewDataBinding.<ActivityUpdatePswdBinding>inflateInternal(inflater, R.layout.activity_update_pswd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityUpdatePswdBinding>inflateInternal(inflater, R.layout.activity_update_pswd, null, false, component);
  }

  public static ActivityUpdatePswdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePswdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_update_pswd.
    return (ActivityUpdatePswdBinding)bind(component, view, R.layout.activity_update_pswd);
  }
}
