// Stand-in for the marker that the obfuscator's generated Gson adapters (o.ReportTypeAdapter)
// implement; the tree names only the type.
package o;

public interface GeneratedTypeAdapter {
}
