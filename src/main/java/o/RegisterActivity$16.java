package o;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * Submit of the basic info popup. It takes the popup's values, sets the checks A (e-mail valid),
 * B (confirmation equal), C (gender chosen) and D (mobile and birth date given; school and grade
 * for a minor; the disability named when Yes) and, when all pass, marks the tab done and closes.
 */
final class RegisterActivity$16 implements View.OnClickListener {
    private RegisterActivity registerActivity;
    private RadioButton val$dissableYes;
    private Dialog val$dialog;

    RegisterActivity$16(RegisterActivity registerActivity, RadioButton dissableYes, Dialog dialog) {
        this.registerActivity = registerActivity;
        this.val$dissableYes = dissableYes;
        this.val$dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RegisterActivity activity = this.registerActivity;
        activity.email = activity.emailField.getText().toString().trim();
        activity.confirmEmailText = activity.confirmEmailField.getText().toString().trim();
        activity.mobileNumber = activity.mobileField.getText().toString().trim();
        activity.birthDate = activity.dobField.getText().toString().trim();
        activity.differentlyAbled = this.val$dissableYes.isChecked();
        activity.disabilityType = activity.differentlyAbled ? activity.disableField.getText().toString().trim() : "";
        activity.fieldValidA = String.valueOf(RegisterActivity.isValidEmail(activity.email));
        activity.fieldValidB = String.valueOf(activity.email.equals(activity.confirmEmailText));
        activity.fieldValidC = String.valueOf("M".equals(activity.gender) || "F".equals(activity.gender));
        activity.fieldValidD = String.valueOf(!activity.mobileNumber.isEmpty() && !activity.birthDate.isEmpty()
                && (!activity.isBelow18 || (activity.schoolId != null && activity.gradeId != null))
                && (!activity.differentlyAbled || !activity.disabilityType.isEmpty()));
        if (activity.fieldValidA.equals("true") && activity.fieldValidB.equals("true")
                && activity.fieldValidC.equals("true") && activity.fieldValidD.equals("true")) {
            activity.basicInfoIcon.setImageResource(R.drawable.tickdone);
            activity.basicTab.setBackgroundResource(R.drawable.afterdatafill);
            this.val$dialog.dismiss();
        } else {
            activity.showValidationError();
        }
    }
}
