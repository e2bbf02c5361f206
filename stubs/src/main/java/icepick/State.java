// Stand-in for Icepick's icepick.State (frankiesardo/icepick, not served by any registry).
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that the class's NAME$$Icepick injector saves into and restores from the
 * instance-state bundle. No processor runs here: those injector classes are written by hand.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
