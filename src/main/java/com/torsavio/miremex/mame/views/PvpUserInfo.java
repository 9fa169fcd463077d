/*
 * Shows one seat of a player-versus-player room, where updateSeat picks between an occupied layout
 * built from the seat's PlayerInfo and an empty or locked placeholder. The two branches toggle the
 * same views in opposite ways: the waiting label against the user group, the Wi-Fi indicator and
 * the host badge. Because of this, each call fully replaces whatever the previous seat showed.
 * Both branches also rewrite score, which callers read back through getScore after an update.
 */
package com.torsavio.miremex.mame.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torsavio.miremex.mame.R;
import com.sd.modules.common.widget.AvatarImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.proto.PlayerInfo;
import app.proto.SeatMessage;
import app.proto.UserInfo;

public final class PvpUserInfo extends ConstraintLayout {

    /**
     * Win points of the last shown seat as a string; null until the first updateSeat, and "0"
     * after an empty or locked seat.
     */
    private String score;

    /**
     * Inflates with attachToRoot true, so the layout's children hang directly under this view and
     * its findViewById calls find them; the shorter constructors delegate here with defStyleAttr
     * 0.
     */
    public PvpUserInfo(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.name_view_pvp_userinfo, this, true);
    }

    public PvpUserInfo(@NotNull Context context) {
        this(context, null, 0);
    }

    public PvpUserInfo(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public final String getScore() {
        return score;
    }

    /**
     * Placeholder for a seat with no player: the lock flag selects the locked or empty avatar
     * image and the matching waiting text, then the label is shown while the user group, host
     * badge and Wi-Fi indicator are hidden.
     */
    private final void setNotUserStyle(SeatMessage seat) {
        if (seat.lock) {
            ((AvatarImageView) findViewById(R.id.vUserAvatar)).setImageResource(R.drawable.game_room_seat_locked);
            TextView textView = (TextView) findViewById(R.id.vWaiting);
            textView.setText("座位已锁定");
        } else {
            ((AvatarImageView) findViewById(R.id.vUserAvatar)).setImageResource(R.drawable.game_room_seat_empty);
            TextView textView = (TextView) findViewById(R.id.vWaiting);
            textView.setText("等待加入");
        }
        TextView textView = (TextView) findViewById(R.id.vWaiting);
        textView.setVisibility(View.VISIBLE);
        Group vGroup = (Group) findViewById(R.id.vGroup);
        vGroup.setVisibility(View.GONE);
        ImageView vUserMaster = (ImageView) findViewById(R.id.vUserMaster);
        vUserMaster.setVisibility(View.GONE);
        WifiStateView vWifiStateView = (WifiStateView) findViewById(R.id.vWifiStateView);
        vWifiStateView.setVisibility(View.GONE);
        score = "0";
    }

    /**
     * The host badge follows isMaster in both directions. When userInfo is null, the avatar and
     * nickname keep whatever the previous update set, while the badge, score and streak still
     * refresh. For example, winPoint 12 makes getScore return "12".
     */
    private final void setUserInfo(PlayerInfo playerInfo) {
        TextView textView = (TextView) findViewById(R.id.vWaiting);
        textView.setVisibility(View.GONE);
        Group vGroup = (Group) findViewById(R.id.vGroup);
        vGroup.setVisibility(View.VISIBLE);
        WifiStateView vWifiStateView = (WifiStateView) findViewById(R.id.vWifiStateView);
        vWifiStateView.setVisibility(View.VISIBLE);
        if (playerInfo.isMaster) {
            ImageView vUserMaster = (ImageView) findViewById(R.id.vUserMaster);
            vUserMaster.setVisibility(View.VISIBLE);
        } else {
            ImageView vUserMaster = (ImageView) findViewById(R.id.vUserMaster);
            vUserMaster.setVisibility(View.GONE);
        }
        UserInfo userInfo = playerInfo.userInfo;
        if (userInfo != null) {
            ((AvatarImageView) findViewById(R.id.vUserAvatar)).bindUser(userInfo);
            TextView vUserName = (TextView) findViewById(R.id.vUserName);
            vUserName.setText(userInfo.nickname);
        }
        // 保存分数
        score = String.valueOf(playerInfo.winPoint);
        ((GameSeriesWinView) findViewById(R.id.vWinView)).setWinCount(playerInfo.streak);
    }

    /**
     * 更新座位
     *
     * @param seat 座位信息
     */
    public final void updateSeat(@NotNull SeatMessage seat) {
        // Only a non-null player decides the layout; the seat's lock flag is read only when the
        // seat is empty.
        PlayerInfo player = seat.player;
        if (player != null) {
            setUserInfo(player);
        } else {
            setNotUserStyle(seat);
        }
    }

}
