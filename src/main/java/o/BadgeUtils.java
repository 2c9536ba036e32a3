package o;

/** The badge helper under the name the notification details screen uses. */
public class BadgeUtils extends BadgeHelper {
}
