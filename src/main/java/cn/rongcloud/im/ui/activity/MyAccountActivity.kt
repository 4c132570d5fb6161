package cn.rongcloud.im.ui.activity

class MyAccountActivity : BaseActivity()
