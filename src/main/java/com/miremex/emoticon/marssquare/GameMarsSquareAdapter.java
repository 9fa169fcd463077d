/*
 * Binds rows of a chat square list. Each ItemTypeEntity picks one of two row layouts by its
 * itemType. convert then fills the row from entity.type as an emoticon, a game invite, a text
 * message or an unsupported-message fallback. A time header appears only when the gap to the
 * previous item is large enough. The sender is taken from the chat payload or the invite payload,
 * and for rows not of itemType 2 the gender, medal and invite-validity views are set too. The
 * resize flag is read only when view holders are created.
 */
package com.miremex.emoticon.marssquare;

import app.util.AppUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.emoticon.R;
import com.sd.modules.common.widget.AvatarImageView;


import app.entity.ItemTypeEntity;
import app.image.ProxyImageLoader;
import app.common.util.EmoticonCache;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import app.proto.UserImInfo;
import app.proto.InviteMessage;
import app.proto.UserInfo;
import app.proto.ChatMessage2;
import app.proto.EmoticonRef;

public final class GameMarsSquareAdapter extends
		BaseMultiItemQuickAdapter<ItemTypeEntity, BaseViewHolder> {
	public GameMarsSquareAdapter() {
		// Starts with no data; items are supplied later through the base adapter.
		super(null);
		
		// Item type 1 maps to the other-user layout and 2 to the own-message layout, and convert
		// treats itemType 2 as the current user's row.
		addItemType(1, R.layout.expression_item_square_user);
		addItemType(2, R.layout.expression_item_square_me);
		
		// Clicks on the invite join button and on the avatar go to the adapter's child-click
		// listener instead of the row click.
		addChildClickViewIds(R.id.vGameItemSquareInviteJoin);
		addChildClickViewIds(R.id.vGameItemSquareImg);
	}

	/**
	 * Each caller in convert passes exactly one true flag, so only the invite block, the emoticon
	 * image or the text view stays visible. The others must be hidden explicitly because recycled
	 * rows may have shown a different kind.
	 */
	public final void updateContentVisibility(BaseViewHolder holder, boolean isInvite,
			boolean isText, boolean isEmoticon) {
		holder.setGone(R.id.vGameItemSquareInviteLayout, !isInvite);
		holder.setGone(R.id.vGameItemSquareEmotion, !isEmoticon);
		holder.setGone(R.id.vGameItemSquareContent, !isText);
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, ItemTypeEntity item) {
		final ProxyImageLoader im = ProxyImageLoader.INSTANCE;
		// Timestamps are in seconds, as the later multiply by 1000 shows. For example, a previous
		// value of 1000 and a current value of 1400 differ by 400, so the header shows, while a
		// current value of 1200 gives 200 and hides it; the first row always shows it.
		final int holderPosition = baseViewHolder.getAdapterPosition();
		// the time is shown only when more than 300 seconds passed since the previous message
		boolean showTime = holderPosition == 0 ||
				this.getData().get(holderPosition).entity.timeStamp -
						this.getData().get(holderPosition - 1).entity
								.timeStamp > 300;
		final TextView vTime = (TextView) baseViewHolder.getView(R.id.vGameItemSquareTime);
		final long date = item.entity.timeStamp;
		vTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
		if (showTime) {
			final long currentTimeMillis = System.currentTimeMillis();
			final long millis = 1000L * date;
			final Calendar current = Calendar.getInstance();
			// The calendar holds the message time and is checked inclusively against the range
			// bounds from DateFormatUtils; both this check and the recency check must pass for the
			// short form.
			current.setTimeInMillis(millis);
			// recent messages show only the time of day
			final String pattern = currentTimeMillis - millis < DateFormatUtils.RECENT_MILLIS
					&& (!current.before(DateFormatUtils.getRangeStart()) && !current.after(DateFormatUtils.getRangeEnd()))
					? "HH:mm" : "yyyy-MM-dd HH:mm";
			final SimpleDateFormat dateFormat = DateFormatUtils.DATE_FORMAT;
			// The pattern is set before every format, so the shared formatter never carries over a
			// pattern from an earlier row.
			dateFormat.applyPattern(pattern);
			vTime.setText(dateFormat.format(new Date(date * 1000)));
		}
		switch (item.entity.type) {
			case 3:
				updateContentVisibility(baseViewHolder, false, false, true);
				final UserImInfo msg = item
						.entity.comMsg;
				// Any link of the message chain may be null; the image loads only when all are
				// present, and a missing message counts as not admin for the medal views.
				if (msg != null) {
					final ChatMessage2 imMsg = msg.imMsg;
					if (imMsg != null) {
						final EmoticonRef emoticonRef = imMsg.emoticon;
						if (emoticonRef != null) {
							im.loadImage(
									(ImageView)baseViewHolder.getView(R.id.vGameItemSquareEmotion),
									EmoticonCache.Companion.getEmoticonPath(
											emoticonRef.emoticonId,
											emoticonRef.emoticonItemId));
						}
					}
				}
				updateMedalVisibility(baseViewHolder, msg != null && msg.isAdmin,item);
				break;
			case 2:
				updateContentVisibility(baseViewHolder, true, false, false);
				final InviteMessage invMsg = item.entity.invMsg;
				im.loadImage((ImageView) baseViewHolder.getView(R.id.vGameItemSquareInviteGameLogo),
						invMsg.gameInfo.gameIcon);
				baseViewHolder.setText(R.id.vGameItemSquareInviteRoomName,
						invMsg.gameInfo.gameName);
				final StringBuilder sb = new StringBuilder();
				sb.append("房间号 ");
				// The room id is zero-padded to five digits after the label, so 42 renders as
				// 00042.
				sb.append(String.format("%05d", Arrays.copyOf(new Object[]{invMsg.roomId}, 1)));
				final String format = sb.toString();
				
				baseViewHolder.setText(R.id.vGameItemSquareInviteRoomNum, format);
				// Shown as current over maximum occupants, for example 3/8.
				baseViewHolder.setText(R.id.vGameItemSquareInvitePeople,invMsg.roomUserCurrent + "/" + invMsg.roomUserMax);
				break;
			case 1:
				updateContentVisibility(baseViewHolder, false, true, false);
				String content = null;
				final UserImInfo textOwner = item.entity.comMsg;
				if (textOwner != null && textOwner.imMsg != null && textOwner.imMsg.text != null) {
					content = textOwner.imMsg.text.content;
				}
				baseViewHolder.setText(R.id.vGameItemSquareContent, content == null ? "" : content);
				updateMedalVisibility(baseViewHolder, textOwner != null && textOwner.isAdmin,item);
				break;
			// Any other type shows a fixed notice in the text view.
			default:
				updateContentVisibility(baseViewHolder, false, true, false);
				baseViewHolder.setText(R.id.vGameItemSquareContent, "[未能识别该消息，请升级到最新版本查看]");
		}
		// The sender comes from the chat payload first, otherwise from the invite. With neither,
		// the name, avatar and per-user views are not touched.
		final UserInfo owner;
		UserImInfo imUser = item.entity.comMsg;
		if (imUser != null && imUser.userInfo != null) {
			owner = imUser.userInfo;
		} else {
			final InviteMessage inviteMsg = item.entity.invMsg;
			owner = inviteMsg != null ? inviteMsg.userInfo : null;
		}
		// Stays null for rows that are not invites, and the validity block below then shows join
		// and headcount as for an enabled invite.
		Boolean createInvalid = null;
		
		if(item.entity.type==2)
			createInvalid=item.entity.invMsg.enable;
		boolean isSelf=(item.itemType==2) ? true : false;
		if(owner!=null){
			final UserInfo user =owner;
			baseViewHolder.setText(R.id.vGameItemSquareName, user.nickname);
			AvatarImageView img=(AvatarImageView) baseViewHolder.getView(R.id.vGameItemSquareImg);
			
			img.bindUser(user);
			

			// Only rows whose itemType is not 2 get gender, medal and validity updates; sex value
			// 2 picks the female icon and any other value picks the male one.
			if(!isSelf){
				//性别
				boolean sex = user.sex.sex == 2;
				if(sex){
					ImageView gender = (ImageView) baseViewHolder.getView(R.id.vGameItemSquareUserGender);
					gender.setImageResource(R.drawable.base_ic_gender_female);
				}else{
					ImageView gender=(ImageView) baseViewHolder.getView(R.id.vGameItemSquareUserGender);
					gender.setImageResource(R.drawable.base_ic_gender_male);
				}
				///勋章
				String medalIcon = user.medalIcon;
				boolean hasMedal=medalIcon.length() > 0;
				int medalId=R.id.vGameItemSquareUserMedal;
				// An empty medalIcon hides the medal view; otherwise the icon is loaded and the
				// view is shown.
				if(hasMedal){
					ImageView medal=(ImageView) baseViewHolder.getView(medalId);
					im.loadImage(medal,user.medalIcon);
					baseViewHolder.setVisible(medalId,true);
				}else{
					baseViewHolder.setVisible(medalId,false);
				}
				//邀请无效
				if(createInvalid==null){
					baseViewHolder.setGone(R.id.tvInvalid,true);
					baseViewHolder.setGone(R.id.vGameItemSquareInviteJoin,false);
					baseViewHolder.setGone(R.id.vGameItemSquareInvitePeople,false);
				}else{
					// When enable is true, the invalid label is gone and join and headcount show;
					// when enable is false, the reverse.
					baseViewHolder.setGone(R.id.tvInvalid,createInvalid);
					baseViewHolder.setGone(R.id.vGameItemSquareInviteJoin,!createInvalid);
					baseViewHolder.setGone(R.id.vGameItemSquareInvitePeople,!createInvalid);
				}	
			}
		}
	}
/**
 * Acts only on itemType 1 rows: an admin sender shows the official medal and hides the user medal
 * and gender icon, and a non-admin sender gets the opposite.
 */
public final void updateMedalVisibility(BaseViewHolder bv,boolean isAdmin,final ItemTypeEntity item){
		if(item.itemType==1){
			bv.setGone(R.id.vGameItemSquareOfficialMedal, !isAdmin);
			bv.setGone(R.id.vGameItemSquareUserMedal, isAdmin);
			bv.setGone(R.id.vGameItemSquareUserGender, isAdmin);
		}
	}
	/**
	 * Read only in onCreateDefViewHolder, so it must be set before rows are created to affect
	 * them.
	 */
	public boolean emoticonResizeEnabled;

	@Override
	public BaseViewHolder onCreateDefViewHolder(  ViewGroup parent, int viewType)  {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Forces the emoticon image to a 56dp square; any failure is printed and the holder keeps
        // its layout size.
        if(emoticonResizeEnabled){
            try {
                final ImageView ivEmoticon = holder.getView(R.id.vGameItemSquareEmotion);
                ViewGroup.LayoutParams params=ivEmoticon.getLayoutParams();
                int size=AppUtils.dp2px(getContext(), 56.0f);
                params.height=size;params.width=size;
                ivEmoticon.setLayoutParams(params);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return holder;
    }
}
