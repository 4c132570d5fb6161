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
import cn.rongcloud.im.server.widget.ClearWriteEditText;
import cn.rongcloud.im.viewmodel.NoteInfoViewModel;

/**
 * Binding for activity_noteinfo: the remark-name box, bound two-way to
 * NoteInfoViewModel.etDisplayName.
 */
public abstract class ActivityNoteinfoBinding extends ViewDataBinding {
  /**
   * Its text follows viewModel.etDisplayName, and each edit is written back into it.
   */
  @NonNull
  public final ClearWriteEditText etDisplayName;

  /**
   * Set by NoteInformationActivity; while it is null the box shows nothing and edits are
   * not written back.
   */
  @Bindable
  protected NoteInfoViewModel mViewModel;

  protected ActivityNoteinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearWriteEditText etDisplayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDisplayName = etDisplayName;
  }

  /**
   * Implementations schedule a rebind, so the box picks up the new model's value on the next pass.
   */
  public abstract void setViewModel(@Nullable NoteInfoViewModel viewModel);

  /**
   * Returns the last model set, or null before setViewModel is called.
   */
  @Nullable
  public NoteInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNoteinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the layout is added to root. In either case root supplies the
    // layout params for the layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ActivityNoteinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoteinfoBinding>inflateInternal(inflater, R.layout.activity_noteinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the layout's root are not applied until it is added to
    // a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ActivityNoteinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoteinfoBinding>inflateInternal(inflater, R.layout.activity_noteinfo, null, false, component);
  }

  @NonNull
  public static ActivityNoteinfoBinding bind(@NonNull View view) {
    // view must be the root of an activity_noteinfo layout. The root of another layout does not
    // yield this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static ActivityNoteinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNoteinfoBinding)bind(component, view, R.layout.activity_noteinfo);
  }
}
