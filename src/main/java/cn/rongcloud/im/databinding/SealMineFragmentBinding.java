/*
 * Declares the binding type for the seal_mine_fragment layout. Final fields hold the sign-in
 * button, the header image, the name and username labels, the ConstraintLayout container and the
 * SuperTextView rows. Two bindable fields hold the app and account view models, whose setters the
 * subclass supplies; those setters must mark the binding dirty so that the views refresh. The
 * static inflate and bind methods create an instance or attach one to this layout, using the
 * default binding component when none is passed.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.viewmodel.AccountViewModel;
import cn.rongcloud.im.viewmodel.AppViewModel;

import com.allen.library.SuperTextView;

public abstract class SealMineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final SuperTextView mineAbout;

  @NonNull
  public final SuperTextView mineFav;

  @NonNull
  public final CircleImageView mineHeader;

  @NonNull
  public final SuperTextView mineLanguage;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final SuperTextView minePay;

  @NonNull
  public final SuperTextView mineSetting;

  @NonNull
  public final ConstraintLayout startUserProfile;

  @NonNull
  public final TextView tvUsername;

  /**
   * Written through setAppViewModel in SealMineFragmentBindingImpl, which also flags a rebind; it
   * is read again on every bind.
   */
  @Bindable
  protected AppViewModel mAppViewModel;

  @Bindable
  protected AccountViewModel mAccountViewModel;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * fields the subclass tracks; SealMineFragmentBindingImpl passes 2, one for each LiveData it
   * observes.
   */
  protected SealMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn, SuperTextView mineAbout, SuperTextView mineFav, CircleImageView mineHeader,
      SuperTextView mineLanguage, TextView mineName, SuperTextView minePay,
      SuperTextView mineSetting, ConstraintLayout startUserProfile, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.mineAbout = mineAbout;
    this.mineFav = mineFav;
    this.mineHeader = mineHeader;
    this.mineLanguage = mineLanguage;
    this.mineName = mineName;
    this.minePay = minePay;
    this.mineSetting = mineSetting;
    this.startUserProfile = startUserProfile;
    this.tvUsername = tvUsername;
  }

  public abstract void setAppViewModel(@Nullable AppViewModel appViewModel);

  @Nullable
  public AppViewModel getAppViewModel() {
    return mAppViewModel;
  }

  public abstract void setAccountViewModel(@Nullable AccountViewModel accountViewModel);

  @Nullable
  public AccountViewModel getAccountViewModel() {
    return mAccountViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component; when attachToRoot is true, the
   * inflated layout is added to root.
   */
  @NonNull
  public static SealMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SealMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.seal_mine_fragment and binds it; the cast relies on this
    // layout belonging to this binding type.
    return ViewDataBinding.<SealMineFragmentBinding>inflateInternal(inflater, R.layout.seal_mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SealMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SealMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so nothing is attached and the caller must add the returned root
    // view itself.
    return ViewDataBinding.<SealMineFragmentBinding>inflateInternal(inflater, R.layout.seal_mine_fragment, null, false, component);
  }

  public static SealMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SealMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that is already inflated; the view is expected to be the root
    // of seal_mine_fragment.
    return (SealMineFragmentBinding)bind(component, view, R.layout.seal_mine_fragment);
  }
}
