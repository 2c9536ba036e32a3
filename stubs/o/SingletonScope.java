// Stand-in for the dependency-injection scope annotation that Google datatransport's runtime
// carries (not served).
package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SingletonScope {
}
