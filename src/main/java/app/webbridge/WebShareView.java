package app.webbridge;

import com.sd.service.api.web.InviteCardEvent;
import com.sd.service.api.web.InviteNewEvent;

import app.proto.CommentItem;
import app.share.key.ShareMethod;
import app.webdata.MedalShareData;

public interface WebShareView
{
    void shareToPlatform(String paramString1, String paramString2, String paramString3, boolean paramBoolean);
    
    void showShareInfo(ShareMethod paramShareMethod);
    
    void refreshPage();
    
    void dismissDialog();
    
    void showEmpty();
    
    void showUserInfo(CommentItem paramCommentItem);
    
    void showPosterUrl(String paramString);
    
    void hideLoading();
    
    void showInviteDetail(MedalShareData paramMedalShareData);
    
    void onInviteNewEvent(InviteNewEvent paramInviteNewEvent);
    
    void onInviteCardEvent(InviteCardEvent paramInviteCardEvent);
    
    void loadUrl(String paramString);
    
    void showToast(String paramString, boolean paramBoolean);
    
    void onRefresh();
}
