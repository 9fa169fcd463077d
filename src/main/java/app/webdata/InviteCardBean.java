package app.webdata;

import app.share.model.ShareModel;

public final class InviteCardBean extends ShareModel {
    public String keyword = "";
    public int pageIndex;
    public int pageSize;
}
