package o;

/** {@link SessionUtils} under the name some screens use. */
public class PreferenceUtils extends SessionUtils {
}
