/*
 * Holds the application Context that init stores. Calling context() before init throws, because
 * the field is lateinit.
 */
package cn.rongcloud.im.base

import android.content.Context

/**
 * 全局的应用上下文，由 Application 启动时设置
 */
open class AppContext {
    object Applications {
        private lateinit var context: Context

        fun init(context: Context) {
            this.context = context.applicationContext
        }

        @JvmStatic
        fun context(): Context = context
    }
}
