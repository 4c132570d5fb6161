/*
 * Shows the page from the url extra in a full-screen WebView with JavaScript on and uses the page
 * title as the screen title. When a userId extra is present, it is added to the url as a query
 * parameter.
 */
package cn.rongcloud.im.ui.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 网页：打开 extra "url"；带 "userId" 时（投诉）作为参数传给网页
 */
class WebActivity : BaseActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                setTitle(title ?: "")
            }
        }
        val url = intent.getStringExtra("url") ?: ""
        val userId = intent.getStringExtra("userId")
        // For example, url "page?a=1" with userId "u1" loads "page?a=1&userId=u1"; an empty or
        // missing userId loads the url unchanged.
        webView.loadUrl(if (TextUtils.isEmpty(userId)) url else Uri.parse(url).buildUpon().appendQueryParameter("userId", userId).toString())
    }

}
