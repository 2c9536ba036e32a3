/*
 * Streams a video into a VideoView with media controls; the URL comes from the intent extra
 * "SelectedVideo". The request sends the stored auth token, the app code and the device type as
 * HTTP headers. A non-cancelable progress dialog stays up until the player either prepares or
 * reports an error, and on error an alert appears in English or the alternate-language text,
 * chosen by the "language" preference. onSaveInstanceState stores the playback position, and
 * onRestoreInstanceState reads it back into seekPosition. onPrepared seeks to seekPosition and
 * uses it to decide whether to start playing or stay paused.
 */
package o;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class VideoPlayerActivity extends BaseActivity {

  private String videoUrl;
  private MediaController mediaController;
  private VideoView videoView;
  private ProgressDialog progressDialog;
  /**
   * Zero means start from the beginning and play at once; any other value is a restored position
   * in milliseconds, at which playback stays paused.
   */
  private int seekPosition = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ixvavik.adpmb.com.weareallpolice.R.layout.activity_incident_video_view_screen);
    getSupportBar().hide();

    this.findViewById(ixvavik.adpmb.com.weareallpolice.R.id.btn_ack).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View v) {
       finish();
      }
    });
    videoUrl = getIntent().getExtras().getString("SelectedVideo");
    Log.i("imageurlp***",videoUrl);

    if (mediaController == null) {
      mediaController = new MediaController(this);
    }
      videoView = (VideoView)findViewById(ixvavik.adpmb.com.weareallpolice.R.id.player_view);
    progressDialog = new ProgressDialog(this);

    progressDialog.setTitle(PreferenceManager.getDefaultSharedPreferences(
            getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Please Wait.." : "\u0643\u0644\u0646\u0640\u0640\u0627 \u0634\u0631\u0637\u0640\u0629");
    progressDialog.setMessage(PreferenceManager.getDefaultSharedPreferences(
            getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Loading..." : "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644");
    // Because it cannot be cancelled, the dialog goes away only when onPrepared or onError
    // dismisses it.
    progressDialog.setCancelable(false);
    progressDialog.show();

    try {

      videoView.setMediaController(mediaController);
      Map<String, String> headers = new HashMap<>();
      headers.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(
                      getApplicationContext())
                      .getString("ATOKEN", ""));
      headers.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(
                      getApplicationContext())
                      .getString("APP_CODE", ""));

      headers.put("deviceType","ANDROID");
      // From API 21 the overload that takes headers is public. The reflective call below runs on
      // every version, so on those devices the URI is set a second time, and on older ones the
      // reflective call is the only one.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        videoView.setVideoURI(Uri.parse(videoUrl),headers);
      }
      // If the lookup or the invocation throws, the catch logs the exception and onCreate carries
      // on to attach the listeners below.
      Method method = videoView.getClass().getMethod("setVideoURI", Uri.class, Map.class);
      method.invoke(videoView, Uri.parse(videoUrl), headers);
        } catch (Exception e) {
            Log.e("Error",e.getMessage());
            e.printStackTrace();
        }

      videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          @Override
          public void onPrepared(MediaPlayer mp) {
              progressDialog.dismiss();
              // On a fresh start this seeks to 0 and plays. After a restore that saved, for
              // example, 42000, the video jumps to 42 seconds and stays paused until the user
              // presses play.
              videoView.seekTo(seekPosition);
              if (seekPosition == 0) {
                  videoView.start();
              } else {
                  videoView.pause();
              }
          }
      });

      videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
          @Override
          public boolean onError(MediaPlayer mp, int what, int extra) {
              progressDialog.dismiss();
              AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayerActivity.this);
              builder.setTitle(ixvavik.adpmb.com.weareallpolice.R.string.dialog_Error);
              builder.setMessage(PreferenceManager.getDefaultSharedPreferences(
                              getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "Connection problem, Please try later!" : "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b")
                      .setCancelable(false)
                      .setPositiveButton(PreferenceManager.getDefaultSharedPreferences(
                                      getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? "OK" : "\u0645\u0648\u0627\u0641\u0642",
                              new VideoErrorDialogListener(VideoPlayerActivity.this));
              AlertDialog alertDialog = builder.create();
              alertDialog.show();

              // Returning true marks the error as handled, so VideoView does not show its own
              // error dialog.
              return true;
          }
      });

  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // The position is read before pausing and is in milliseconds; it is the value
    // onRestoreInstanceState later reads back.
    bundle.putInt("Position", videoView.getCurrentPosition());
    videoView.pause();
  }

  @Override
  public void onRestoreInstanceState(Bundle bundle) {
    super.onRestoreInstanceState(bundle);
    // onRestoreInstanceState runs after onCreate, so the prepared listener reads this value when
    // preparation completes; a bundle without "Position" gives 0 and therefore a fresh start.
    seekPosition = bundle.getInt("Position");
    videoView.seekTo(seekPosition);
  }

}
