/*
 * Wraps the item_fav layout for one favorites row, exposing its root ConstraintLayout, an
 * ImageView and three TextViews for content, source and time, plus a nullable
 * FavListEntity.FavEntity variable. A caller gets an instance from an inflate overload, or from
 * bind on a view that is already inflated. setData is abstract, so a subclass decides how the
 * entity reaches the views. Overloads without a component use DataBindingUtil's default and
 * delegate to those passing R.layout.item_fav to ViewDataBinding.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.response.FavListEntity;

public abstract class ItemFavBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the last entity passed to setData; null until then, and getData returns it as is.
   */
  @Bindable
  protected FavListEntity.FavEntity mData;

  /**
   * All five views are located by the subclass and only stored here, in parameter order.
   */
  protected ItemFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivFav, TextView tvContent, TextView tvSource,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivFav = ivFav;
    this.tvContent = tvContent;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  public abstract void setData(@Nullable FavListEntity.FavEntity data);

  @Nullable
  public FavListEntity.FavEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes layout parameters only and the new row is not
    // added to it.
    return ViewDataBinding.<ItemFavBinding>inflateInternal(inflater, R.layout.item_fav, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFavBinding>inflateInternal(inflater, R.layout.item_fav, null, false, component);
  }

  public static ItemFavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating, so the cast only holds for a view built
    // from item_fav.
    return (ItemFavBinding)bind(component, view, R.layout.item_fav);
  }
}
