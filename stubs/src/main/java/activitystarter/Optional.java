// Stand-in for the ActivityStarter library's activitystarter.Optional (not served). Annotation
// only: marks an @Arg field that a start may leave out.
package activitystarter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Optional {
}
