package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.response.SearchItemEntity;
import cn.rongcloud.im.server.widget.CircleImageView;

/**
 * Binding for item_circle_head, the portrait of one selected contact in the strip above the
 * selection list; the root image view shows data.portraitUri.
 */
public abstract class ItemCircleHeadBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHead;

  @Bindable
  protected SearchItemEntity mData;

  /**
   * Only the Impl subclass calls this. ivHead is the root view of the layout, final and set only
   * here.
   */
  protected ItemCircleHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
  }

  /**
   * An implementation must store data and request a rebind, or the image keeps showing the
   * previous contact's portrait.
   */
  public abstract void setData(@Nullable SearchItemEntity data);

  @Nullable
  public SearchItemEntity getData() {
    return mData;
  }

  /**
   * Inflates item_circle_head with the default binding component. When attachToRoot is true, the
   * image is added to root.
   */
  @NonNull
  public static ItemCircleHeadBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemCircleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here and in bind, so renaming the layout file means changing it in
    // every inflate and bind.
    return ViewDataBinding.<ItemCircleHeadBinding>inflateInternal(inflater, R.layout.item_circle_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ItemCircleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the image comes back unattached, and layout params
    // from a parent are not applied.
    return ViewDataBinding.<ItemCircleHeadBinding>inflateInternal(inflater, R.layout.item_circle_head, null, false, component);
  }

  /**
   * Binds a view that was already inflated from item_circle_head instead of inflating a new one.
   */
  @NonNull
  public static ItemCircleHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static ItemCircleHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view.
    return (ItemCircleHeadBinding)bind(component, view, R.layout.item_circle_head);
  }
}
