/*
 * Plays the audio at the "url" extra with a seek bar, a play/pause button and elapsed and total
 * times, and can save the file through a top-bar download button. initViews shows the loading
 * dialog and wires the listeners, then initPlayer prepares the player asynchronously; onPrepared
 * sets the bar's max to the duration and starts playback. A two-thread executor sends a tick every
 * 50 ms to ProgressHandler on the main looper, which copies the current position into the bar and
 * the elapsed label. The seeking flag is shared between the seek-bar listener and the handler, and
 * onDestroy nulls mediaPlayer so late ticks do nothing.
 */
package tai.mengzhu.circle.activty;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tai.mengzhu.circle.util.DownloadListener;
import tai.mengzhu.circle.util.FileDownloader;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.base.BaseActivity;

public final class PlayerAudioActivity extends AdActivity {
    /**
     * Null before initPlayer runs and after onDestroy; every use below checks for null first.
     */
    private MediaPlayer mediaPlayer;
    private ScheduledThreadPoolExecutor executor;
    /**
     * True while the user drags the seek bar, so ProgressHandler does not pull the thumb back to
     * the playing position mid-drag.
     */
    private boolean seeking;
    /**
     * Set from the "title" extra; used as the top-bar title and as the name handed to the
     * downloader.
     */
    private String title = "";

    private String imageUrl = "";

    /**
     * Read from the "url" extra in initPlayer and used both as the player's data source and as the
     * download source.
     */
    private String audioUrl = "";

    private tai.mengzhu.circle.activty.PlayerAudioActivity.ProgressHandler progressHandler = new PlayerAudioActivity.ProgressHandler();
    /**
     * Maps view ids to views, filled on first lookup by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    /**
     * Hands audioUrl and title to FileDownloader with a listener; both outcomes hide the loading
     * dialog, and on success targetPath is passed to e.a.n and shown in a toast.
     */
    private final void downloadAudio() {
        if (this.audioUrl != null) {
            FileDownloader.Companion downloader = FileDownloader.companion;
            BaseActivity currentActivity = this.activity;
            Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
            downloader.downloadFile(currentActivity, this.audioUrl, this.title, new DownloadListener() {
                @Override
                public void onSuccess(String targetPath) {
                    // The file's path, with the primary storage prefix shown as 内部储存.
                    String filepath = targetPath;
                    Intrinsics.checkNotNullParameter(targetPath, "targetPath");
                    hideLoading();
                    com.quexin.pickmedialib.e.a.n(PlayerAudioActivity.this.activity, targetPath);
                    // For example /storage/emulated/0/Music/a.mp3 is shown as 内部储存/Music/a.mp3;
                    // any other path is shown unchanged.
                    if (targetPath.startsWith("/storage/emulated/0")) {
                        filepath = targetPath.replace("/storage/emulated/0", "内部储存");
                    }

                    Log.d("TAG", "success: " + audioUrl);
                    Toast.makeText(PlayerAudioActivity.this.activity, "下载成功，可在" + filepath + "中查看", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure() {
                    hideLoading();
                }
            });
        }

    }

    /**
     * The seek-bar and play-button handlers read mediaPlayer when each event arrives, so they act
     * on whatever player initPlayer last created.
     */
    private final void setupListeners() {
        ((SeekBar) this._$_findCachedViewById(R.id.sb_idiom)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops ProgressHandler's updates so the thumb follows the finger.
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared first so the next tick resumes updates. The bar's progress is in
                // milliseconds because onPrepared set its max to the duration, so it goes straight
                // to seekTo; a thumb at 30000 seeks to 30 s.
                seeking = false;
                if (mediaPlayer != null) {
                    SeekBar progressBar = (SeekBar) _$_findCachedViewById(R.id.sb_idiom);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "sb_idiom");
                    mediaPlayer.seekTo(progressBar.getProgress());
                }
                // Sets the elapsed label from the thumb at once instead of waiting for the next
                // tick.
                TextView timeView = (TextView) _$_findCachedViewById(R.id.tv_time1);
                Intrinsics.checkNotNullExpressionValue(timeView, "tv_time1");
                SeekBar progressBar = (SeekBar) _$_findCachedViewById(R.id.sb_idiom);
                Intrinsics.checkNotNullExpressionValue(progressBar, "sb_idiom");
                timeView.setText(com.quexin.pickmedialib.e.a.q(progressBar.getProgress(), false, 2, null));
            }
        });
        ((QMUIAlphaImageButton) this._$_findCachedViewById(R.id.qib_play)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Playing means show the play icon and pause; in every other case, including no
                // player, show the pause icon and start.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        ((QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_play)).setImageResource(R.mipmap.ic_music_play);
                        mediaPlayer.pause();
                        return;
                    }
                }

                ((QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_play)).setImageResource(R.mipmap.ic_music_pause);
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }

            }
        });
    }

    /**
     * Loads the cover, replaces any earlier player, creates the executor and a new MediaPlayer,
     * and starts asynchronous preparation. If a call in the try block throws, the catch resets the
     * button to the play icon and no progress task is scheduled.
     */
    private final void initPlayer() {
        // String.valueOf turns a missing extra into the text "null", not an empty string.
        imageUrl = String.valueOf(getIntent().getStringExtra("img"));
        if (imageUrl.length() != 0) {
            Glide.with(activity).load(imageUrl).placeholder(R.mipmap.ic_launcher).into((QMUIRadiusImageView2) _$_findCachedViewById(R.id.iv_cover));
        }

        // Stops a previous player before the field is replaced, so two players do not play at
        // once.
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }

            mediaPlayer = (MediaPlayer) null;
        }

        // Shut down in onDestroy, which ends the 50 ms task with the screen.
        executor = new ScheduledThreadPoolExecutor(2);
        this.mediaPlayer = new MediaPlayer();
        audioUrl = String.valueOf(getIntent().getStringExtra("url"));
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(audioUrl);
            }

            if (mediaPlayer != null) {
                // Preparation finishes later and its callback comes back through this thread's
                // looper, so the listeners set after this call still catch it.
                mediaPlayer.prepareAsync();
            }

            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public final void onPrepared(MediaPlayer it) {
                        hideLoading();
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        int duration = it.getDuration();
                        SeekBar progressBar = (SeekBar) _$_findCachedViewById(R.id.sb_idiom);
                        Intrinsics.checkNotNullExpressionValue(progressBar, "sb_idiom");
                        // The max is the duration in milliseconds, so positions and seek targets
                        // share one scale; a three-minute file gives a max of 180000.
                        progressBar.setMax(duration);
                        TextView durationView = (TextView) _$_findCachedViewById(R.id.tv_time2);
                        Intrinsics.checkNotNullExpressionValue(durationView, "tv_time2");
                        durationView.setText(com.quexin.pickmedialib.e.a.q(duration, false, 2, null));
                        ((QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_play)).setImageResource(R.mipmap.ic_music_pause);
                        // Playback starts by itself, which matches the pause icon set just above.
                        it.start();
                    }
                });
            }

            if (mediaPlayer != null) {
                // Resetting to the play icon sends the next tap into the start branch of the play
                // button's handler.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer it) {
                        ((QMUIAlphaImageButton) _$_findCachedViewById(R.id.qib_play)).setImageResource(R.mipmap.ic_music_play);
                    }
                });
            }

            // Runs at once and then every 50 ms on an executor thread; the handler moves each tick
            // onto the main thread, where views may be touched.
            executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public final void run() {
                    progressHandler.sendEmptyMessage(0);
                }
            }, 0L, 50L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            hideLoading();
            ((QMUIAlphaImageButton) this._$_findCachedViewById(R.id.qib_play)).setImageResource(R.mipmap.ic_music_play);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idiom_audio;
    }

    /**
     * Order matters: title and optional download button, loading dialog, back button, listeners,
     * then the player, whose callbacks expect the views and listeners in place.
     */
    @Override
    protected void initViews() {
        title = String.valueOf(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) this._$_findCachedViewById(R.id.topBar)).setTitle(title);
        // The download button appears unless the caller passes isDown as false; a missing extra
        // counts as true.
        if (getIntent().getBooleanExtra("isDown", true)) {
            ((QMUITopBarLayout) this._$_findCachedViewById(R.id.topBar)).addRightTextButton("下载", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    BaseActivity currentActivity = activity;
                    Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
                    // The b callback, whose body runs downloadAudio, is the only path to a
                    // download; the permission name is the last argument.
                    com.quexin.pickmedialib.e.b.a.a(currentActivity, "下载语音包", new com.quexin.pickmedialib.e.b.a.a_2() {
                        @Override
                        public void a() {
                            com.quexin.pickmedialib.e.b.a.a_2.a_3.a(this);
                        }

                        @Override
                        public void b() {
                            downloadAudio();
                        }
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                }
            });
        }
        // Hidden again in onPrepared, by a download callback, or when setDataSource throws.
        showLoading("加载中");
        ((QMUITopBarLayout) this._$_findCachedViewById(R.id.topBar)).addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        setupListeners();
        initPlayer();
    }

    /**
     * Returns the cached view for id and calls findViewById only on a miss; a null result is
     * stored, but since a stored null reads as a miss, that id is looked up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress task, stops and releases the player, then clears the field so pending
        // progress messages return early.
        executor.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        mediaPlayer = (MediaPlayer) null;
    }

    /**
     * Bound to the main looper by its constructor, so each tick may update views; it does nothing
     * while the user drags.
     */
    private final class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);
            // A tick sent just before onDestroy may still arrive after it.
            if (mediaPlayer == null) {
                return;
            }

            if (seeking) {
                return;
            }

            int currentPosition;
            // A local copy, so the null check and the position read use the same reference.
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                currentPosition = player.getCurrentPosition();
            } else {
                currentPosition = 0;
            }

            SeekBar progressBar = (SeekBar) PlayerAudioActivity.this._$_findCachedViewById(R.id.sb_idiom);
            Intrinsics.checkNotNullExpressionValue(progressBar, "sb_idiom");
            // The position is in milliseconds, the same scale as the bar's max set in onPrepared.
            progressBar.setProgress(currentPosition);
            TextView timeView = (TextView) PlayerAudioActivity.this._$_findCachedViewById(R.id.tv_time1);
            Intrinsics.checkNotNullExpressionValue(timeView, "tv_time1");
            timeView.setText(com.quexin.pickmedialib.e.a.q(currentPosition, false, 2, null));
        }

        /**
         * Uses the main looper explicitly rather than the looper of the constructing thread.
         */
        ProgressHandler() {
            super(Looper.getMainLooper());
        }
    }
}
