/*
 * Declares the handles for eight views of the layout_base layout: two LinearLayouts, a ViewFlipper
 * container, two ImageViews, a Button and two TextViews. No data variables are declared, so these
 * handles are the whole API. inflate builds the views from R.layout.layout_base, and bind wraps an
 * existing root. The forms without a component pass DataBindingUtil.getDefaultComponent() on to
 * the forms that take one.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;

public abstract class LayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ViewFlipper layoutContainer;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each final handle once. btnLeft is an ImageView like ivRight, and textRight shares
   * TextView with tvTitle. The argument order must therefore match the subclass exactly, or
   * callers get the wrong view.
   */
  protected LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout baseLayout, ImageView btnLeft, Button btnRight, ImageView ivRight,
      ViewFlipper layoutContainer, LinearLayout layoutHead, TextView textRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivRight = ivRight;
    this.layoutContainer = layoutContainer;
    this.layoutHead = layoutHead;
    this.textRight = textRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the views are added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutBaseBinding>inflateInternal(inflater, R.layout.layout_base, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<LayoutBaseBinding>inflateInternal(inflater, R.layout.layout_base, null, false, component);
  }

  public static LayoutBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_base inflation for the cast to hold.
    return (LayoutBaseBinding)bind(component, view, R.layout.layout_base);
  }
}
