package lib;

/** The app's {@link o.BaseActivity} under the name some screens import. */
public class BaseActivity extends o.BaseActivity {
}
