package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

/**
 * Binding for activity_new_friendlist: the list of friend requests (rows are item_new_friend)
 * and the text shown when there are none.
 */
public abstract class ActivityNewFriendlistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNewFriend;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Both views are non-null whenever the layout is inflated or bound through this class.
   */
  protected ActivityNewFriendlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvNewFriend, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNewFriend = rvNewFriend;
    this.tvEmpty = tvEmpty;
  }

  /**
   * When attachToRoot is true, the layout is added to root. In either case root supplies the
   * layout params for the layout's top view.
   */
  @NonNull
  public static ActivityNewFriendlistBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityNewFriendlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewFriendlistBinding>inflateInternal(inflater, R.layout.activity_new_friendlist, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout params of the layout's root are not applied until it is added to a
   * view group.
   */
  @NonNull
  public static ActivityNewFriendlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ActivityNewFriendlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewFriendlistBinding>inflateInternal(inflater, R.layout.activity_new_friendlist, null, false, component);
  }

  /**
   * view must be the root of an activity_new_friendlist layout. The root of another layout does
   * not yield this type.
   */
  @NonNull
  public static ActivityNewFriendlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static ActivityNewFriendlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting an activity_new_friendlist binding.
    return (ActivityNewFriendlistBinding)bind(component, view, R.layout.activity_new_friendlist);
  }
}
