package o;

import android.os.Bundle;

import ixvavik.adpmb.com.weareallpolice.R;

/**
 * The contact-us screen the landing screen opens.
 */
public class ContactActivity extends BaseLanguageActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
