/*
 * Declares the callbacks an emulator screen implements on top of BaseView. They cover score
 * updates, the menu-key exit, square chat history and messages, seat and invitation lists, PvP and
 * PvE room starts, online-time award reports, VIP info and hiding the input view. Most arguments
 * are app.proto message types such as RoomDetail2, SeatMessage and ChatMessage.
 * getEmulatorDialogHelper is the only method that returns a value. fetchVipInfo has the same
 * signature as the one in OperateView.
 */
package com.torsavio.miremex.mame.fragment;

import com.torsavio.miremex.mame.onekey.HideViewEvent;
import com.sd.modules.common.base.BaseView;

import java.util.List;

import app.proto.ChatMessage;
import app.proto.FetchGameOnlineInfoResponse;
import app.proto.GetSquareImHistoryResponse;
import app.proto.InvitationUser;
import app.proto.MemberInfo;
import app.proto.MessageData;
import app.proto.OnlineAwardResponse;
import app.proto.RoomDetail2;
import app.proto.SeatMessage;

public interface MAMEView extends BaseView {

    void updateScore();

    void menuKeyExit();

    void showOnKeyIcon(boolean bFinishGame, boolean bShowGift);

    void getSquareImHistory(GetSquareImHistoryResponse squareImHistory);

    void showNonPlaySeatList(List<SeatMessage> seatMessageList);

    void showInvitationList(List<InvitationUser> invitationUserList);

    void sendSquareMessage(MessageData messageData);

    void nonPlayItemChanged(int position);

    void updateUserRole(int userRole);

    void showOrHideNoPlayerContainer(int visibility);

    void hideInputView(HideViewEvent updateView);

    void gamePvP(RoomDetail2 roomDetail);

    void joinSeats();

    void showImContentList(List<ChatMessage> messageList);

    void fetchGameOnlineInfo(FetchGameOnlineInfoResponse params);

    void gamePvE(RoomDetail2 mRoomInfo, long mRoomId, String mRoomToken);

    void gameOnlineReport(OnlineAwardResponse award);

    void finish();

    void acceptInvite();

    void leaveSeat();

    void updatePvpUserInfo(boolean isCheck, SeatMessage item);

    void fetchVipInfo(MemberInfo memberInfo);

    EmulatorDialogHelper getEmulatorDialogHelper();
}
