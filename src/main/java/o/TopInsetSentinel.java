/*
 * Stateless singleton InsetPolicy reached through INSTANCE.
 */
package o;

final class TopInsetSentinel implements InsetPolicy {
  static final TopInsetSentinel INSTANCE = new TopInsetSentinel();

  private TopInsetSentinel() {
  }
}
