/*
 * Declares an annotation kept at run time and allowed only on type declarations, holding one name
 * value that reflection can read.
 */
package com.talmeren.framework.ahibernate.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *	ClassName:Table 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface Table {
	public String name() default "";
}
