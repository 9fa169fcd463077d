/*
 * Supplies, through MessageFragmentNames, the fully qualified class name of each notice screen's
 * fragment: likes, notice center, official, reply and system messages. Callers therefore receive
 * names rather than class references.
 */
package com.miremex.notice;

import com.miremex.notice.ui.NoticesFragment;
import com.miremex.notice.ui.like.LikeMsgFragment;
import com.miremex.notice.ui.official.OfficialMsgFragment;
import com.miremex.notice.ui.reply.ReplyFragment;
import com.miremex.notice.ui.system.SystemMsgFragment;

import app.message.MessageFragmentNames;
import app.service.BaseService;

public final class NoticesServiceImpl extends BaseService implements MessageFragmentNames {

    public NoticesServiceImpl() {

    }

    @Override
    public String getLikeFragmentName() {
        // Class.getName gives the package-qualified binary name, which is the form each of these
        // methods returns.
        return LikeMsgFragment.class.getName();
    }

    @Override
    public String getNoticesCenterName() {
        return NoticesFragment.class.getName();
    }

    @Override
    public String getOfficialFragmentName() {
        return OfficialMsgFragment.class.getName();
    }

    @Override
    public String getReplyFragmentName() {
        return ReplyFragment.class.getName();
    }

    @Override
    public String getSystemFragmentName() {
        return SystemMsgFragment.class.getName();
    }
}
