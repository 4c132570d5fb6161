package cn.rongcloud.im.ui.activity

class BlackListActivity : BaseActivity()
