// Stand-in for the SuperTextView library (com.allen.library.SuperTextView), which no registry serves:
// only the members this app calls. Its XML attributes are declared in the app's res/values/attrs.xml.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cn.rongcloud.im.R;

/**
 * A settings row: an optional left icon, a left text column (top, main, bottom line), a centre
 * text, a right text column (top, main, bottom line) and an optional switch at the end. Empty
 * texts take no room. Setters return the row so calls can be chained.
 */
public class SuperTextView extends RelativeLayout {

    private final ImageView leftIconIV;
    private final TextView leftTopTextView;
    private final TextView leftTextView;
    private final TextView leftBottomTextView;
    private final TextView centerTextView;
    private final TextView rightTopTextView;
    private final TextView rightTextView;
    private final TextView rightBottomTextView;
    private final SwitchCompat switchView;
    private OnSwitchCheckedChangeListener switchCheckedChangeListener;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int margin = dp(15);
        int iconSize = dp(40);

        leftIconIV = new ImageView(context);
        leftIconIV.setId(View.generateViewId());
        leftIconIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftIconIV.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.addRule(ALIGN_PARENT_START);
        iconParams.addRule(CENTER_VERTICAL);
        iconParams.setMarginStart(margin);
        addView(leftIconIV, iconParams);

        LinearLayout leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(LinearLayout.VERTICAL);
        leftTopTextView = newText(context, 15, "#333333");
        leftTextView = newText(context, 15, "#333333");
        leftBottomTextView = newText(context, 12, "#999999");
        leftColumn.addView(leftTopTextView);
        leftColumn.addView(leftTextView);
        leftColumn.addView(leftBottomTextView);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(END_OF, leftIconIV.getId());
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.setMarginStart(margin);
        addView(leftColumn, leftParams);

        centerTextView = newText(context, 15, "#333333");
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);

        switchView = new SwitchCompat(context);
        switchView.setId(View.generateViewId());
        switchView.setVisibility(GONE);
        LayoutParams switchParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switchParams.addRule(ALIGN_PARENT_END);
        switchParams.addRule(CENTER_VERTICAL);
        switchParams.setMarginEnd(margin);
        addView(switchView, switchParams);
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchCheckedChangeListener != null) {
                    switchCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });

        LinearLayout rightColumn = new LinearLayout(context);
        rightColumn.setOrientation(LinearLayout.VERTICAL);
        rightColumn.setGravity(Gravity.END);
        rightTopTextView = newText(context, 14, "#333333");
        rightTextView = newText(context, 14, "#999999");
        rightBottomTextView = newText(context, 12, "#999999");
        rightColumn.addView(rightTopTextView);
        rightColumn.addView(rightTextView);
        rightColumn.addView(rightBottomTextView);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(START_OF, switchView.getId());
        // with the switch gone, the column goes to the end of the row
        rightParams.alignWithParent = true;
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.setMarginEnd(margin);
        addView(rightColumn, rightParams);

        // This stub reads only the three main texts, the left icon and the two switch flags from
        // XML, and newText fixes every text size and colour. The SuperTextView library also takes
        // text sizes and colours from XML attributes such as sLeftTextColor and sLeftTextSize, and
        // this stub ignores them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        setLeftString(a.getString(R.styleable.SuperTextView_sLeftTextString));
        setCenterString(a.getString(R.styleable.SuperTextView_sCenterTextString));
        setRightString(a.getString(R.styleable.SuperTextView_sRightTextString));
        int iconRes = a.getResourceId(R.styleable.SuperTextView_sLeftIconRes, 0);
        if (iconRes != 0) {
            leftIconIV.setImageResource(iconRes);
            leftIconIV.setVisibility(VISIBLE);
        }
        switchView.setVisibility(a.getBoolean(R.styleable.SuperTextView_sSwitchVisible, false) ? VISIBLE : GONE);
        switchView.setChecked(a.getBoolean(R.styleable.SuperTextView_sSwitchIsChecked, false));
        a.recycle();
    }

    private TextView newText(Context context, int sizeSp, String color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(Color.parseColor(color));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setVisibility(GONE);
        return textView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private SuperTextView show(TextView textView, CharSequence text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        // the columns are as wide as their texts: measured again for the new one
        textView.requestLayout();
        return this;
    }

    public SuperTextView setLeftString(CharSequence string) {
        return show(leftTextView, string);
    }

    public SuperTextView setLeftTopString(CharSequence string) {
        return show(leftTopTextView, string);
    }

    public SuperTextView setLeftBottomString(CharSequence string) {
        return show(leftBottomTextView, string);
    }

    public SuperTextView setCenterString(CharSequence string) {
        return show(centerTextView, string);
    }

    public SuperTextView setRightString(CharSequence string) {
        return show(rightTextView, string);
    }

    public SuperTextView setRightTopString(CharSequence string) {
        return show(rightTopTextView, string);
    }

    public SuperTextView setRightBottomString(CharSequence string) {
        return show(rightBottomTextView, string);
    }

    /**
     * The left icon view, shown from the first time it is asked for, so callers can load an image
     * into it.
     */
    public ImageView getLeftIconIV() {
        leftIconIV.setVisibility(VISIBLE);
        return leftIconIV;
    }

    public boolean getSwitchIsChecked() {
        return switchView.isChecked();
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView.setChecked(checked);
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        this.switchCheckedChangeListener = listener;
        return this;
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
