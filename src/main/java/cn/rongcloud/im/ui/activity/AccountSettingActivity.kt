package cn.rongcloud.im.ui.activity

class AccountSettingActivity : BaseActivity()
