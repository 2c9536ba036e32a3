/*
 * Counts down one minute in one-second ticks, printing the time left as mm:ss, and cancels itself
 * on a tick once RegistrationActivity.loginClicked is true. When it runs out, it either clears the
 * activity's stored timer, if login was clicked, or asks the activity for a new captcha.
 * CaptchaSuccessListener creates and starts it and stores it in activity.countdownTimer.
 */
package o;

import android.os.CountDownTimer;
import android.util.Log;

import java.util.concurrent.TimeUnit;

final class CaptchaCountdownTimer extends CountDownTimer {

    private CaptchaSuccessListener listener;

    CaptchaCountdownTimer(CaptchaSuccessListener listener) {
        // 60000 ms in total, with one tick every 1000 ms.
        super(60000, 1000);
        this.listener = listener;
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // Whole minutes minus whole hours, then whole seconds minus whole minutes; for example,
        // 59000 ms gives 0 and 59, printed as "00:59".
        String text = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        System.out.println(text);

        if (RegistrationActivity.loginClicked == true) {
            Log.i("LOGIN CLICK", "ON CLICK");

            this.cancel();
        }
    }

    @Override
    public final void onFinish() {

        // If login was clicked but the stored timer is already null, control falls through to
        // requestCaptcha.
        if (RegistrationActivity.loginClicked == true && listener.activity.countdownTimer != null) {
            Log.i("LOGIN CLICK", "ON FINISH");
            listener.activity.countdownTimer.cancel();

            listener.activity.countdownTimer = null;
        } else {
            listener.activity.requestCaptcha();
        }

    }
}
