/*
 * Declares the typed handle for the activity_select_list layout: six non-null view references and
 * a bindable SearchViewModel slot. A concrete subclass locates the views and passes them into the
 * constructor. Callers get an instance from the static inflate or bind factories, which hand this
 * layout's resource id to ViewDataBinding. They then supply the view model through
 * setSearchViewModel so the subclass can refresh the views.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.pinyin.SideBar;
import cn.rongcloud.im.viewmodel.SearchViewModel;

public abstract class ActivitySelectListBinding extends ViewDataBinding {
  @NonNull
  public final TextView disDialog;

  @NonNull
  public final TextView disShowNoFriend;

  @NonNull
  public final SideBar disSidrbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSelector;

  @NonNull
  public final TextView tvAll;

  /**
   * Read by getSearchViewModel and written only by the subclass's setter, so it is null until that
   * setter runs.
   */
  @Bindable
  protected SearchViewModel mSearchViewModel;

  /**
   * Called by the concrete subclass once it has found each view; _localFieldCount tells the base
   * class how many observable fields the subclass will track.
   */
  protected ActivitySelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView disDialog, TextView disShowNoFriend, SideBar disSidrbar, RecyclerView rv,
      RecyclerView rvSelector, TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disDialog = disDialog;
    this.disShowNoFriend = disShowNoFriend;
    this.disSidrbar = disSidrbar;
    this.rv = rv;
    this.rvSelector = rvSelector;
    this.tvAll = tvAll;
  }

  /**
   * Abstract so the implementation can mark its dirty flags and schedule a rebind when the view
   * model is replaced.
   */
  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static ActivitySelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_select_list and returns its binding; root and attachToRoot keep
    // LayoutInflater's meaning, so with attachToRoot false the root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySelectListBinding>inflateInternal(inflater, R.layout.activity_select_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivitySelectListBinding>inflateInternal(inflater, R.layout.activity_select_list, null, false, component);
  }

  public static ActivitySelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_select_list, because the lookup and the cast are keyed
    // to that layout id.
    return (ActivitySelectListBinding)bind(component, view, R.layout.activity_select_list);
  }
}
