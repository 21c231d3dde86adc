package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AllowedTargets(allowedTargets = {TargetKind.ANNOTATION_CLASS})
@KotlinRetention(RetentionLevel.SOURCE)
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.ANNOTATION_TYPE})
public @interface OptInMarker {
    boolean flag() default false;

    boolean open() default false;

    long[] value() default {};
}
