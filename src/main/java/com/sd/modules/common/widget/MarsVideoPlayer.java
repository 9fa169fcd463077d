/*
 * A video view on top of JCVideoPlayerStandard that uses its own layout, sends start, pause and
 * resume taps to the shared JCMediaManager player, and shows a mark container that a timer hides
 * 2.5 seconds later. hideContainer() switches it to a mode where playback loops and is muted,
 * surface taps go to an outside listener, and only the thumbnail reacts to state.
 * updateFullscreenButton skips its controls only if hideContainer ran before setUp. Mute is kept
 * as the selected state of the volume icon that updateFullscreenButton chose. The dismiss Timer is
 * static, so starting it in one instance cancels the timer of any other.
 */
package com.sd.modules.common.widget;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.R;
import com.sd.modules.common.base.dialog.TwoBtnNormalDialog;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends JCVideoPlayerStandard; the integer states and screens used below are those of JCVideoPlayerStandard, and only their use here
 * is shown.
 */
public class MarsVideoPlayer extends JCVideoPlayerStandard {
	/**
	 * A new Timer is made on each start, because a cancelled java.util.Timer cannot schedule
	 * again.
	 */
	public static Timer DISMISS_CONTROL_VIEW_TIMER;
	public DismissControlViewTimerTask mDismissControlViewTimerTask;
	private ImageView vThumbnailView;
	private View mMarkContainer;

	private ImageView vVolumeNormal, vVolumeFull;
	private View vBottomFull; // 全屏时显示
	private boolean isHideContainer = false;
	private View.OnClickListener mContainerClickListener;

	public MarsVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarsVideoPlayer(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.base_video_player;
	}

	// 延迟自动播放
	public void autoPlay() {
		// Runs only in screen 0 and state 0. The delayed click checks state 0 again, so a play
		// begun within the 500 ms is not toggled back.
		if (currentScreen == 0 && currentState == 0) {
			postDelayed(new Runnable() {
				@Override
				public void run() {
					if(MarsVideoPlayer.this.currentState == 0){
						startButton.performClick();	
					}
				}
			}, 500);
		}
	}
	public void play(){
		// In state 2 a start click would pause (see onClick), so the click is skipped.
		if(currentState != 2){
			if(null != startButton){				
				startButton.performClick();
			}
		}
	}
	public void hideContainer(){
		// loop is inherited. With isHideContainer set, surface taps, UI updates, volume changes
		// and detach take their alternate branches.
		loop = true;
		isHideContainer = true;
	}

	@Override
	public void init(Context context) {
		super.init(context);

		// These views are fetched once here and used later without null checks.
		mMarkContainer = (View) findViewById(R.id.markContainer);

		vVolumeNormal = (ImageView) findViewById(R.id.volume);
		vVolumeFull = (ImageView) findViewById(R.id.volumeFull);
		vBottomFull = findViewById(R.id.vBottomFull);
		vThumbnailView = (ImageView) this.findViewById(R.id.thumbnailView);
	}


	@Override
	public void onClick(View v) {
		if (v == startButton) {
			// A start tap with no url only shows a toast and never reaches super.onClick.
			if (TextUtils.isEmpty(url)) {
				Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
				return;
			}
			// States 0 and 7 prepare a fresh player, with event 1 after state 7 and 0 otherwise.
			// State 2 pauses, 5 resumes and 6 prepares again. Each case ends at the return below,
			// so super.onClick never handles the start button.
			if (currentState == 0 || currentState == 7) {
				prepareMediaPlayer();
				onEvent(currentState == 7 ? 1 : 0);
			} else if (currentState == 2) {
				onEvent(3);
				Log.d("JieCaoVideoPlayer", "pauseVideo [" + this.hashCode() + "] ");
				// Pauses the shared MediaPlayer held by JCMediaManager, not one owned by this view.
				JCMediaManager.instance().mediaPlayer.pause();
				setUiWitStateAndScreen(5);
			} else if (currentState == 5) {
				onEvent(4);
				JCMediaManager.instance().mediaPlayer.start();
				setUiWitStateAndScreen(2);
			} else if (currentState == 6) {
				onEvent(2);
				prepareMediaPlayer();
			}
			return;
		} else if (v.getId() == R.id.fullscreen && currentState == 0) {
			Toast.makeText(getContext(), "Play video first", Toast.LENGTH_SHORT).show();
			return;
		} else if (v.getId() == R.id.surface_container) {
			// In hide mode the tap goes only to the outside listener, if one is set. Otherwise it
			// toggles the mark container, cancels or starts the auto-hide timer, and falls through
			// to super.onClick.
			if (isHideContainer) {
				if (mContainerClickListener != null)
					mContainerClickListener.onClick(v);
				return;
			} else {
				if (mMarkContainer.isShown()) {
					cancelDismissControlViewTimer();
					mMarkContainer.setVisibility(View.GONE);
				} else {
					mMarkContainer.setVisibility(View.VISIBLE);
					startDismissControlViewTimer();
				}
			}
		}
		super.onClick(v);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (isInEditMode()) {
			return;
		}
		cancelProgressTimer();
		// In hide mode, leaving the window releases all videos only if this view's url is the one
		// JCMediaManager records as playing. The record is then emptied so a later check cannot
		// match it.
		if (isHideContainer) {
			if (TextUtils.equals(url, JCMediaManager.CURRENT_PLAYING_URL)) {
				releaseAllVideos();
				JCMediaManager.CURRENT_PLAYING_URL = "";
			}
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Seeks by the user before the first play get a toast and are not passed on.
		if (fromUser && currentState == 0) {
			Toast.makeText(getContext(), "Play video first", Toast.LENGTH_SHORT).show();
			return;
		}
		super.onProgressChanged(seekBar, progress, fromUser);
	}

	public void startDismissControlViewTimer() {
		// Any pending task is cancelled first, so repeated calls restart the 2500 ms countdown.
		cancelDismissControlViewTimer();
		DISMISS_CONTROL_VIEW_TIMER = new Timer();
		mDismissControlViewTimerTask = new DismissControlViewTimerTask();
		DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 2500);
	}

	public void cancelDismissControlViewTimer() {
		if (DISMISS_CONTROL_VIEW_TIMER != null) {
			DISMISS_CONTROL_VIEW_TIMER.cancel();
		}
		if (mDismissControlViewTimerTask != null) {
			mDismissControlViewTimerTask.cancel();
		}
	}

	public void onVolumeChanged(int volume) {
		// Selected means muted, so volume 0 selects the icon. This is skipped in hide mode and
		// while no icon is set.
		if (!isHideContainer && null != currentVolumeView) {
			currentVolumeView.setSelected(volume == 0);
		}
	}

	// 设置静音
	public void muting(boolean isMute) {
		// Any exception from the shared player, such as when it is null, is printed and ignored.
		try {
			MediaPlayer currentMediaPlayer = JCMediaManager.instance().mediaPlayer;
			if (isMute) {
				currentMediaPlayer.setVolume(0f, 0f);
			} else {
				currentMediaPlayer.setVolume(1f, 1f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 封面图控件
	public ImageView getThumbnailView() {
		return vThumbnailView;
	}

	@Override
	public void setUiWitStateAndScreen(int state) {
		// The parent updates the UI first, and the branches below adjust on top of that.
		super.setUiWitStateAndScreen(state);
		// Hide mode switches on the given state: the thumbnail shows at 0, 6 and 7, and is hidden
		// and the player muted at 2. It then returns without touching the start button or the
		// timers.
		if (isHideContainer) {
			switch (state) {
			case 0:
				vThumbnailView.setVisibility(View.VISIBLE);
				break;
			case 2:
				if (vThumbnailView.isShown()) {
					vThumbnailView.setVisibility(View.INVISIBLE);
				}
				muting(true);
				break;
			case 7:
			case 6:
				vThumbnailView.setVisibility(View.VISIBLE);
				break;
			}
			return;
		}
		switch (currentState) {
		case 0:
			startButton.setVisibility(View.VISIBLE);
			break;
		case 1:
			vThumbnailView.setVisibility(VISIBLE);
			startButton.setVisibility(INVISIBLE);
			startDismissControlViewTimer();
			break;
		case 2:
			// Applies the mute held by the volume icon to the shared player whenever playing
			// starts.
			muting(currentVolumeView.isSelected());
			startButton.setVisibility(VISIBLE);
			vThumbnailView.setVisibility(INVISIBLE);
			startDismissControlViewTimer();
			break;			
		case 5:
			cancelDismissControlViewTimer();
			break;
		case 6:
			mMarkContainer.setVisibility(View.VISIBLE);
			cancelDismissControlViewTimer();
			break;
		}
		updateStartImage();
	}

	// 根据状态设置播放按钮显示
	public void updateStartImage() {

		// Screen 2 uses the full-screen drawables. State 7 shows the error selector in either
		// screen.
		if (currentScreen == 2) {
			if (this.currentState == 2) {
				startButton.setImageResource(R.drawable.video_btn_pause_full);
			} else if (this.currentState == 7) {
				startButton.setImageResource(R.drawable.jc_click_error_selector);
			} else {
				startButton.setImageResource(R.drawable.video_btn_start_full);
			}
		} else {
			if (this.currentState == 2) {
				startButton.setImageResource(R.drawable.video_btn_pause);
			} else if (this.currentState == 7) {
				startButton.setImageResource(R.drawable.jc_click_error_selector);
			} else {
				startButton.setImageResource(R.drawable.video_btn_start);
			}
		}
	}

	@Override
	public void setUp(String url, int screen, Object... objects) {
		// Setting up the same non-empty url again is ignored, which keeps the current playback and
		// buttons.
		if (!TextUtils.isEmpty(this.url) && TextUtils.equals(this.url, url)) {
			return;
		}
		updateFullscreenButton(screen);
		super.setUp(url, screen, objects);
	}

	/**
	 * Set to vVolumeNormal or vVolumeFull by updateFullscreenButton, and null until that runs past
	 * its hide-mode check.
	 */
	private ImageView currentVolumeView;

	public void updateFullscreenButton(int screen) {
		if (isHideContainer)
			return;
		if (screen == 2) {// 全屏
			// Lifts the bottom bar by 12 dp and moves the start role to startFull: the old button
			// is hidden and the startButton field is reassigned, so later code drives the
			// full-screen button.
			bottomContainer.setTranslationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()) * -1);
			vBottomFull.setVisibility(VISIBLE);
			fullscreenButton.setImageResource(R.drawable.jc_shrink);
			ImageView startButtonFull = (ImageView) findViewById(R.id.startFull);
			startButton.setVisibility(GONE);
			startButton = startButtonFull;
			startButtonFull.setOnClickListener(this);

			currentVolumeView = vVolumeFull;
			currentVolumeView.setSelected(false);
		} else {
			fullscreenButton.setImageResource(R.drawable.jc_enlarge);
			currentVolumeView = vVolumeNormal;
		}
		currentVolumeView.setVisibility(VISIBLE);
		// Every setup ends with the icon selected, that is muted, and state 2 then applies this
		// through muting.
		currentVolumeView.setSelected(true);
		currentVolumeView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips the selected state and the mute together, which keeps the icon
				// and the player in step.
				if (currentVolumeView.isSelected()) {
					currentVolumeView.setSelected(false);
					muting(false);
				} else {
					currentVolumeView.setSelected(true);
					muting(true);
				}
			}
		});
	};

	// 定时隐藏控制层
	public class DismissControlViewTimerTask extends TimerTask {

		@Override
		public void run() {
			// Runs on the Timer thread. The hide is skipped in states 0, 7 and 6, and is posted to
			// the UI thread only when the context is an Activity.
			if (currentState != 0 && currentState != 7 && currentState != 6) {
				if (getContext() != null && getContext() instanceof Activity) {
					((Activity) getContext()).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mMarkContainer.setVisibility(View.GONE);
						}
					});
				}
			}
		}
	}

	public void setContainerClickListener(View.OnClickListener mContainerClickListener) {
		this.mContainerClickListener = mContainerClickListener;
	}

	@Override
	public void showWifiDialog() {
		super.showWifiDialog();
		// getContext() must be a FragmentActivity for this cast. The left button prepares and
		// reports event 1 after state 7, else 0, as a start tap does, and sets
		// WIFI_TIP_DIALOG_SHOWED. The right button just returns true.
		TwoBtnNormalDialog.Builder.Companion.buildByParams((FragmentActivity) getContext(), "当前正在使用移动网络，继续下载将消耗流量，是否确定使用流量下载", "", "继续播放", "取消", false, new TwoBtnNormalDialog.OnBtnClickListener() {
			@Override
			public boolean clickLeftBtn(TwoBtnNormalDialog dialog, View view) {

				prepareMediaPlayer();
				onEvent(currentState != 7 ? 0 : 1);
				WIFI_TIP_DIALOG_SHOWED = true;
				return super.clickLeftBtn(dialog, view);
			}


			@Override
			public boolean clickRightBtn(TwoBtnNormalDialog dialog, View view) {

				return true;
			}
		});
	}
}
