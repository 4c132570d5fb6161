package cn.rongcloud.im.ui.activity

class CreateGroupActivity : BaseActivity()
