/*
 * Declares an annotation kept at run time for fields and methods that carries two values, mappedBy
 * and targetEntity, both readable through reflection.
 */
package com.talmeren.framework.ahibernate.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 决定一个域或属性是否在数据库表中以及如何表现，而且决定一个域或属性在已持久化的类中如何表现这是一个一对多的关系
 * ClassName:OneToMany 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface OneToMany {
	String mappedBy() default "";

	// Unless a class is given, targetEntity holds void.class.
	Class targetEntity() default void.class;
}
