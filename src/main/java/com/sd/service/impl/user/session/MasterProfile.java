/*
 * A session user that is a UserBean with nothing added, marked @DontProguardClass.
 */
package com.sd.service.impl.user.session;

import app.user.session.SessionUser;
import com.sd.service.api.user.bean.UserBean;
import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class MasterProfile extends UserBean implements SessionUser {
}
