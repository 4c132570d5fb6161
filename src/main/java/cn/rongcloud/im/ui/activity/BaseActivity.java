/*
 * Base activity that wraps every screen in one header-and-container layout. onCreate inflates the
 * base binding and installs it with the superclass setContentView. After that, the overridden
 * setContentView methods put each subclass layout into the container below the header instead of
 * replacing the window. Subclasses must therefore call super.onCreate before setContentView or
 * setTitle, since both use mBaseBinding. The left header button finishes the screen by default,
 * and the right button calls an empty hook that subclasses may override.
 */
package cn.rongcloud.im.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.rongcloud.im.constant.SealConst;
import cn.rongcloud.im.databinding.LayoutBaseBinding;
import cn.rongcloud.im.utils.LanguageUtils;

/**
 * 所有界面的基类：标题栏（返回、标题、右侧按钮/文字/图片）在上，界面内容放进下面的容器
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected LayoutBaseBinding mBaseBinding;
    protected Button headRightButton;
    protected TextView mHeadRightText;
    /**
     * mHeadRightText and rightText refer to the same textRight view.
     */
    protected TextView rightText;

    /** Every screen shows the language the user chose (see LanguageUtils). */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mBaseBinding = LayoutBaseBinding.inflate(getLayoutInflater());
        // The superclass version is called because this class's own override would try to put the
        // root inside its own container.
        super.setContentView(mBaseBinding.getRoot());
        headRightButton = mBaseBinding.btnRight;
        mHeadRightText = mBaseBinding.textRight;
        rightText = mBaseBinding.textRight;
        mBaseBinding.btnLeft.setOnClickListener(this::onHeadLeftButtonClick);
        headRightButton.setOnClickListener(this::onHeadRightButtonClick);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with the container as parent but without attaching it resolves the layout's
        // XML parameters against the container; the view is then attached once, by the overload
        // below.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, mBaseBinding.layoutContainer, false));
    }

    @Override
    public void setContentView(View view) {
        // Clearing first means a second call replaces the earlier content rather than stacking on
        // top of it.
        mBaseBinding.layoutContainer.removeAllViews();
        // The fresh MATCH_PARENT parameters override whatever width and height the inflated root
        // declared.
        mBaseBinding.layoutContainer.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Both the activity title and the header text are set, and setTitle(int) reaches here
        // through getText.
        mBaseBinding.tvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getText(titleId));
    }

    public void setHeadVisibility(int visibility) {
        mBaseBinding.layoutHead.setVisibility(visibility);
    }

    public ImageView getHeadRightImageView() {
        return mBaseBinding.ivRight;
    }

    public void onHeadLeftButtonClick(View v) {
        // The default action closes the screen; subclasses override this to change the back
        // behaviour.
        finish();
    }

    public void onHeadRightButtonClick(View v) {
    }

    /**
     * 列表传进来的条目 id（"item_id"）
     */
    public String getItemId() {
        // Returns null when the intent carries no such extra.
        return getIntent().getStringExtra(SealConst.ITEM_ID);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void log(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    public void hideInputKeyboard() {
        View view = getCurrentFocus();
        // Does nothing when no view has focus, since there is no window token to pass.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
