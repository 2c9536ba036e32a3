/*
 * Opens the preferences popup each time its view is clicked, inflating a new full-screen dialog
 * every time. Each of the four pickers gets an adapter, a selection listener and a start position
 * derived from a value stored on RegisterActivity. The activity check boxes and the hobbies field
 * are filled from that same activity state. Done copies the hobbies back, checks that four ids on
 * the activity are set, and only then marks the tab done and dismisses the dialog.
 */
package o;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * The preferences tab: a full-screen popup with the training time, location and language, the
 * qualification, the four preferred activities and the hobbies. Done needs a real choice (not the
 * prompt row) in each picker, then marks the tab done.
 */
final class RegisterDialog implements View.OnClickListener {
    RegisterActivity activity;

    RegisterDialog(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View popupView = LayoutInflater.from(activity).inflate(R.layout.activity_prefernce_screen, null);
        popupView.setOnClickListener(new DialogClickListener(this, dialog));
        dialog.setContentView(popupView);
        dialog.show();
        popupView.findViewById(R.id.popclose).setOnClickListener(new PreferenceCloseListener(this, dialog));

        activity.timingSpinner = popupView.findViewById(R.id.editpreferdtraingtime);
        activity.timingSpinner.setAdapter(new TimingSpinnerAdapter(this, activity, activity.trainingTimesNames));
        activity.timingSpinner.setOnItemSelectedListener(new TimingSpinnerListener(this));
        // Passing false skips the animation; the position is the index that access$1300 computes
        // from the spinner and the stored trainingTiming.
        activity.timingSpinner.setSelection(RegisterActivity.access$1300(activity.timingSpinner, activity.trainingTiming), false);
        activity.trainingLocationSpinner = popupView.findViewById(R.id.editpreferdtrainglocation);
        activity.trainingLocationSpinner.setAdapter(new LocationSpinnerAdapter(this, activity, activity.trainingLocationsNames));
        activity.trainingLocationSpinner.setOnItemSelectedListener(new LocationSpinnerListener(this));
        activity.trainingLocationSpinner.setSelection(RegisterActivity.access$1400(activity.trainingLocationSpinner, activity.trainingLocation), false);
        // An unset language counts as English. Only the training-language picker switches between
        // an English and an Arabic list; the other pickers use one list for both.
        boolean english = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0;
        activity.trainingLanguageSpinner = popupView.findViewById(R.id.editpreferdtrainglanguage);
        activity.trainingLanguageSpinner.setAdapter(new CheckSpinnerAdapter(this, activity, english ? activity.trainingLanguageNamesEn : activity.trainingLanguageNamesAr));
        activity.trainingLanguageSpinner.setOnItemSelectedListener(new LanguageSpinnerListener(this));
        activity.trainingLanguageSpinner.setSelection(RegisterActivity.access$700(activity.trainingLanguageSpinner, activity.trainingLanguage), false);
        activity.cerSpinner = popupView.findViewById(R.id.editeducationalcert);
        activity.cerSpinner.setAdapter(new ClassSpinnerAdapter(this, activity, activity.qualificationsNames));
        activity.cerSpinner.setOnItemSelectedListener(new CerSpinnerListener(this));
        activity.cerSpinner.setSelection(RegisterActivity.access$800(activity.cerSpinner, activity.cerName), false);

        // The boxes stand for the activities 1 to 4 (see TickListener1, CheckListener2..4).
        int[] boxIds = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4};
        CompoundButton.OnCheckedChangeListener[] listeners = {new TickListener1(this), new CheckListener2(this), new CheckListener3(this), new CheckListener4(this)};
        // For each box i, visibility follows the number of activity names: with three names, box 4
        // is GONE. A box is ticked when checkedValues holds the string of i+1, e.g. "2" for the
        // second box.
        for (int i = 0; i < boxIds.length; i++) {
            CheckBox box = popupView.findViewById(boxIds[i]);
            box.setVisibility(i < activity.prefActNames.size() ? View.VISIBLE : View.GONE);
            if (i < activity.prefActNames.size()) {
                box.setText(activity.prefActNames.get(i));
            }
            box.setChecked(activity.checkedValues.contains(String.valueOf(i + 1)));
            // The listener is attached after setChecked, so restoring the saved ticks does not
            // fire it.
            box.setOnCheckedChangeListener(listeners[i]);
        }
        final EditText hobbiesInput = popupView.findViewById(R.id.editHobbies);
        hobbiesInput.setText(activity.hobbies);
        popupView.findViewById(R.id.btnprefsubmit).setOnClickListener(view -> {
            // The hobbies text is stored before validation, so it is kept even when Done is
            // refused.
            activity.hobbies = hobbiesInput.getText().toString().trim();
            // Only these four ids are checked; the activity boxes and the hobbies may stay empty.
            if (activity.timingId == null || activity.trainingLocationId == null || activity.trainingLanguageId == null || activity.qualificationId == null) {
                activity.showValidationError();
                return;
            }
            // The tick icon and the filled background are set only after all four ids are present.
            activity.prefIcon.setImageResource(R.drawable.tickdone);
            activity.preferenceTab.setBackgroundResource(R.drawable.afterdatafill);
            dialog.dismiss();
        });
    }
}
