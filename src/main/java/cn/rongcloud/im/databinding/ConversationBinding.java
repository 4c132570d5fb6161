/*
 * Holds typed references to the views of R.layout.conversation and a ConversationViewModel
 * variable, and provides the inflate and bind entry points for that layout. The constructor
 * receives each view from a subclass and stores it in a public final field, so callers reach views
 * directly instead of looking them up. setViewModel is left abstract, and getViewModel returns
 * whatever that implementation last stored in mViewModel. Entry points without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which do the
 * actual inflation or binding.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.viewmodel.ConversationViewModel;

public abstract class ConversationBinding extends ViewDataBinding {
  @Bindable
  protected ConversationViewModel mViewModel;

  public final ImageView btnLeft;

  public final ImageView btnRight;

  public final ImageView fabUrl;

  public final FrameLayout flMain;

  public final ImageView ivAnnounce;

  public final ImageView ivAnnounceArrow;

  public final CircleImageView ivHead;

  public final ConstraintLayout layoutHead;

  public final RelativeLayout llAnnouce;

  public final FrameLayout rongContent;

  public final TextView tvAnnounceMsg;

  public final TextView tvTitle;

  public final TextView tvTitle2;

  public final WebView webView;

  /**
   * _localFieldCount is the number of observable slots the subclass uses, and the fourteen views
   * must arrive in exactly this parameter order, because each is assigned positionally to its
   * field.
   */
  protected ConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, ImageView btnRight, ImageView fabUrl, FrameLayout flMain,
      ImageView ivAnnounce, ImageView ivAnnounceArrow, CircleImageView ivHead,
      ConstraintLayout layoutHead, RelativeLayout llAnnouce, FrameLayout rongContent,
      TextView tvAnnounceMsg, TextView tvTitle, TextView tvTitle2, WebView webView) {
    // Each view is stored once below, so these references stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.fabUrl = fabUrl;
    this.flMain = flMain;
    this.ivAnnounce = ivAnnounce;
    this.ivAnnounceArrow = ivAnnounceArrow;
    this.ivHead = ivHead;
    this.layoutHead = layoutHead;
    this.llAnnouce = llAnnouce;
    this.rongContent = rongContent;
    this.tvAnnounceMsg = tvAnnounceMsg;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.webView = webView;
  }

  public abstract void setViewModel(ConversationViewModel viewModel);

  /**
   * This returns the stored field directly, so it reflects the last setViewModel call, or null if
   * none was made.
   */
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form lets the caller choose the parent and whether to attach, while the
    // default component is supplied here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding to this layout happen in inflateInternal, keyed to
    // R.layout.conversation.
    return ViewDataBinding.<ConversationBinding>inflateInternal(inflater, R.layout.conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ConversationBinding>inflateInternal(inflater, R.layout.conversation, null, false, component);
  }

  public static ConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from R.layout.conversation, and the cast relies on the lookup
    // being keyed to that layout.
    return (ConversationBinding)bind(component, view, R.layout.conversation);
  }
}
