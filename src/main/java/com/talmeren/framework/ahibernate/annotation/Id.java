/*
 * Declares an annotation kept at run time and allowed on fields and methods, holding a name and an
 * autoGenerate flag.
 */
package com.talmeren.framework.ahibernate.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @ClassName:Id 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface Id {
	public String name() default "";

	// Unless the annotation sets it, autoGenerate reads as false.
	public boolean autoGenerate() default false;
}
