package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AllowedTargets(allowedTargets = {TargetKind.FUNCTION, TargetKind.PROPERTY, TargetKind.CONSTRUCTOR})
@KotlinRetention(RetentionLevel.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface BinaryRetainedMarker {
}
