/*
 * Declares the binding type for the social_chatsetting_gridview_item layout. It exposes the avatar
 * and add/delete image views as final fields and has no bindable variables. The static inflate and
 * bind methods create an instance or attach one to this layout, using the default binding
 * component unless one is passed.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.widget.CircleImageView;

public abstract class SocialChatsettingGridviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddDel;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Both views arrive already located by the subclass, which passes 0 observed fields.
   */
  protected SocialChatsettingGridviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddDel, CircleImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddDel = ivAddDel;
    this.ivAvatar = ivAvatar;
  }

  @NonNull
  public static SocialChatsettingGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialChatsettingGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id; when attachToRoot is
    // true, the inflated root is added to root.
    return ViewDataBinding.<SocialChatsettingGridviewItemBinding>inflateInternal(inflater, R.layout.social_chatsetting_gridview_item, root, attachToRoot, component);
  }

  @NonNull
  public static SocialChatsettingGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialChatsettingGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SocialChatsettingGridviewItemBinding>inflateInternal(inflater, R.layout.social_chatsetting_gridview_item, null, false, component);
  }

  public static SocialChatsettingGridviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialChatsettingGridviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of social_chatsetting_gridview_item for the cast to
    // hold.
    return (SocialChatsettingGridviewItemBinding)bind(component, view, R.layout.social_chatsetting_gridview_item);
  }
}
