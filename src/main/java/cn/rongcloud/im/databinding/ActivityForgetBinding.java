/*
 * Base binding for the activity_forget layout. It exposes the layout's buttons, ClearWriteEditText
 * inputs, images, rows and logo text as final fields, and it holds an AccountViewModel variable.
 * The view fields are set once through the protected constructor, in parameter order, by the
 * concrete subclass. The model is supplied through the abstract setAccountViewModel and read back
 * with getAccountViewModel. The static inflate and bind methods pass the activity_forget layout id
 * to ViewDataBinding, which creates or attaches the concrete class. Overloads without a component
 * use DataBindingUtil's default component.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.widget.ClearWriteEditText;
import cn.rongcloud.im.viewmodel.AccountViewModel;

public abstract class ActivityForgetBinding extends ViewDataBinding {
    @Bindable
    protected AccountViewModel mAccountViewModel;
    @NonNull
    public final Button forgetButton;
    @NonNull
    public final ClearWriteEditText forgetCode;
    @NonNull
    public final Button forgetGetcode;
    @NonNull
    public final ClearWriteEditText forgetPassword;
    @NonNull
    public final ClearWriteEditText forgetPassword1;
    @NonNull
    public final ClearWriteEditText forgetPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivNameLogo;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final LinearLayout liner1;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final TextView tvLogo;

    /**
     * Abstract, so the layout-specific subclass decides how a new model is stored and applied to
     * the views.
     */
    public abstract void setAccountViewModel(@Nullable AccountViewModel accountViewModel);

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields. The twelve views
     * are assigned in the same order as the parameters, so callers must pass them in that order.
     */
    protected ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button forgetButton, ClearWriteEditText forgetCode, Button forgetGetcode, ClearWriteEditText forgetPassword, ClearWriteEditText forgetPassword1, ClearWriteEditText forgetPhone, ImageView ivBack, ImageView ivNameLogo, ImageView ivTop, LinearLayout liner1, LinearLayout llPhone, TextView tvLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forgetButton = forgetButton;
        this.forgetCode = forgetCode;
        this.forgetGetcode = forgetGetcode;
        this.forgetPassword = forgetPassword;
        this.forgetPassword1 = forgetPassword1;
        this.forgetPhone = forgetPhone;
        this.ivBack = ivBack;
        this.ivNameLogo = ivNameLogo;
        this.ivTop = ivTop;
        this.liner1 = liner1;
        this.llPhone = llPhone;
        this.tvLogo = tvLogo;
    }

    @Nullable
    public AccountViewModel getAccountViewModel() {
        // Returns whatever model was last stored, or null if none has been set yet.
        return this.mAccountViewModel;
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityForgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the returned root view.
        return (ActivityForgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget, null, false, component);
    }

    public static ActivityForgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view that is already inflated; the view is expected to be the root of an
        // activity_forget layout.
        return (ActivityForgetBinding) bind(component, view, R.layout.activity_forget);
    }
}
