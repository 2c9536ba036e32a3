package o;

/** {@link BaseActivity} under the name some screens extend. */
public class CompatActivity extends BaseActivity {
}
