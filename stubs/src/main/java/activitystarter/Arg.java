// Stand-in for the ActivityStarter library's activitystarter.Arg (not served). Annotation only:
// marks a field that the class's generated <Class>Starter fills from the intent.
package activitystarter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Arg {
}
