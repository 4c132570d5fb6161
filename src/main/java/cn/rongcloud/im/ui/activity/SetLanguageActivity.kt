/*
 * Offers Chinese and US English rows. The row of the language in use is drawn in the primary
 * color, and a tap on either row switches the locale and restarts the app at the main screen.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.rongcloud.im.R
import cn.rongcloud.im.utils.LanguageUtils
import io.rong.imkit.RongConfigurationManager
import io.rong.imkit.utilities.LangUtils

/**
 * 语言：选中文或英文，回到主界面后界面文字随之改变
 */
class SetLanguageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_language)
        setTitle(R.string.language)
        val english = LanguageUtils.isEnglish(this)
        choice(R.id.tv_chinese, LangUtils.RCLocale.LOCALE_CHINA, !english)
        choice(R.id.tv_english, LangUtils.RCLocale.LOCALE_US, english)
    }

    /** A language row: the one in use is marked; choosing one restarts the app's screens in it. */
    private fun choice(id: Int, locale: LangUtils.RCLocale, current: Boolean) {
        val row = findViewById<TextView>(id)!!
        if (current) row.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        row.setOnClickListener {
            RongConfigurationManager.getInstance().switchLocale(locale, this)
            // NEW_TASK together with CLEAR_TASK drops every activity in the task, this one
            // included, so all screens are rebuilt under the new locale.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
