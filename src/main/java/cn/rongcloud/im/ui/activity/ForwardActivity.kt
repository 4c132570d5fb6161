package cn.rongcloud.im.ui.activity

class ForwardActivity : BaseActivity()
