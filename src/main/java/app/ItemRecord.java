/*
 * Plain holder of an item's name, count, text fields and link target.
 */
package app;

public final class ItemRecord {
  protected String name = null;
  protected int count = 0;
  protected String description = null;
  protected String summary = null;
  protected String extra = null;
  protected LinkTarget target = null;
}
