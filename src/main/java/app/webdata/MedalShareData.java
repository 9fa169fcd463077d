package app.webdata;

import app.share.model.ShareModel;

public final class MedalShareData extends ShareModel {
    public String title = "";
    public String content = "";
    public String imageUrl = "";
    public String linkUrl = "";
}
