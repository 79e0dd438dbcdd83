// Stand-in for the IntentBuilder library's se.emilsjolander.intentbuilder.Extra (not served).
// Annotation only: marks a field carried as an intent extra by the class's <Class>IntentBuilder.
package se.emilsjolander.intentbuilder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Extra {
}
