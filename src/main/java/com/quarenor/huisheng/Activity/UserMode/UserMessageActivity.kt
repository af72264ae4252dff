package com.quarenor.huisheng.Activity.UserMode

import com.quarenor.huisheng.user.ui.activity.PersonMessageActivity

/**
 * Route /user/message: the message centre (PersonMessageActivity, at /userModule/message) under this route.
 */
class UserMessageActivity : PersonMessageActivity()
