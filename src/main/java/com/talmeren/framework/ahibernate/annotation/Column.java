/*
 * Declares an annotation kept at run time and allowed only on fields, holding one name value that
 * reflection can read.
 */
package com.talmeren.framework.ahibernate.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 映射字段以名称
 * ClassName:Column 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
	public String name() default "";
}
