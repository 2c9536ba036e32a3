/*
 * Each click builds the work and location popup anew and points the activity's spinner and address
 * fields at its views, so other listeners read the values through the activity. Each picker gets
 * its name list, its own listeners, and a starting position that an access$ helper computes from
 * the value saved earlier. The done button is wired last, after every activity field above refers
 * to this popup's views.
 */
package o;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * The work and location tab: a full-screen popup with the residence, area, work location and job
 * title pickers and the work address, refilled with what was saved before.
 */
final class RegisterActivity$34 implements View.OnClickListener {
    RegisterActivity registerActivity;

    RegisterActivity$34(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onClick(View v) {
        RegisterActivity activity = this.registerActivity;
        // With the full-screen, no-title theme the popup covers the whole tab screen.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View popupView = LayoutInflater.from(activity).inflate(R.layout.activity_workand_location, null);
        // The root view and the close button each get a listener that is handed this dialog.
        popupView.setOnClickListener(new RegisterActivity$34$3(this, dialog));
        dialog.setContentView(popupView);
        dialog.show();
        popupView.findViewById(R.id.popclose).setOnClickListener(new RegisterActivity$34$8(this, dialog));

        activity.residenceSpinner = popupView.findViewById(R.id.spinlocres);
        activity.residenceSpinner.setOnTouchListener(new RegisterActivity$34$10(this));
        activity.residenceSpinner.setAdapter(new RegisterActivity$34$2(this, activity, activity.residLocNames));
        activity.residenceSpinner.setOnItemSelectedListener(new RegisterActivity$34$7(this));
        // access$700 turns savedResidence into a position in this spinner. Passing false jumps
        // straight to that entry without animating.
        activity.residenceSpinner.setSelection(RegisterActivity.access$700(activity.residenceSpinner, activity.savedResidence), false);

        // The area names are kept in English in nationalityIds and in Arabic in lookupNames.
        activity.areaSpinner = popupView.findViewById(R.id.spinlocAreaName);
        activity.areaSpinner.setTitle(activity.getResources().getString(R.string.txt_select_area_title));
        activity.areaSpinner.setPositiveButton(activity.getResources().getString(R.string.btn_txt_Close));
        // The area picker is GONE and takes no layout space while lookupIds holds nothing.
        activity.areaSpinner.setVisibility(activity.lookupIds.isEmpty() ? View.GONE : View.VISIBLE);
        // The stored language is compared ignoring case, so "EN" also selects the English list.
        // With nothing stored, the default "en" selects nationalityIds.
        activity.areaSpinner.setAdapter(new RegisterActivity$34$9(this, activity, PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("language", "en").compareToIgnoreCase("en") == 0 ? activity.nationalityIds : activity.lookupNames));
        activity.areaSpinner.setOnItemSelectedListener(new RegisterActivity$34$13(this));
        // The same pattern applies here, with access$800 mapping savedArea to a start position.
        activity.areaSpinner.setSelection(RegisterActivity.access$800(activity.areaSpinner, activity.savedArea), false);

        activity.workLocationSpinner = popupView.findViewById(R.id.spinworkloc);
        activity.workLocationSpinner.setOnTouchListener(new RegisterActivity$34$12(this));
        activity.workLocationSpinner.setAdapter(new RegisterActivity$34$6(this, activity, activity.workLocNames));
        activity.workLocationSpinner.setOnItemSelectedListener(new RegisterActivity$34$1(this));
        // access$900 places the work location picker on savedWorkLocation.
        activity.workLocationSpinner.setSelection(RegisterActivity.access$900(activity.workLocationSpinner, activity.savedWorkLocation), false);

        activity.jobLocSpinner = popupView.findViewById(R.id.jobTitlespinner);
        activity.jobLocSpinner.setAdapter(new RegisterActivity$34$14(this, activity, activity.jobTitleNames));
        activity.jobLocSpinner.setOnItemSelectedListener(new RegisterActivity$34$4(this));
        // access$1000 places the job title picker on savedJobLocation.
        activity.jobLocSpinner.setSelection(RegisterActivity.access$1000(activity.jobLocSpinner, activity.savedJobLocation), false);

        activity.addressInput = popupView.findViewById(R.id.editwork);
        // A null addressText leaves the field as it was inflated, while an empty string still
        // overwrites it.
        if (activity.addressText != null) {
            activity.addressInput.setText(activity.addressText);
        }
        popupView.findViewById(R.id.workdone).setOnClickListener(new RegisterActivity$34$5(this, dialog));
    }
}
