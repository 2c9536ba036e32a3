package o;

/** {@link BaseActivity} under the name some screens extend. */
public class ComponentActivity5 extends BaseActivity {
}
