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
import cn.rongcloud.im.db.GroupMember;
import cn.rongcloud.im.server.widget.CircleImageView;

/**
 * Binding for item_group_detail_member, one member in the group detail grid: portrait and the
 * name shown in the group.
 */
public abstract class ItemGroupDetailMemberBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvName;

  /**
   * Only setData writes this field. getData hands back the same reference with no copy.
   */
  @Bindable
  protected GroupMember mData;

  /**
   * The views come in already looked up from the inflated layout. The argument order is ivHead
   * then tvName, whatever their positions in the layout are.
   */
  protected ItemGroupDetailMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivHead, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable GroupMember data);

  @Nullable
  public GroupMember getData() {
    return mData;
  }

  @NonNull
  public static ItemGroupDetailMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses whatever default component DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ItemGroupDetailMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root. root still supplies the layout params
    // when it is non-null.
    return ViewDataBinding.<ItemGroupDetailMemberBinding>inflateInternal(inflater, R.layout.item_group_detail_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupDetailMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ItemGroupDetailMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated row gets no layout params until it is added to a parent.
    return ViewDataBinding.<ItemGroupDetailMemberBinding>inflateInternal(inflater, R.layout.item_group_detail_member, null, false, component);
  }

  @NonNull
  public static ItemGroupDetailMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static ItemGroupDetailMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_group_detail_member layout, because the cast
    // relies on the binding made for that layout id.
    return (ItemGroupDetailMemberBinding)bind(component, view, R.layout.item_group_detail_member);
  }
}
