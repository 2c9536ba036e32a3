/*
 * Holds a render position, scale, rotation, bounds rectangle and the document type to render. Only
 * type is reachable from outside, since the other fields are private and have no getters.
 */
package o;

import android.graphics.RectF;

public final class RenderRequest {
  private float x;

  private float y;

  private float scale;

  private float rotation;

  private RectF bounds;

  public LoadedDocument.Type type;

  public RenderRequest(float x, float y, float scale, float rotation, RectF bounds,
      LoadedDocument.Type textureSource) {
    this.x = x;
    this.y = y;
    this.scale = scale;
    this.rotation = rotation;
    this.bounds = bounds;
    this.type = textureSource;
  }
}
