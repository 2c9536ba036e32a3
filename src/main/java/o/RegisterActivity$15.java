package o;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * Takes the picked birth date as "yyyy-MM-dd", the form the registration sends.
 */
final class RegisterActivity$15 implements DatePickerDialog.OnDateSetListener {
    private RegisterActivity registerActivity;

    RegisterActivity$15(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0.
        this.registerActivity.birthDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
        this.registerActivity.dobField.setText(this.registerActivity.birthDate);
    }
}
