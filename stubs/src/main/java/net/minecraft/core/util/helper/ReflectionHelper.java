/*
 * Stand-in for the host game's class scanner: loads every class on the class path whose name
 * passes the filter, through Guava's ClassPath.
 */
package net.minecraft.core.util.helper;

import com.google.common.reflect.ClassPath;

import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

public class ReflectionHelper {

	public static List<Class<?>> getAllClasses(Predicate<String> filter) throws IOException {
		return ClassPath.from(ReflectionHelper.class.getClassLoader()).getAllClasses().stream()
				.filter(info -> filter.test(info.getName()))
				.<Class<?>>map(ClassPath.ClassInfo::load)
				.toList();
	}
}
