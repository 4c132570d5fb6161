/*
 * Typed binding for the user-detail layout: it exposes eleven views as final fields and holds a
 * UserDetailViewModel as its bindable variable. The views are two SwitchButtons, three
 * SuperTextViews, a CircleImageView and five TextViews. A concrete subclass supplies
 * setUserViewModel and decides how the model reaches these views; getUserViewModel only returns
 * what was stored. The static inflate and bind factories fill in
 * DataBindingUtil.getDefaultComponent() when no component is given and resolve
 * R.layout.activity_user_detail through ViewDataBinding.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.ui.widget.switchbutton.SwitchButton;
import cn.rongcloud.im.viewmodel.UserDetailViewModel;

import com.allen.library.SuperTextView;

public abstract class ActivityUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton swNotification;

  @NonNull
  public final SwitchButton swTop;

  @NonNull
  public final TextView tvAddBlack;

  @NonNull
  public final SuperTextView tvCleanChatHistory;

  @NonNull
  public final SuperTextView tvComplaint;

  @NonNull
  public final TextView tvDelFriend;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final CircleImageView tvHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final SuperTextView tvSearchChat;

  @NonNull
  public final TextView tvUsername;

  @Bindable
  protected UserDetailViewModel mUserViewModel;

  /**
   * All eleven views arrive already located by the concrete subclass and are stored once;
   * _localFieldCount tells the base class how many observable slots the subclass uses.
   */
  protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton swNotification, SwitchButton swTop, TextView tvAddBlack,
      SuperTextView tvCleanChatHistory, SuperTextView tvComplaint, TextView tvDelFriend,
      TextView tvDisplayName, CircleImageView tvHead, TextView tvNickname,
      SuperTextView tvSearchChat, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swNotification = swNotification;
    this.swTop = swTop;
    this.tvAddBlack = tvAddBlack;
    this.tvCleanChatHistory = tvCleanChatHistory;
    this.tvComplaint = tvComplaint;
    this.tvDelFriend = tvDelFriend;
    this.tvDisplayName = tvDisplayName;
    this.tvHead = tvHead;
    this.tvNickname = tvNickname;
    this.tvSearchChat = tvSearchChat;
    this.tvUsername = tvUsername;
  }

  /**
   * The implementation must store the model in mUserViewModel for getUserViewModel to return it.
   */
  public abstract void setUserViewModel(@Nullable UserDetailViewModel userViewModel);

  @Nullable
  public UserDetailViewModel getUserViewModel() {
    return mUserViewModel;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding ViewDataBinding picks for it; attachToRoot
    // decides whether the tree is added to root.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
  }

  public static ActivityUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_user_detail; the cast assumes the binding found
    // for that layout is this type.
    return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
  }
}
