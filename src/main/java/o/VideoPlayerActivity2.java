package o;

import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * The screen a video picked for a reply passes before it is attached: it plays the video at
 * "EXTRA_VIDEO_PATH"; "Use video" returns that path as "UpdateURI", back cancels.
 */
public class VideoPlayerActivity2 extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim);
        final String path = getIntent().getStringExtra("EXTRA_VIDEO_PATH");
        VideoView video = findViewById(R.id.player_view);
        video.setVideoPath(path);
        video.start();
        findViewById(R.id.btn_ack).setOnClickListener(v -> finish());
        findViewById(R.id.btn_use).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("UpdateURI", path));
            finish();
        });
    }
}
