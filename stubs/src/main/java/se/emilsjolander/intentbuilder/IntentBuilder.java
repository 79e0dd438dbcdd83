// Stand-in for the IntentBuilder library's se.emilsjolander.intentbuilder.IntentBuilder (not
// served). Annotation only: marks a class whose <Class>IntentBuilder is generated (here written
// in the source tree).
package se.emilsjolander.intentbuilder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IntentBuilder {
}
