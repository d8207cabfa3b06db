/*
 * Stand-in for the host game's annotation naming a feature constructor's parameters.
 */
package net.minecraft.core.world.generate.feature;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.CONSTRUCTOR)
public @interface MethodParametersAnnotation {

	String[] names();
}
