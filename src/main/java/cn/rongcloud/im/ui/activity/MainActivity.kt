package cn.rongcloud.im.ui.activity

class MainActivity : BaseActivity()
