/*
 * Abstract value type holding a name, a size, a camera, a position and a codec that produces byte
 * arrays. Instances are created through the nested abstract Builder, whose setters return the
 * builder so calls can be chained before build.
 */
package o;

abstract class PanoramaSnapshot {
  public abstract String getName();

  public abstract SendContext getSize();

  abstract StreetViewPanoramaCamera<?> getCamera();

  public abstract CameraPosition getPosition();

  abstract PayloadTransformer<?, byte[]> getCodec();

  public abstract static class Builder {
    public abstract Builder setName(String name);

    public abstract Builder setSize(SendContext size);

    abstract Builder setCamera(StreetViewPanoramaCamera<?> camera);

    abstract Builder setPosition(CameraPosition position);

    abstract Builder setCodec(PayloadTransformer<?, byte[]> codec);

    public abstract PanoramaSnapshot build();
  }
}
