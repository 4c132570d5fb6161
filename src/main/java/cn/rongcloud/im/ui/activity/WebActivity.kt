package cn.rongcloud.im.ui.activity

class WebActivity : BaseActivity()
