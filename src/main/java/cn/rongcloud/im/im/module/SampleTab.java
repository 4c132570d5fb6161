package cn.rongcloud.im.im.module;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.utils.NLog;

import io.rong.imkit.emoticon.IEmoticonTab;

/**
 * 该演示类为自定义扩展 Emoji Tab，App 可继承实现自定义 Tab 加载并发送相关表情消息。
 */
public class SampleTab implements IEmoticonTab {

    /**
     * Stays null until obtainTabPager has inflated the page.
     */
    private TextView tv;

    /**
     * 设置文字
     * @param text
     */
    public void setText(String text) {
        NLog.e("sk","setText");
        // Throws NullPointerException if this runs before obtainTabPager.
        tv.setText(text);
    }

    /**
     * 获取 Tab 栏显示 Drawable
     * @param context
     * @return
     */
    @Override
    public Drawable obtainTabDrawable(Context context) {
        NLog.e("sk","obtainTabDrawable");
        return context.getResources().getDrawable(R.drawable.rc_tab_emoji);
    }

    /**
     * 获取自定义表情面板界面，RCEmojiBoard 内部会将该 View 添加到 ViewPager 页中进行展示。
     * @param context
     * @return
     */
    @Override
    public View obtainTabPager(Context context) {
        NLog.e("sk","obtainTabPager");
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_tab, null);
        // Replaced on each call, so setText only updates the most recently created page.
        tv = (TextView)view.findViewById(R.id.tv);
        return view;
    }

    @Override
    public void onTableSelected(int i) {

    }
}
