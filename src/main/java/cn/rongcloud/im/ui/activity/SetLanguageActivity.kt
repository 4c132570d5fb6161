package cn.rongcloud.im.ui.activity

class SetLanguageActivity : BaseActivity()
