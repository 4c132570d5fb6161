/*
 * Declares the view handles for the item_start_discussion row and the static ways to obtain a
 * binding for it. inflate creates the views from the layout, while bind wraps a view that was
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one. Those go to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_start_discussion. No data setter is
 * declared here, so the six handles, filled by the concrete subclass, are the whole API.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.widget.CircleImageView;

public abstract class ItemStartDiscussionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelMute;

  @NonNull
  public final TextView disCatalog;

  @NonNull
  public final LinearLayout disFrienditem;

  @NonNull
  public final TextView disFriendname;

  @NonNull
  public final CircleImageView disFrienduri;

  @NonNull
  public final CheckBox disSelect;

  /**
   * Each handle is final and set only here, so callers reach the views directly without
   * findViewById. _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ItemStartDiscussionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelMute, TextView disCatalog, LinearLayout disFrienditem, TextView disFriendname,
      CircleImageView disFrienduri, CheckBox disSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelMute = btnCancelMute;
    this.disCatalog = disCatalog;
    this.disFrienditem = disFrienditem;
    this.disFriendname = disFriendname;
    this.disFrienduri = disFrienduri;
    this.disSelect = disSelect;
  }

  @NonNull
  public static ItemStartDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStartDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new row is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemStartDiscussionBinding>inflateInternal(inflater, R.layout.item_start_discussion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStartDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStartDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters and the caller
    // must attach it.
    return ViewDataBinding.<ItemStartDiscussionBinding>inflateInternal(inflater, R.layout.item_start_discussion, null, false, component);
  }

  public static ItemStartDiscussionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStartDiscussionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_start_discussion inflation.
    return (ItemStartDiscussionBinding)bind(component, view, R.layout.item_start_discussion);
  }
}
