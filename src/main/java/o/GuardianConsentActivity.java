/*
 * Shows the guardian consent declaration for an applicant and gates progress on three checkboxes.
 * onCreate reads the applicant's English and Arabic names, ID number, guardian phone and guardian
 * name from the default shared preferences. It formats them into an English and an Arabic HTML
 * declaration and fills the views. The three checkbox listeners are created with this activity,
 * and reload shows and enables the next button only while all boxes are ticked. The button opens
 * RegisterActivity, and because the view fields are assigned in onCreate, reload must not run
 * before that.
 */
package o;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import ixvavik.adpmb.com.weareallpolice.R;

public class GuardianConsentActivity extends BaseLanguageActivity {

    /**
     * The three declarations the guardian must tick; reload reads all of them.
     */
    private CheckBox copyRightCheckBox;
    private CheckBox lawsCheckBox;
    private CheckBox approveCheckBox;

    private ImageView policeLogoView;
    private ImageView basicInfoImage;


    private Button nextButton;

    private TextView consentText;
    private TextView consentTitle;
    private TextView englishConsentText;
    private TextView guardianPhoneView;
    private TextView guardianNameView;

    @Override
public  void onCreate (Bundle savedInstanceState)
{
// Runs the base language setup first, so the locale is applied before the layout below is
// inflated.
super.onCreate (savedInstanceState);
String lang=PreferenceManager.getDefaultSharedPreferences (this).getString ("language","en");
 // Called before setContentView, so whatever locale it sets is in place when the layout inflates.
 MainApplication.setLocale (this,lang);

        setContentView (R.layout.content_eighteenyears_screen);

// Missing keys default to an empty string, so the bold underlined slots in the declarations render
// empty instead of failing.
String engName= PreferenceManager.getDefaultSharedPreferences (getApplicationContext ( )).getString ("nameEidEn","");
String arbName= PreferenceManager.getDefaultSharedPreferences (getApplicationContext ( )).getString ("nameEidaAr","");
Log.i ("engName_value", engName);
Log.i ("arabicName_value", arbName);

String identityNumber= PreferenceManager.getDefaultSharedPreferences (getApplicationContext ( )).getString ("nationalNumber","");

        // Html.fromHtml below renders the <b><u> tags as bold underlined values. For example, name
        // "X" and number "123" appear emphasised inside the fixed sentence, and the escaped quotes
        // print literally.
        String consentEng=String.format ("I, the undersigned, guardian of : <b><u>%s</u></b>, candidate for ”We Are All Police” membership with Emirates ID No.<b><u>%s</u></b> provide my consent for him/her to join AD Police GHQ \"We are all police\" program and to carry out the tasks assigned to the members of the program.",engName,identityNumber);
        // An Arabic-script template with the same two slots, filled with the Arabic name and the
        // same ID number.
        String consentText1=String.format ("أُقر أنا الموقع أدناه ولي أمر المرشح لعضوية كلنا شرطة / <b><u>%s</u></b>، ويحمل هوية رقم <b><u>%s</u></b> بموافقتي على انضمامه / ها الى منظومة كلنا شرطة في القيادة العامة لشرطة أبوظبي وممارسة المهام الموكلة إلى أعضاء كلنا شرطة.\n",
                                      arbName, identityNumber);


        System.out.println (consentText1);
        // test, not consentText1, is the string the Arabic view displays.
        String test =String.format (consentText1,arbName,identityNumber);

    // Despite the id name, this view is an ImageView; Glide loads the logo into it at the end of
    // onCreate.
    policeLogoView= (ImageView) findViewById (R.id.textView2);
    basicInfoImage= (ImageView) findViewById (R.id.imgbasicinfo);
    nextButton= (Button) findViewById (R.id.btnNext);

    consentText= (TextView) findViewById (R.id.mytextview1);
    englishConsentText= (TextView) findViewById (R.id.mytextviewEng);

    consentText.setText (Html.fromHtml (test));
    englishConsentText.setText (Html.fromHtml (consentEng));

        copyRightCheckBox= (CheckBox) findViewById (R.id.checkBoxCopyRight);
        lawsCheckBox= (CheckBox) findViewById (R.id.checkBoxplegdeLaws);
        approveCheckBox= (CheckBox) findViewById (R.id.checkBoxplegdeApprove);
        guardianPhoneView= (TextView) findViewById (R.id.gurdianContactPh);
        guardianNameView= (TextView) findViewById (R.id.gurdianName);
        consentTitle= (TextView) findViewById (R.id.consent_title);

        // The guardian phone is read from "eidSelectdMb". Each value is shown after a localized
        // label and a single space, so an empty stored value leaves only the label.
        final String gurdianContactNumber= PreferenceManager.getDefaultSharedPreferences (getApplicationContext ( )).getString ("eidSelectdMb","");
        final String gurdianName= PreferenceManager.getDefaultSharedPreferences (getApplicationContext ( )).getString ("parentName","");

        guardianPhoneView.setText (getResources ( ).getString (R.string.txt_parent_phone)+" "+gurdianContactNumber);
        guardianNameView.setText (getResources ( ).getString (R.string.txt_parent_Name)+" "+gurdianName);

    // The title is a fixed bilingual literal, so it does not change with the selected language.
    // The underline spans the whole text and, being inclusive at both ends, would also cover text
    // inserted at either edge.
    SpannableString content = new SpannableString ("إقرار ولي الأمر Parent/Guardian Declaration");
    content.setSpan (new UnderlineSpan ( ), 0, content.length ( ), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    consentTitle.setText (content);

        // Each box gets its own listener class constructed with this activity; reload has package
        // access, so classes in package o can call it.
        copyRightCheckBox.setOnCheckedChangeListener (new ReloadOnCheckedListenerA (this));
        lawsCheckBox.setOnCheckedChangeListener (new ReloadOnCheckedListenerB (this));
        approveCheckBox.setOnCheckedChangeListener (new ReloadOnCheckedListenerC (this));

        nextButton.setOnClickListener (new View.OnClickListener ( )
    {
@Override
public  void onClick (View view)
        {

        // This screen is not finished first, so pressing back from RegisterActivity returns here.
        Intent reportintent = new Intent (getApplicationContext ( ), RegisterActivity.class);
        startActivity (reportintent);


        }
        });
    // DiskCacheStrategy.DATA caches the undecoded source, and the same drawable serves as the
    // placeholder while it loads.
    com.bumptech.glide.Glide.with (GuardianConsentActivity.this).load (R.drawable.police_logo).diskCacheStrategy (com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder (R.drawable.police_logo).into (policeLogoView);
    com.bumptech.glide.Glide.with (GuardianConsentActivity.this).load (R.drawable.thanktick).diskCacheStrategy (com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder (R.drawable.thanktick).into (basicInfoImage);
        getLocaleHelper ( ).loadLanguage ( );
        }

    // Shows the next button only when all three declarations are checked
    final void reload ( )
        {
        // The outcome depends only on the current state of the three boxes, not on which one
        // changed or in what order they were ticked. The fields must already be bound by onCreate.
        if (lawsCheckBox.isChecked ( ) && approveCheckBox.isChecked ( ) && copyRightCheckBox.isChecked ( ))
        {
        nextButton.setVisibility (View.VISIBLE);
        nextButton.setEnabled (true);
        } else
        {
        // INVISIBLE rather than GONE keeps the button's layout space, so the screen does not shift
        // as boxes are toggled.
        nextButton.setVisibility (View.INVISIBLE);
        nextButton.setEnabled (false);
        }
        }

        }
