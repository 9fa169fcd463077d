/*
 * Plain Serializable holder of eleven boolean switches, all false until assigned. Being
 * Serializable lets one object travel as an Intent or Bundle extra between the settings screens.
 */
package com.sd.modules.user.ui.messagepush.entity;

import java.io.Serializable;

/**
 * The user's push switches as the settings screens pass them to each other ("user_push_data"):
 * message pushes and content pushes.
 */
public class PushSettingInfo implements Serializable {
    public boolean replyMe;
    public boolean praiseMe;
    public boolean attentionMe;
    public boolean sendMessageMe;
    public boolean officialMessage;
    public boolean systemMessage;
    public boolean stoneFull;
    public boolean stoneBeSteal;

    public boolean topRecommend;
    public boolean floatBall;
    public boolean individuationRecommend;
}
