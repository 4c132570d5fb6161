package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

/**
 * Binding for fr_group_list: the search box, the group list, the text shown when the user has
 * no group and the footer with the group count.
 */
public abstract class FrGroupListBinding extends ViewDataBinding {
  @NonNull
  public final TextView footGroupSize;

  @NonNull
  public final RecyclerView groupListview;

  @NonNull
  public final EditText groupSearch;

  @NonNull
  public final TextView showNoGroup;

  /**
   * Only the Impl subclass calls this. Each view must be the one with the matching id, because the
   * fields are final and set only here.
   */
  protected FrGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footGroupSize, RecyclerView groupListview, EditText groupSearch,
      TextView showNoGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footGroupSize = footGroupSize;
    this.groupListview = groupListview;
    this.groupSearch = groupSearch;
    this.showNoGroup = showNoGroup;
  }

  /**
   * Inflates fr_group_list with the default binding component. When attachToRoot is true, the
   * layout is added to root.
   */
  @NonNull
  public static FrGroupListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FrGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here and in bind, so renaming the layout file means changing it in
    // every inflate and bind.
    return ViewDataBinding.<FrGroupListBinding>inflateInternal(inflater, R.layout.fr_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static FrGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static FrGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view comes back unattached, and layout params
    // from a parent are not applied.
    return ViewDataBinding.<FrGroupListBinding>inflateInternal(inflater, R.layout.fr_group_list, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fr_group_list instead of inflating a new one.
   */
  @NonNull
  public static FrGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static FrGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view.
    return (FrGroupListBinding)bind(component, view, R.layout.fr_group_list);
  }
}
