package app.webdata;

import app.share.model.ShareModel;

public final class InviteShareData extends ShareModel {
    public String title = "";
    public String content = "";
}
