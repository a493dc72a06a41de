/*
 * Plays, full screen, a video whose address comes in the url extra. A progress indicator shows
 * until the video is ready, and a play/pause checkbox serves as the overlay control. Once
 * preparation finishes, the indicator is hidden, the checkbox is shown for two seconds and
 * playback starts. Tapping the screen shows the checkbox again, and the end of the video leaves it
 * visible and checked. onPause records whether playback was running so that onResume can continue
 * it.
 */
package cn.milalia.jj_print.ui.photo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.AlbumsVideoView;
import cn.milalia.jj_print.widget.CircleProgress;

public class VideoPlayActivity extends AppCompatActivity {

    @BindView(R.id.video_play)
    AlbumsVideoView videoPlay;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.check_play)
    CheckBox checkPlay;
    @BindView(R.id.search_progress)
    CircleProgress searchProgress;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.layout_parent)
    FrameLayout layoutParent;

    /**
     * Set in onPause from isPlaying. It is false before the first pause, so the first onResume
     * starts nothing and playback begins from onPrepared instead.
     */
    private boolean wasPlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        String videoUrl = intent.getStringExtra("url");
        try {
            videoPlay.setVideoPath(videoUrl);
            videoPlay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    searchProgress.setVisibility(View.GONE);
                    changePlayButton();
                    mp.start();
                }
            });
            videoPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // In the listener below, checked means paused, so this puts the control into
                    // its paused state; tapping it then unchecks it and calls start again.
                    checkPlay.setChecked(true);
                    checkPlay.setVisibility(View.VISIBLE);
                }
            });
            layoutParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changePlayButton();
                }
            });
            checkPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        videoPlay.pause();
                    } else {
                        videoPlay.start();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 显示播放按钮，2秒后自动隐藏
    private void changePlayButton() {
        // When the button is already visible nothing happens, so repeated taps do not queue extra
        // hide timers; new Handler() posts to the calling thread's looper.
        if (checkPlay.getVisibility() == View.VISIBLE) {

        } else {
            checkPlay.setVisibility(View.VISIBLE);
            try {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkPlay.setVisibility(View.GONE);
                    }
                }, 2000);
            } catch (Exception e) {

            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wasPlaying) {
            videoPlay.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isPlaying is read before pausing, because after the pause it would report false and
        // onResume would never restart playback.
        wasPlaying = videoPlay.isPlaying();
        if (videoPlay.canPause()) {
            videoPlay.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.image_close)
    public void onViewClicked() {
        finish();
    }
}
