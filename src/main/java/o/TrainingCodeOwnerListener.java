package o;

import android.view.View;

/**
 * Click listener of the landing screen's training code button. It keeps the screen for the
 * dialog's submit listener.
 */
abstract class TrainingCodeOwnerListener implements View.OnClickListener {

    final RegistrationActivity registration;

    TrainingCodeOwnerListener(RegistrationActivity registration) {
        this.registration = registration;
    }
}
