package cn.rongcloud.im.ui.activity

class NewFriendListActivity : BaseActivity()
