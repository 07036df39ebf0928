/*
 * Plays a VAST video ad on a TextureView through an Android MediaPlayer and reports load,
 * quartile, completion, click and failure events to a VASTCreativeViewListener. loadAdContent
 * reads server parameters, picks the media URI and rebuilds the parent layout around the view.
 * displayCreative then prefers a disk-cached copy of the media, starts a background quartile
 * thread and a load timeout, and hands the URI to setVideoURI. openVideo returns early until both
 * the source URI and the texture's Surface exist, so the player is opened by whichever of
 * setVideoURI or onSurfaceTextureAvailable comes last. playbackState records what the player is
 * doing and targetState what callers asked for; start, pause and seekTo only record intent while
 * preparing, and the prepared callback applies it.
 */
package com.syrodex.sdk.vast.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.os.ConditionVariable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.syrodex.sdk.OrientationManager;
import com.syrodex.sdk.RFMActivity;
import com.syrodex.sdk.ui.mediator.VASTCreativeView;
import com.syrodex.sdk.vast.RFMVastInfo;
import com.syrodex.sdk.vast.VASTUtils;
import com.syrodex.sdk.vast.VASTXMLInfo;
import com.syrodex.util.RFMCacheManager;
import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;
import com.syrodex.util.image.Drawables;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A TextureView that serves as the VAST creative view and as the player control that
 * NativeCreativeController drives; every MediaPlayer callback is routed through the listener
 * fields below, which update state before forwarding to the optional external callbacks.
 */
@SuppressWarnings("deprecation")
public class RFMNativeVideoPlayer extends TextureView implements
		VASTCreativeView, NativeCreativeController.MediaPlayerControl {
	public OrientationManager orientationManager;
	public Context context;
	/**
	 * Quartile event names are stored as values in quartileEvents and matched by the switch in
	 * startQuartileTracking, so these constants and the switch cases must stay in step.
	 */
	private static final String EVENT_FIRST_QUARTILE = "firstQuartile";
	private static final String EVENT_MID = "midpoint";
	private static final String EVENT_THIRD_QUARTILE = "thirdQuartile";

	/**
	 * Id given to the close button built in createCloseOverlay.
	 */
	public final int CLOSE_BUTTON_ID = 2003;
	/**
	 * Delay in milliseconds before the startTimer runnable reports a load failure; onPrepared and
	 * onError cancel it before it fires.
	 */
	private static final int TIMEOUT = 6000;;
	/**
	 * Created by startTimer and removed by cancelTimer; both stay null until startTimer first
	 * runs.
	 */
	public Runnable timerRunnable;
	public Handler timerHandler;

	public String logTag = "RFMNativeVideoPLayer";
	public Uri videoUri;
	/**
	 * Pending seek in milliseconds, kept while the player cannot seek yet and applied in
	 * onPrepared or on a surface size change; seekTo clears it to 0 once the player accepts a
	 * seek, and 0 means nothing is pending.
	 */
	public int seekPosition;
	public VASTCreativeView.VASTCreativeViewListener vastListener;
	/**
	 * playbackState is the player's actual state and targetState the state callers requested;
	 * onPrepared and onSurfaceTextureSizeChanged start playback only when targetState is PLAYING.
	 */
	public int playbackState = PLAYBACK_STATE_IDLE;
	public int targetState = PLAYBACK_STATE_IDLE;
	/**
	 * isInPlaybackState accepts every state except IDLE, PREPARING and ERROR, and only while a
	 * player exists.
	 */
	private static final int PLAYBACK_STATE_IDLE = 0;
	private static final int PLAYBACK_STATE_PREPARING = 1;
	private static final int PLAYBACK_STATE_PREPARED = 2;
	private static final int PLAYBACK_STATE_PLAYING = 3;
	private static final int PLAYBACK_STATE_PAUSED = 4;
	private static final int PLAYBACK_STATE_COMPLETED = 5;
	private static final int PLAYBACK_STATE_CLOSED = 6;
	private static final int PLAYBACK_STATE_ERROR = -1;

	/**
	 * Maps a whole second of playback to a quartile event name; onPrepared puts the entries and
	 * the quartile thread deletes each one as it fires, so each event fires at most once per
	 * preparation; if two quartiles round to the same second, the later put replaces the earlier
	 * entry.
	 */
	public SparseArray<String> quartileEvents;
	public Runnable quartileRunnable;
	public Thread quartileThread;

	/**
	 * Wraps the view's SurfaceTexture; it is created when the texture becomes available and
	 * released when it is destroyed, and openVideo does nothing while it is null.
	 */
	public Surface surface = null;
	/**
	 * Zero until a session is obtained; openVideo then applies the same id to each new player it
	 * creates.
	 */
	public int audioSessionId;
	public int videoWidth;
	public int videoHeight;
	public Uri sourceUri;
	/**
	 * Extra request headers passed to setDataSource; the single-argument setVideoURI sets them to
	 * null.
	 */
	public Map<String, String> sourceHeaders;
	public MediaPlayer mediaPlayer = null;
	/**
	 * External callbacks, each invoked after the matching internal listener has updated the player
	 * state; destroy sets them to null.
	 */
	public NativeCreativeController mediaController;
	public OnCompletionListener completionCallback;
	public OnPreparedListener preparedCallback;
	public OnErrorListener errorCallback;
	public OnInfoListener infoCallback;
	/**
	 * Set to true in onPrepared and reported to the controller through canPause and the two
	 * canSeek methods.
	 */
	public boolean seekableBackward;
	public boolean seekableForward;
	public boolean pausable;
	/**
	 * Last percentage from the buffering listener; openVideo resets it to 0 for each new player,
	 * and getBufferPercentage reports 0 when no player exists.
	 */
	public int bufferPercentage;

	public ProgressBar progressBar;
	/**
	 * Server "playback" option, kept within 0 to 2 with 1 as the fallback; 2 mutes the player and
	 * is passed to the controller as the interstitial flag.
	 */
	public int playbackOption = 1;
	public RFMVastInfo vastInfo;
	public boolean validUri = false;
	public boolean muted = false;
	public float aspectRatio = 1.0f;
	/**
	 * Starts closed; the quartile thread waits on it for up to one second per poll, and opening it
	 * in destroy or resetAdView ends that loop, because an open ConditionVariable makes every
	 * later block return true at once.
	 */
	public ConditionVariable blockCondition = new ConditionVariable(false);
	public ImageButton closeButton;
	/**
	 * Read only by handleAudioFocus, to decide whether regaining focus restarts a player that is
	 * not playing.
	 */
	public boolean autoplay = false;

	/* The OnVideoSizeChangedListener */
	public OnVideoSizeChangedListener videoSizeChangedListener = new OnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
			// The size is read back from the player rather than taken from the parameters.
			videoWidth = mp.getVideoWidth();
			videoHeight = mp.getVideoHeight();
			// A zero dimension means the size is not known yet; the texture buffer is matched to
			// the video resolution only once both are known, and requestLayout makes onMeasure
			// recompute with the new size.
			if (videoWidth != 0 && videoHeight != 0) {
				getSurfaceTexture().setDefaultBufferSize(videoWidth, videoHeight);
				attachMediaController();
				requestLayout();
			}
		}
	};

	/* The OnPreparedListener */
	public OnPreparedListener preparedListener = new OnPreparedListener() {
		public void onPrepared(MediaPlayer mp) {
			// Must be set before getDuration, seekTo and start below, since each checks
			// isInPlaybackState and would otherwise return -1 or only record intent.
			playbackState = PLAYBACK_STATE_PREPARED;
			pausable = seekableBackward = seekableForward = true;
			RFMLog.d(logTag, "native", "Native video onPrepared()");
			// Keys are quartile times rounded to whole seconds; for a 20000 ms video, 20000 * 0.25
			// / 1000 = 5, so the keys are 5, 10 and 15.
			quartileEvents.put(Math.round(getDuration() * 0.25f / 1000),
					EVENT_FIRST_QUARTILE);
			quartileEvents.put(Math.round(getDuration() * 0.50f / 1000),
					EVENT_MID);
			quartileEvents.put(Math.round(getDuration() * 0.75f / 1000),
					EVENT_THIRD_QUARTILE);

			// The muted flag is applied here because setVolume only logs when no player exists, so
			// earlier mute calls may have had no effect.
			if (muted) {
				muteMediaPlayer();
			} else {
				unmuteMediaPlayer();
			}

			// The media is ready, so the load timeout from startTimer must not fire.
			cancelTimer();

			if (preparedCallback != null) {
				preparedCallback.onPrepared(mediaPlayer);
			}

			if (mediaController != null) {
				mediaController.setEnabled(true);
			}
			videoWidth = mp.getVideoWidth();
			videoHeight = mp.getVideoHeight();
			// The pending position is copied first because seekTo clears seekPosition once the
			// player accepts it, while the branches below still need to know whether a seek
			// happened.
			int seekToPosition = seekPosition;
			if (seekToPosition != 0) {
				seekTo(seekToPosition);
			}
			if (videoWidth != 0 && videoHeight != 0) {
				aspectRatio = videoWidth / videoHeight;
				getSurfaceTexture().setDefaultBufferSize(videoWidth, videoHeight);
				// A start requested during preparation is carried out now; otherwise a paused
				// player that has a pending seek or a non-zero position shows the controller by
				// calling show(0).
				if ((targetState == PLAYBACK_STATE_PLAYING)) {
					start();
					if (mediaController != null) {
						mediaController.show();
					}
				} else if (!isPlaying() && (seekToPosition != 0 || getCurrentPosition() > 0)) {
					if (mediaController != null) {
						mediaController.show(0);
					}
				}
			} else {
				// Without a known video size the requested start is still honoured, only without
				// touching the buffer size or the controller.
				if (targetState == PLAYBACK_STATE_PLAYING) {
					start();
				}
			}
		}
	};

	/* The OnCompletionListener */
	public OnCompletionListener completionListener = new OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			// Both states become COMPLETED, so a later surface size change does not restart
			// playback, since that path needs targetState PLAYING.
			playbackState = PLAYBACK_STATE_COMPLETED;
			targetState = PLAYBACK_STATE_COMPLETED;
			if (mediaController != null) {
				mediaController.hide();
			}

			if (completionCallback != null) {
				completionCallback.onCompletion(mediaPlayer);
			}
			if (vastListener != null) {
				vastListener.onCompleteEvent(true);
			}
			// The player stays in a playback state after completion, so this seek goes straight to
			// the player and moves it to 200 ms.
			seekTo(200);
			
		}
	};

	public OnInfoListener infoListener = new OnInfoListener() {
		@Override
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			// The spinner is visible between BUFFERING_START and BUFFERING_END; progressBar is
			// created in wrapInFullScreenLayout, so loadAdContent must have run before buffering
			// begins.
			if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
				progressBar.setVisibility(View.VISIBLE);
			} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
				progressBar.setVisibility(View.GONE);
			}

			if (infoCallback != null) {
				infoCallback.onInfo(mp, what, extra);
			}

			return true;
		}
	};

	/* The OnErrorListener */
	public OnErrorListener errorListener = new OnErrorListener() {
		@Override
		public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
			// Also called directly by openVideo with MEDIA_ERROR_UNKNOWN when opening throws; it
			// puts the player in the error state and stops the load timeout before any listener
			// runs.
			if (RFMLog.canLogDebug()) {
				RFMLog.d(logTag, "vast", "Error: " + framework_err + "," + impl_err);
			}

			playbackState = PLAYBACK_STATE_ERROR;
			targetState = PLAYBACK_STATE_ERROR;
			cancelTimer();

			if (mediaController != null) {
				mediaController.hide();
			}

			// An external handler that returns true takes over the error, and the VAST listener is
			// then not told of the failure.
			if (errorCallback != null && errorCallback.onError(mediaPlayer, framework_err, impl_err)) {
				/* If error handler is supplied and it handles the error,
				 framework don't need to handle the errors */
				return true;
			}

			// fire global baseContent display handler
			if (vastListener != null) {
				vastListener.onAdFailedToDisplay("Error: " + framework_err + "," + impl_err, false);
			}

			/* don't show the media controller if player is about to be closed */
			if (mediaController != null && mediaController.isShowing()) {
				mediaController.hide();
			}
			progressBar.setVisibility(View.GONE);

			// Returning true tells MediaPlayer the error was handled, so it does not go on to call
			// the completion listener.
			return true;
		}
	};

	/* The OnBufferingUpdateListener */
	public OnBufferingUpdateListener bufferingUpdateListener = new OnBufferingUpdateListener() {
		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			bufferPercentage = percent;
		}
	};

	/* The Surface Texture listener*/
	public SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {
		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
			// openVideo proceeds now only if a source URI has already been set; otherwise
			// setVideoURI opens the player later.
			surface = new Surface(surfaceTexture);
			openVideo();
		}

		/**
		 * Called when the SurfaceTexture is about to be destroyed. If returns true, no rendering should happen inside the surface texture after this method is invoked.
		 * If returns false, the client needs to call release(). Most applications should return true.
		 * @param surfaceTexture
		 * @return false If the client needs to call SurfaceTexture.release(). Returning false without releasing the SurfaceTexture will result in a memory leak.
		 */
		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
			// The Surface is released before the player; releaseMediaPlayer(true) also resets
			// targetState, so a recreated texture does not restart playback on its own.
			if (surface != null) {
				surface.release();
				surface = null;
			}

			if (mediaController != null) {
				mediaController.hide();
			}

			releaseMediaPlayer(true);

			return true;
		}

		@Override
		public void onSurfaceTextureSizeChanged(final SurfaceTexture surfaceTexture, final int width, final int height) {
			// Playback is resumed on a size change only when a start was requested and the new
			// size is non-zero; any pending seek is applied first.
			boolean isValidState = (targetState == PLAYBACK_STATE_PLAYING);
			final boolean hasValidSize = (width > 0 && height > 0);
			if (mediaPlayer != null && isValidState && hasValidSize) {
				if (seekPosition != 0) {
					seekTo(seekPosition);
				}
				start();
			}
		}

		public void onSurfaceTextureUpdated(SurfaceTexture surface) {

		};
	};

	/**
	 * Field initializers such as surfaceTextureListener run before this body, so initView can
	 * register it; the SparseArray capacity of 5 covers the three quartile entries.
	 */
	public RFMNativeVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr, VASTCreativeView.VASTCreativeViewListener vastListener) {
		super(context, attrs, defStyleAttr);
		initView();
		this.vastListener = vastListener;
		this.context = context;
		this.quartileEvents = new SparseArray<String>(5);
		orientationManager = new OrientationManager(this.context);
	}

	public RFMNativeVideoPlayer(Context context, AttributeSet attrs, VASTCreativeView.VASTCreativeViewListener vastListener) {
		this(context, attrs, 0, vastListener);
	}

	/**
	 * Cancels the load timeout.
	 */
	private void cancelTimer() {
		// Does nothing to the handler when startTimer has not yet run.
		if (timerHandler != null) {
			timerHandler.removeCallbacks(timerRunnable);
		}

		if (RFMLog.canLogVerbose()) {
			RFMLog.v(logTag, "adRequestStatus", "Cancel video timer");
		}
	}

	private void startTimer() {
		// Any earlier timeout is removed before the handler is replaced, so only one timeout is
		// pending at a time; new Handler() binds to the calling thread's looper, so this must run
		// on a thread that has one.
		if (timerHandler != null && timerRunnable != null) {
			timerHandler.removeCallbacks(timerRunnable);
		}
		timerHandler = new Handler();
		timerRunnable = new Runnable() {

			@Override
			public void run() {
				//Failed to load Video
				if (RFMLog.canLogDebug()) {
					WeakHashMap<String, String> keyValueMap = new WeakHashMap<String, String>();
					keyValueMap.put("type", "timeout");
					keyValueMap.put("desc", "Failed to load Video");
					RFMLog.formatLog(logTag, "adRequestStatus", keyValueMap, 4);
				}
				onLoadTimeout();
			}
		};

		timerHandler.postDelayed(timerRunnable, TIMEOUT);
	}

	/**
	 * Called when the baseContent load/state is not enough to render within the timeout period
	 */
	private void onLoadTimeout() {
		// Reports a failure to display but leaves the player running; playbackState ERROR makes
		// isInPlaybackState false from then on.
		playbackState = PLAYBACK_STATE_ERROR;

		playbackState = PLAYBACK_STATE_ERROR;
		if (vastListener != null) {
			vastListener.onAdFailedToDisplay("Failed to load video in " + TIMEOUT, false);
		}
	}

	@Override
	public void loadAdContent(RFMVastInfo vastInfo) {
		if (null == vastInfo) {
			if (vastListener != null) {
				vastListener.onAdLoadFailed("Vast info missing", false);
			}
			return;
		}

		this.vastInfo = vastInfo;

		setVastParams(vastInfo.getServerParams());

		wrapInFullScreenLayout();

		if (this.vastInfo.getBestMatchUriStr() != null) {
			try {
				// A parse failure leaves videoUri null, so the VAST XML media file list is tried
				// next.
				videoUri = Uri.parse(this.vastInfo.getBestMatchUriStr());
			} catch (Exception e) {
				videoUri = null;
			}
		}

		if (videoUri == null) {
			VASTXMLInfo vastXMLInfo = vastInfo.getVASTXMLInfo();
			if (vastXMLInfo != null) {
				videoUri = VASTUtils.getBestMatchedMediaFileUri(vastXMLInfo.getInLine(), vastInfo.getAdWidth(), vastInfo.getAdHeight(), getContext());
				if (RFMLog.canLogVerbose()) {
					RFMLog.v(this.logTag, "vast", "BEST Matched URI = " + videoUri);
				}
			}
		}

		// The same check is repeated in displayCreative, which decides whether playback starts.
		validUri = (videoUri != null && RFMUtils.isValidURL(videoUri.toString()));

		try {
			if (vastInfo.isCacheableAd()) {
				if (vastListener != null) {
					vastListener.onAdLoaded();
				}
			} else {
				if (vastListener != null) {
					vastListener.onAdLoaded();
				}
			}
		} catch (Exception e) {
			if (RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Determines the amount of layout space on screen taken up by the currently loaded baseContent.
	 * @param desiredSize
	 * @param measureSpec
	 * @return
	 */
	public int resolveAdjustedSize(int desiredSize, int measureSpec) {
		// Delegates to getDefaultSize, which returns the spec size for EXACTLY and AT_MOST and the
		// desired size for UNSPECIFIED.
		return getDefaultSize(desiredSize, measureSpec);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Fits the view to the video's aspect ratio within the parent's constraints; for example,
		// a 1920x1080 video in an AT_MOST 1280x720 spec is first capped to height 720, giving
		// width 720 * 1920 / 1080 = 1280, which is within the width limit.
		int width = videoWidth;
		int height = videoHeight;

		if (RFMLog.canLogVerbose()) {
			RFMLog.v(logTag, "native", "onMeasure(" + View.MeasureSpec.toString(widthMeasureSpec) + ", "
					+ View.MeasureSpec.toString(heightMeasureSpec) + ")");
		}
		
		// Until the video size is known these results are used unchanged, so the view takes the
		// spec size, or 0 when a spec is UNSPECIFIED.
		width = getDefaultSize(width, widthMeasureSpec);
		height = getDefaultSize(height, heightMeasureSpec);
		
		if (videoWidth > 0 && videoHeight > 0) {
			int widthSpecMode = (MeasureSpec.getMode(widthMeasureSpec));
			int widthSpecSize = (MeasureSpec.getSize(widthMeasureSpec));
			int heightSpecMode = (MeasureSpec.getMode(heightMeasureSpec));
			int heightSpecSize = (MeasureSpec.getSize(heightMeasureSpec));

			if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
				// the size is fixed
				width = widthSpecSize;
				height = heightSpecSize;

				// for compatibility, we adjust size based on aspect ratio
				if (videoWidth * height < width * videoHeight) {
					width = height * videoWidth / videoHeight;
				} else if (videoWidth * height > width * videoHeight) {
					height = width * videoHeight / videoWidth;
				}
			} else if (widthSpecMode == MeasureSpec.EXACTLY) {
				// only the width is fixed, adjust the height to match aspect ratio if possible
				width = widthSpecSize;
				// With only the width fixed, for example at 720, a 1920x1080 video gives height
				// 720 * 1080 / 1920 = 405, capped by an AT_MOST height.
				height = width * videoHeight / videoWidth;
				if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
					// couldn't match aspect ratio within the constraints
					height = heightSpecSize;
				}
			} else if (heightSpecMode == MeasureSpec.EXACTLY) {
				// only the height is fixed, adjust the width to match aspect ratio if possible
				height = heightSpecSize;
				width = height * videoWidth / videoHeight;
				if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
					// couldn't match aspect ratio within the constraints
					width = widthSpecSize;
				}
			} else {
				// neither the width nor the height are fixed, try to use actual video size
				width = videoWidth;
				// With neither side fixed the natural size is tried first, then shrunk by height
				// and then by width, keeping the aspect ratio each time.
				height = videoHeight;
				if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
					// too tall, decrease both width and height
					height = heightSpecSize;
					width = height * videoWidth / videoHeight;
				}
				if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
					// too wide, decrease both width and height
					width = widthSpecSize;
					height = width * videoHeight / videoWidth;
				}
			}
		}

		setMeasuredDimension(width, height);
	}

	public void muteMediaPlayer() {
		setVolume(0);
	}

	@Override
	public boolean isPlaying() {
		// Reports false whenever the player is missing or not yet prepared, without querying it.
		return isInPlaybackState() && mediaPlayer.isPlaying();
	}

	@Override
	public void pause() {
		// The actual state changes only if the player was playing, but targetState always becomes
		// PAUSED, so a pending onPrepared will not start playback.
		if (isInPlaybackState()) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				playbackState = PLAYBACK_STATE_PAUSED;
			}
		}

		targetState = PLAYBACK_STATE_PAUSED;
	}

	@Override
	public void resetAdView() {
		// reset the blocking call, just in case we are in an exit block during play
		if (blockCondition != null) {
			// Wakes the quartile thread so that its polling loop ends.
			blockCondition.open();
		}
		cancelTimer();
	}

	public void resume() {
		// openVideo releases any existing player and prepares a new one from sourceUri, keeping
		// targetState.
		openVideo();
	}

	/**
	 * Seek the position within the baseContent ad
	 * @param msec The new position in milliseconds
	 */
	@Override
	public void seekTo(int msec) {
		// Before preparation the position is only stored, and onPrepared seeks to it later.
		if (isInPlaybackState()) {
			mediaPlayer.seekTo(msec);
			seekPosition = 0;
		} else {
			seekPosition = msec;
		}
	}

	/**
	 * Set if we need to auto play the baseContent onAudioFocus other than AudioPlayer.
	 * @param enable
	 */
	public void setAutoplay(final boolean enable) {
		autoplay = enable;
	}

	public void setMediaController(NativeCreativeController controller) {
		// The old controller is hidden before being replaced; attachMediaController links the new
		// one only if a player exists, and otherwise openVideo links it later.
		if (mediaController != null) {
			mediaController.hide();
		}
		mediaController = controller;
		attachMediaController();
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		completionCallback = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		errorCallback = listener;
	}

	public void setOnInfoListener(OnInfoListener listener) {
		infoCallback = listener;
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		preparedCallback = listener;
	}

	public void setVASTCreativeViewListener(VASTCreativeView.VASTCreativeViewListener vastListener) {
		this.vastListener = vastListener;
	}

	public void setVideoPath(String path) {
		setVideoURI(Uri.parse(path));
	}

	public void setVideoURI(Uri uri) {
		setVideoURI(uri, null);
	}

	public void setVideoURI(Uri uri, Map<String, String> headers) {
		sourceUri = uri;
		sourceHeaders = headers;
		// Every new source starts with a pending 200 ms seek, which onPrepared applies once the
		// player is ready.
		seekPosition = 200;
		openVideo();
		requestLayout();
		invalidate();
	}

	@Override
	public void start() {
		// Before preparation only targetState is recorded, and onPrepared or a surface size change
		// starts playback later.
		if (isInPlaybackState()) {
			mediaPlayer.start();
			playbackState = PLAYBACK_STATE_PLAYING;
		}

		targetState = PLAYBACK_STATE_PLAYING;
	}

	@Override
	public void toggleFullScreen(boolean mode) {
		// The mode argument is not used; the inline player is paused and playback continues in a
		// separate full-screen activity.
		pause();
		launchFullScreen();
	}

	@Override
	public void toggleVolumeControl(boolean muted) {
		if (muted) {
			muteMediaPlayer();
		} else {
			unmuteMediaPlayer();
		}
	}

	public int getAudioSessionId() {
		// A throwaway player is created only to obtain a session id, which openVideo then applies
		// to the real player.
		if (audioSessionId == 0) {
			MediaPlayer mp = new MediaPlayer();
			audioSessionId = mp.getAudioSessionId();
			mp.release();
		}
		return audioSessionId;
	}

	@Override
	public int getBufferPercentage() {
		if (mediaPlayer != null) {
			return bufferPercentage;
		}
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		if (isInPlaybackState()) {
			return mediaPlayer.getCurrentPosition();
		}
		return 0;
	}

	@Override
	public int getDuration() {
		// Returns -1 before preparation; onPrepared sets the prepared state first so that the
		// quartile keys use the real duration.
		if (isInPlaybackState()) {
			return mediaPlayer.getDuration();
		}
		return -1;
	}

	public boolean canPause() {
		return pausable;
	}

	@Override
	public boolean canSeekBackward() {
		return seekableBackward;
	}

	@Override
	public boolean canSeekForward() {
		return seekableForward;
	}

	@Override
	public boolean isFullScreen() {
		// False until loadAdContent has stored the VAST info.
		return vastInfo != null && vastInfo.isfullScreen();
	}

	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		event.setClassName(RFMNativeVideoPlayer.class.getName());
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(RFMNativeVideoPlayer.class.getName());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back, volume, menu and call keys are never consumed here, so system handling of them is
		// unchanged.
		boolean isKeyCodeSupported = !(keyCode == KeyEvent.KEYCODE_BACK ||
				keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
				keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
				keyCode == KeyEvent.KEYCODE_VOLUME_MUTE ||
				keyCode == KeyEvent.KEYCODE_MENU ||
				keyCode == KeyEvent.KEYCODE_CALL ||
				keyCode == KeyEvent.KEYCODE_ENDCALL);

		// for now, only handle these events if we have a mediaController
		// on which we can show() status
		if (isInPlaybackState() &&
				isKeyCodeSupported &&
				mediaController != null) {
			if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
					keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
				if (mediaPlayer.isPlaying()) {
					pause();
					mediaController.show();
				} else {
					start();
					mediaController.hide();
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
				if (!mediaPlayer.isPlaying()) {
					start();
					mediaController.hide();
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP ||
					keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
				if (mediaPlayer.isPlaying()) {
					pause();
					mediaController.show();
				}
				return true;
			} else {
				// Any other key toggles the controller and still falls through to super.onKeyDown.
				toggleMediaController();
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The controller is toggled for every event this view receives, but the click event is
		// reported only on ACTION_DOWN; returning false from ACTION_DOWN means the rest of that
		// gesture is not delivered here.
		if (isInPlaybackState() && mediaController != null) {
			toggleMediaController();
		}
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (vastListener != null) {
				vastListener.onVideoClickEvent();
			}
		}

		return false;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		if (isInPlaybackState() && mediaController != null) {
			toggleMediaController();
		}
		return false;
	}

	public void suspend() {
		// Unlike the surface-destroyed path, targetState is kept, so a later resume starts playing
		// again if a start was requested.
		releaseMediaPlayer(false);
	}

	/**
	 * setVolume(int) sets the volume of the media player on a logarithmic scale.
	 * It supports numbers from from 0 to 100 (0 for mute and 100 for max volume)
	 * @param volume
	 */
	private void setVolume(int volume) {
		// Maps 0 to 100 to a gain of 1 - ln(100 - v) / ln(100); v = 0 gives 0, v = 100 skips the
		// logarithm and gives 1, and v = 50 gives about 1 - 3.91 / 4.61 = 0.15.
		if (mediaPlayer != null) {
			double log1 = 0;
			int volume_mod = 100 - volume;

			if (volume_mod > 0) {
				log1 = Math.log(volume_mod);
			} else {
				log1 = 0;
			}

			double log2 = Math.log(100);
			float val = (float) (1 - (log1 / log2));

			try {
				mediaPlayer.setVolume(val, val);
			} catch (Exception ex) {
				if (RFMLog.canLogInfo()) {
					RFMLog.i("BaseVideoPlayer", "vast", "Media player handler is not available to handle volume controls, " + ex.toString());
				}
			}
			return;
		}
		
		if (RFMLog.canLogInfo()) {			
			RFMLog.i("BaseVideoPlayer", "vast", "Media player handler is not available to handle volume controls");
		}
	}

	/**
	 * Decides whether the player starts muted.
	 * m true - unmuted; m false - muted only if the playback option asks for it
	 * @param m
	 */
	private void setVolumeControl(boolean m) {
		// Only sets the flag; onPrepared applies it to the player.
		if (m) {
			muted = false;
		} else {
			muted = playbackOption == 2 ? true : false;
		}
	}

	/**
	 * Picks the table values for using in our modules set based on the values coming from server
	 */
	private void setVastParams(final Map<String, Object> serverParams) {
		// Any value outside 0 to 2 or one that fails to parse falls back to 1; for example "5" and
		// "abc" both give 1.
		if (null != serverParams && serverParams.size() > 0) {
			try {
				if (serverParams.containsKey("playback")) {
					playbackOption = Integer.parseInt(serverParams.get("playback").toString());
					if (playbackOption < 0 || playbackOption > 2) {
						playbackOption = 1;
					}
				}
			} catch (Exception e) {
				if (RFMLog.canLogDebug()) {
					RFMLog.d(logTag, "adRequestStatus", "Failed to obtain playback option from RFM response " + e.getMessage());
				}
				playbackOption = 1;
			}
		}
	}

	private void wrapInFullScreenLayout() {
		// The context must be an Activity, since it is cast directly; the view is moved into a
		// black FrameLayout inserted where it stood, with the progress bar and, in full screen,
		// the close overlay stacked above it.
		final Activity activity = (Activity) context;

		FrameLayout baseContainer = new FrameLayout(activity);
		baseContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			int len = parent.getChildCount();
			int videoViewPosition = len;
			// If the view is not found, the index stays at the child count and the container is
			// appended.
			for (int index = 0; index < len; index++) {
				if (parent.getChildAt(index) == RFMNativeVideoPlayer.this) {
					videoViewPosition = index;
					break;
				}
			}

			baseContainer.setId(2001);
			// The container takes this view's layout params and position before the view is
			// removed and re-added inside it.
			parent.addView(baseContainer, videoViewPosition, getLayoutParams());
			parent.removeView(RFMNativeVideoPlayer.this);
		}

		baseContainer.setBackgroundColor(Color.BLACK);

		FrameLayout.LayoutParams mediaLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
		FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);

		progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyle);
		progressBar.setVisibility(View.GONE);

		final RFMNativeVideoPlayer videoView = this;

		baseContainer.addView(videoView, mediaLayoutParams);
		baseContainer.addView(progressBar, progressLayoutParams);

		if (isFullScreen()) {
			RelativeLayout overlayWrapper = createCloseOverlay(activity);

			if (overlayWrapper != null) {
				baseContainer.addView(overlayWrapper, mediaLayoutParams);
			}
		}

		final boolean isInterstitial = (playbackOption == 2);
		// attachMediaController only links the controller when a player already exists; otherwise
		// openVideo links it after creating one.
		mediaController = new NativeCreativeController(context, false, vastInfo.isfullScreen(), isInterstitial, vastInfo.isRewardedVideo());
		attachMediaController();

		if (playbackOption == 2) {
			// Affects only an existing player; the muted flag set by setVolumeControl is what
			// onPrepared applies.
			muteMediaPlayer();
		}

		if (parent != null) {
			FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			// The parent ends up holding only the new container, which now fills it.
			parent.removeAllViews();
			parent.addView(baseContainer, rootLayoutParams);
		}
	}

	/**
	 * Initialize the mediaPlayer for TextureView
	 */
	private void initView() {
		// The size is reset to zero so onMeasure uses the spec size until the video size is known.
		videoWidth = 0;
		videoHeight = 0;
		setSurfaceTextureListener(surfaceTextureListener); // Used for TextureView
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		playbackState = PLAYBACK_STATE_IDLE;
		targetState = PLAYBACK_STATE_IDLE;
	}

	private void attachMediaController() {
		// Does nothing until both a player and a controller exist; the controller is enabled only
		// in a playback state.
		if (mediaPlayer != null && mediaController != null) {
			mediaController.setMediaPlayer(this);
			View anchorView = this.getParent() instanceof View ? (View) this.getParent() : this;
			mediaController.setAnchorView(anchorView);
			mediaController.setEnabled(isInPlaybackState());
		}
	}

	private boolean isInPlaybackState() {
		// Returns true only when the player exists and has left IDLE, PREPARING and ERROR.
		return (mediaPlayer != null &&
				playbackState != PLAYBACK_STATE_ERROR &&
				playbackState != PLAYBACK_STATE_IDLE &&
				playbackState != PLAYBACK_STATE_PREPARING);
	}

	public void handleAudioFocus(boolean gainFocus) {
		// Without a player, focus changes are ignored.
		if (mediaPlayer == null) {
			return;
		}

		if (gainFocus) {
			if (!mediaPlayer.isPlaying() && autoplay) {
				start();
				mediaController.hide();
			}
		} else {
			if (mediaPlayer.isPlaying()) {
				pause();
				mediaController.updatePausePlay();
				mediaController.show();
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		// The player is released here without changing playbackState or targetState.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDetachedFromWindow();
	}

	/**
	 * openVideo and suspend pass false to keep a requested start; the surface-destroyed path
	 * passes true to clear it; audio focus is abandoned only when a player existed.
	 */
	private void releaseMediaPlayer(final boolean resetTarget) {
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			playbackState = PLAYBACK_STATE_IDLE;
			if (resetTarget) {
				targetState = PLAYBACK_STATE_IDLE;
			}

			// abandon the audio focus when we are done playing
			AudioManager audioFocusController = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
			OnAudioFocusChangeListener audioChangeListener = null;
			audioFocusController.abandonAudioFocus(audioChangeListener);
		}
	}

	public void unmuteMediaPlayer() {
		setVolume(100);
	}

	private void openVideo() {
		// Both the URI and the Surface are needed; whichever arrives last triggers the real open.
		if (sourceUri == null || surface == null) {
			return;
		}

		// Any previous player is released first, keeping targetState so a requested start survives
		// the reopen.
		releaseMediaPlayer(false);

		// acquire audio focus
		AudioManager audioFocusController = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

		OnAudioFocusChangeListener audioChangeListener = null;
		audioFocusController.requestAudioFocus(audioChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		try {
			mediaPlayer = new MediaPlayer();

			// Reusing the session id keeps every player this view creates on the same audio
			// session.
			if (audioSessionId != 0) {
				mediaPlayer.setAudioSessionId(audioSessionId);
			} else {
				audioSessionId = mediaPlayer.getAudioSessionId();
			}

			mediaPlayer.setOnPreparedListener(preparedListener);
			mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
			mediaPlayer.setOnCompletionListener(completionListener);
			mediaPlayer.setOnErrorListener(errorListener);
			mediaPlayer.setOnInfoListener(infoListener);
			mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
			bufferPercentage = 0;
			mediaPlayer.setDataSource(getContext().getApplicationContext(), sourceUri, sourceHeaders);
			mediaPlayer.setSurface(surface);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setScreenOnWhilePlaying(true);
			// Preparation is asynchronous; until preparedListener runs, PREPARING makes start and
			// seekTo only record intent.
			mediaPlayer.prepareAsync();
			playbackState = PLAYBACK_STATE_PREPARING;
			attachMediaController();
		} catch (IOException ex) {
			if (RFMLog.canLogDebug()) {
				RFMLog.d(logTag, "native", "Unable to open video content: " + sourceUri + " , " + ex.getMessage());
			}

			playbackState = PLAYBACK_STATE_ERROR;
			targetState = PLAYBACK_STATE_ERROR;

			// Failures are sent through the same error path as player errors, so the VAST listener
			// is told of the failure unless an external handler takes it.
			errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		} catch (IllegalArgumentException ex) {
			if (RFMLog.canLogDebug()) {
				RFMLog.d(logTag, "native", "Unable to open content: " + sourceUri + " , " + ex.getMessage());
			}

			playbackState = PLAYBACK_STATE_ERROR;
			targetState = PLAYBACK_STATE_ERROR;

			errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	private void toggleMediaController() {
		// Requires a non-null controller; callers check for one first.
		if (mediaController.isShowing()) {
			mediaController.hide();
		} else {
			mediaController.show();
		}
	}

	/**
	 * Creates the close button overlay used in full screen mode.
	 * @param activity
	 * @return
	 */
	private RelativeLayout createCloseOverlay(final Activity activity) {

		// The close button sits at the top right of an overlay that fills the container, and
		// tapping it destroys the player.
		closeButton = new ImageButton(activity);
		closeButton.setBackgroundColor(Color.TRANSPARENT);
		closeButton.setImageDrawable(Drawables.CLOSE_INDICATOR.createDrawable(getContext()));
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				destroy();
			}
		});

		closeButton.setId(CLOSE_BUTTON_ID);

		RelativeLayout closeWrapper = new RelativeLayout(activity);
		RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		closeWrapper.addView(closeButton, closeButtonParams);

		return closeWrapper;
	}

	/**
	 * A background thread polls the position about once a second and fires quartile events, so the
	 * listener methods are called off the UI thread; for a 20 s video a position of 9600 ms rounds
	 * to 10 and fires the midpoint.
	 */
	private void startQuartileTracking() {

		quartileRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					do {
						// The loop ends when destroy marks the player closed, when blockCondition
						// is opened, or when an exception is thrown.
						if (playbackState == PLAYBACK_STATE_CLOSED) {
							break;
						}

						int playerTime = Math.round(getCurrentPosition() / 1000.0f);
						String value = quartileEvents.get(playerTime);
						if (value != null) {
							quartileEvents.delete(playerTime);
							switch (value) {
								case EVENT_FIRST_QUARTILE:
									vastListener.onFirstQuartileEvent();
									break;
								case EVENT_MID:
									vastListener.onMidpointEvent();
									break;
								case EVENT_THIRD_QUARTILE:
									vastListener.onThirdQuartileEvent();
									break;
								default:
							}
						}
					} while (!blockCondition.block(1000));
				} catch (Exception e) {
					if (RFMLog.canLogDebug()) {
						RFMLog.d(logTag, "adRequestStatus", "Failed to get details about the video");
					} else {
						if (RFMLog.canLogVerbose()) {
							e.printStackTrace();
						}
					}
				}
			}
		};

		quartileThread = new Thread(quartileRunnable);
		quartileThread.start();
	}

	@Override
	public void destroy() {
		// The player is stopped before the CLOSED state is set so the quartile thread sees CLOSED;
		// the collapse event fires before vastListener is cleared.
		stopPlayback();
		playbackState = PLAYBACK_STATE_CLOSED;
		playbackState = PLAYBACK_STATE_CLOSED;

		if (blockCondition != null) {
			// Wakes the quartile thread at once instead of waiting out its current second.
			blockCondition.open();
		}

		if (quartileRunnable != null) {
			quartileRunnable = null;
		}

		if (quartileThread != null) {
			quartileThread = null;
		}

		if (vastListener != null) {
			vastListener.onCollapseEvent();
		}

		context = null;

		if (mediaController != null) {
			mediaController.destroy();
			mediaController = null;
		}

		completionCallback = null;
		preparedCallback = null;
		errorCallback = null;
		infoCallback = null;
		vastListener = null;
	}

	public void stopPlayback() {
		// The player is stopped but not released, so mediaPlayer stays non-null until a release or
		// detach.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			playbackState = PLAYBACK_STATE_IDLE;
			targetState = PLAYBACK_STATE_IDLE;
			// abandon the audio focus when we are done playing
			AudioManager audioFocusController = (AudioManager) this.getContext()
					.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
			OnAudioFocusChangeListener audioChangeListener = null;
			audioFocusController.abandonAudioFocus(audioChangeListener);
		}
	}

	@Override
	public void displayCreative() {
		/* Display the video within the layout */
		setVisibility(View.VISIBLE);

		/* Video URL completeness check */
		validUri = (videoUri != null && RFMUtils.isValidURL(videoUri.toString()));
		if (!validUri) {
			if (vastListener != null) {
				vastListener.onAdFailedToDisplay("Failed to load video, URI unavailable", false);
			}
			return;
		}

		/* check for cached uri */
		Uri tempUri = null;
		String cacheFile = null;
		try {
			// The cache key is the URI string's hashCode written as a decimal string; any failure
			// leaves cacheFile null and the network URI is used.
			cacheFile = RFMCacheManager.instance(context).getFilePathDiskCache(Integer.toString(videoUri.toString().hashCode()));
		} catch (Exception e) {
			if (RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}
		}

		try {
			if (cacheFile != null && cacheFile.length() > 0) {
				RFMLog.d(logTag, "native", "Laoding video from Cache " + cacheFile);

				File videoFile = new File(cacheFile);
				// The cached file is used only if it exists on disk; otherwise playback streams
				// from the network URI.
				if (videoFile.exists()) {
					tempUri = Uri.fromFile(videoFile);
				} else {
					tempUri = videoUri;
				}
			} else {
				tempUri = videoUri;
			}
		} catch (Exception e) {
			if (RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}
		}
		
		if (tempUri == null) {
			if (RFMLog.canLogDebug()) {
				RFMLog.d(logTag, "native", "Cached video resource, unavailable, loading video from Url " + videoUri);
			}

			tempUri = videoUri;
		}

		/* All the checks are done, spawn the quartile tracking and start the video */
		startQuartileTracking();

		if (validUri) {
			/* Check if the video should be muted or non-muted */
			setVolumeControl(false);

			/* Start timer in case the video does not load */
			startTimer();

			if (RFMLog.canLogDebug()) {
				RFMLog.d(logTag, "native", "loading video from  " + tempUri);
			}

			/* Load video here */
			setVideoURI(tempUri);
		} else {
			if (vastListener != null) {
				vastListener.onAdFailedToDisplay("Invalid URI", false);
			}
		}

		// vastInfo is set by loadAdContent, which must have run before this call.
		if (vastInfo.isfullScreen()) {
			try {
				/* try forcing landscape for full screen ads */
				if (forceLandscape()) {
					if (RFMLog.canLogVerbose()) {
						RFMLog.v(logTag, "adRequestStatus", "Successfully forced landscape");
					}
				} else {
					if (RFMLog.canLogVerbose()) {
						RFMLog.v(logTag, "adRequestStatus", "Failed to force landscape");
					}
				}

				start();
			} catch (Exception e) {
				if (RFMLog.canLogVerbose()) {
					e.printStackTrace();
				}
			}
		}
		
		// These record a pending 200 ms seek and a target of PLAYING when the player is still
		// preparing, and onPrepared then applies both.
		seekTo(200);
		start();
	}

	private void launchFullScreen() {
		// Starts a new activity carrying the VAST info; NEW_TASK allows starting it from the
		// stored context.
		RFMLog.d("RFMNativeVideoPlayer", "native", "launching native video in full screen");
		Intent baseContentOverlayIntent = new Intent(context, RFMActivity.class);
		baseContentOverlayIntent.putExtra("creativeType", "native");
		baseContentOverlayIntent.putExtra("adkey", -1);
		baseContentOverlayIntent.putExtra("broadcastid", -1);
		// The stored info is marked full screen before it is placed in the intent, so the activity
		// sees the flag set.
		vastInfo.setIsfullScreen(true);
		baseContentOverlayIntent.putExtra("RFMVastInfo", vastInfo);
		baseContentOverlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(baseContentOverlayIntent);
	}

	private boolean forceLandscape() {
		// Returns the result reported by OrientationManager for the landscape request.
		return orientationManager.setOrientation(OrientationManager.Orientation.LANDSCAPE, true);
	}

}
