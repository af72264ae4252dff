/*
 * Shows one web page with JavaScript on and a back button that closes the activity. initView must
 * run before initData, because initData reads the lateinit webView that initView assigns; the
 * other order throws.
 */
package com.quarenor.huisheng.common.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.quarenor.huisheng.common.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity

/**
 * A web page: extra "url" is loaded, extra "name" is the title.
 */
@Route(path = "/common/web")
class UserWebActivity : ApplyBaseActivity() {
    lateinit var webView: WebView

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_user_web)
    }

    override fun initView() {
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // a browser.
        webView.webViewClient = WebViewClient()
        findViewById<TextView>(R.id.titleNameTv).text = intent.getStringExtra("name")
        findViewById<android.view.View>(R.id.leftImg).setOnClickListener { finish() }
    }

    override fun initData() {
        // A missing url extra is replaced by an empty string, so loadUrl is never given null.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
