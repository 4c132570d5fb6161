/*
 * Declares the typed handle for the activity_start_disc layout: six non-null views, among them a
 * friend ListView, a SideBar and a container for selected friends, plus a bindable SearchViewModel
 * slot. The concrete subclass finds the views and passes them to the constructor. Callers create
 * instances through the inflate or bind factories, which pass this layout's resource id to
 * ViewDataBinding, then set the view model through the abstract setter.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.pinyin.SideBar;
import cn.rongcloud.im.viewmodel.SearchViewModel;

public abstract class ActivityStartDiscBinding extends ViewDataBinding {
  @NonNull
  public final TextView disDialog;

  @NonNull
  public final ListView disFriendlistview;

  @NonNull
  public final TextView disShowNoFriend;

  @NonNull
  public final SideBar disSidrbar;

  @NonNull
  public final LinearLayout llSelectedFriends;

  @NonNull
  public final TextView tvAll;

  /**
   * Read by getSearchViewModel and written only by the subclass's setter, so it stays null until
   * that setter is called.
   */
  @Bindable
  protected SearchViewModel mSearchViewModel;

  /**
   * Called by the concrete subclass after it has located each view; _localFieldCount is the number
   * of observable fields that subclass tracks.
   */
  protected ActivityStartDiscBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView disDialog, ListView disFriendlistview, TextView disShowNoFriend,
      SideBar disSidrbar, LinearLayout llSelectedFriends, TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disDialog = disDialog;
    this.disFriendlistview = disFriendlistview;
    this.disShowNoFriend = disShowNoFriend;
    this.disSidrbar = disSidrbar;
    this.llSelectedFriends = llSelectedFriends;
    this.tvAll = tvAll;
  }

  /**
   * Left abstract so the implementation decides whether storing a view model also triggers a
   * rebind.
   */
  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static ActivityStartDiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartDiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_start_disc and returns its binding; with attachToRoot false the root only
    // supplies layout parameters and the caller attaches the view.
    return ViewDataBinding.<ActivityStartDiscBinding>inflateInternal(inflater, R.layout.activity_start_disc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartDiscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartDiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view still has to be
    // added to a hierarchy.
    return ViewDataBinding.<ActivityStartDiscBinding>inflateInternal(inflater, R.layout.activity_start_disc, null, false, component);
  }

  public static ActivityStartDiscBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartDiscBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_start_disc, because the lookup and the cast are keyed
    // to that layout id.
    return (ActivityStartDiscBinding)bind(component, view, R.layout.activity_start_disc);
  }
}
