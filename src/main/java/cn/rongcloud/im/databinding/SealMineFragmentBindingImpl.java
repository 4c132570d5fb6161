/*
 * Fills the views of the mine screen from two view models. Setting either view model, a change in
 * the params or user-info LiveData they expose, or a call to invalidateAll each sets its own bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views tied to the sources that changed. The params LiveData drives
 * the currency label on the pay row, and the user-info LiveData drives the sign-in text, portrait,
 * nickname, balance and username. Each LiveData is fetched again and re-registered on every pass
 * that involves it, so a replaced LiveData is picked up.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;
import cn.rongcloud.im.server.response.ParamsResponse;
import cn.rongcloud.im.server.response.UserInfoEntity;
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.utils.ImageViewAttrAdapter;
import cn.rongcloud.im.utils.SuperTextViewAttr;
import cn.rongcloud.im.viewmodel.AccountViewModel;
import cn.rongcloud.im.viewmodel.AppViewModel;

import com.allen.library.SuperTextView;

public class SealMineFragmentBindingImpl extends SealMineFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views with no bound expression are found by id. Slots 6 to 10 follow the five views located
    // through their layout tags, so mapBindings is given 11 slots.
    sViewsWithIds.put(R.id.start_user_profile, 6);
    sViewsWithIds.put(com.chat.weiliao.R.id.mine_language, 7);
    sViewsWithIds.put(com.chat.weiliao.R.id.mine_setting, 8);
    sViewsWithIds.put(com.chat.weiliao.R.id.mine_fav, 9);
    sViewsWithIds.put(com.chat.weiliao.R.id.mine_about, 10);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public SealMineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SealMineFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 declares two observed fields, which match the local ids 0 and 1 used in
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (Button) bindings[1]
        , (SuperTextView) bindings[10]
        , (SuperTextView) bindings[9]
        , (CircleImageView) bindings[2]
        , (SuperTextView) bindings[7]
        , (TextView) bindings[3]
        , (SuperTextView) bindings[5]
        , (SuperTextView) bindings[8]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[4]
        );
    // Each bound view's tag is cleared once mapBindings has used it to locate the view.
    this.btnSignIn.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mineHeader.setTag(null);
    this.mineName.setTag(null);
    this.minePay.setTag(null);
    this.tvUsername.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the invalidate-all bit; both masks in executeBindings include it, so every view is
      // rebound.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.appViewModel == variableId) {
      setAppViewModel((AppViewModel) variable);
    }
    else if (BR.accountViewModel == variableId) {
      setAccountViewModel((AccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAppViewModel(@Nullable AppViewModel AppViewModel) {
    this.mAppViewModel = AppViewModel;
    synchronized(this) {
      // 0x4 is part of the 0x15 mask, so on the next bind the params LiveData is read from the new
      // view model and registered.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.appViewModel);
    super.requestRebind();
  }

  @Override
  public void setAccountViewModel(@Nullable AccountViewModel AccountViewModel) {
    this.mAccountViewModel = AccountViewModel;
    synchronized(this) {
      // 0x8 is part of the 0x1a mask, so the user-info LiveData is read again and registered.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.accountViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for params and 1 for user
    // info. Any other id yields false and no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeAppViewModelParamsResponse((MutableLiveData<ParamsResponse>) object, fieldId);
      case 1 :
        return onChangeAccountViewModelUserInfoResponse((MutableLiveData<UserInfoEntity>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAppViewModelParamsResponse(
      MutableLiveData<ParamsResponse> AppViewModelParamsResponse, int fieldId) {
    // Only a whole-value change (BR._all) counts; returning true makes the base class request a
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAccountViewModelUserInfoResponse(
      MutableLiveData<UserInfoEntity> AccountViewModelUserInfoResponse, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying the flags and then zeroing them under the lock means that a change arriving during
      // the bind sets fresh bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppViewModel appViewModel = mAppViewModel;
    AccountViewModel accountViewModel = mAccountViewModel;
    String moneyUnit = null;
    boolean moneyUnitNull = false;

    // 0x15 = params changed (0x1) | app view model set (0x4) | invalidate all (0x10).
    if ((dirtyFlags & 0x15L) != 0) {
      MutableLiveData<ParamsResponse> appViewModelParamsResponse = null;
      if (appViewModel != null) {
        appViewModelParamsResponse = appViewModel.getParamsResponse();
      }
      // Observes the current LiveData in slot 0 in place of any earlier one; with a null view
      // model there is nothing to observe.
      updateLiveDataRegistration(0, appViewModelParamsResponse);

      ParamsResponse params = null;
      if (appViewModelParamsResponse != null) {
        params = appViewModelParamsResponse.getValue();
      }
      if (params != null) {
        moneyUnit = params.money_unit;
      }
      moneyUnitNull = moneyUnit == null;
      if (moneyUnitNull) {
        // 0x400 and 0x200 record which branch applies, but the steps below test moneyUnitNull
        // directly.
        dirtyFlags |= 0x400L;
      }
      else {
        dirtyFlags |= 0x200L;
      }
    }

    UserInfoEntity userInfo = null;
    String portraitUri = null;
    String userBalance = null;
    String nickname = null;
    String usernameText = null;
    boolean userBalanceNull = false;
    boolean notSignedIn = false;

    // 0x1a = user info changed (0x2) | account view model set (0x8) | invalidate all (0x10).
    if ((dirtyFlags & 0x1aL) != 0) {
      MutableLiveData<UserInfoEntity> accountViewModelUserInfoResponse = null;
      if (accountViewModel != null) {
        accountViewModelUserInfoResponse = accountViewModel.getUserInfoResponse();
      }
      updateLiveDataRegistration(1, accountViewModelUserInfoResponse);

      if (accountViewModelUserInfoResponse != null) {
        userInfo = accountViewModelUserInfoResponse.getValue();
      }
      String username = null;
      int signInStatus = 0;
      if (userInfo != null) {
        portraitUri = userInfo.portraitUri;
        username = userInfo.username;
        userBalance = userInfo.userBalance;
        signInStatus = userInfo.signInStatus;
        nickname = userInfo.nickname;
      }
      // String concatenation turns a null username into the text null after the fixed prefix, as
      // happens when no user info has loaded yet.
      usernameText = "\u8d26\u53f7\uff1a" + username;
      userBalanceNull = userBalance == null;
      // Any non-zero status counts as signed in; with no user info the status stays 0.
      notSignedIn = signInStatus == 0;
      if (userBalanceNull) {
        dirtyFlags |= 0x40L;
      }
      else {
        dirtyFlags |= 0x20L;
      }
      if (notSignedIn) {
        dirtyFlags |= 0x100L;
      }
      else {
        dirtyFlags |= 0x80L;
      }
    }

    // sign-in count text, only needed when already signed in
    String signInText = null;
    // 0x80 is set only when signInStatus is non-zero, so userInfo is non-null here. For a count of
    // 3, the text is the fixed prefix, then 3, then the fixed suffix.
    if ((dirtyFlags & 0x80L) != 0) {
      signInText = "\u5df2\u7b7e\u5230" + (userInfo != null ? userInfo.signInCount : null) + "\u6b21";
    }

    if ((dirtyFlags & 0x1aL) != 0) {
      if (userBalanceNull) {
        // A missing balance is shown as 0.00.
        userBalance = "0.00";
      }
      if (notSignedIn) {
        // When the user is not signed in, a fixed label replaces the count text, so the button
        // shows one or the other.
        signInText = "\u7b7e\u5230";
      }
      TextViewBindingAdapter.setText(this.btnSignIn, signInText);
      ImageViewAttrAdapter.userImage(this.mineHeader, portraitUri);
      TextViewBindingAdapter.setText(this.mineName, nickname);
      // minePay carries both the balance and the currency: this call sets its right text, and the
      // 0x15 block below sets its left text.
      SuperTextViewAttr.setDataBingRightText(this.minePay, userBalance);
      TextViewBindingAdapter.setText(this.tvUsername, usernameText);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      if (moneyUnitNull) {
        // A missing money_unit falls back to a fixed label.
        moneyUnit = "\u5143\u5b9d";
      }
      SuperTextViewAttr.setDataLeftTextString(this.minePay, moneyUnit);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
