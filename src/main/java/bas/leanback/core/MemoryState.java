/*
 * Int constants for three memory states, kept only in source by the annotation's retention.
 */
package bas.leanback.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MemoryState {
    int NONE = 0;
    int SELECTED = 1;
    int ACTIVATED = 2;
}
