/*
 * Stand-in for an unserved utility library: turns a list into an array of the given type.
 */
package com.b100.utils;

import java.lang.reflect.Array;
import java.util.List;

public class Utils {

	@SuppressWarnings("unchecked")
	public static <T> T[] toArray(Class<T> clazz, List<T> list) {
		return list.toArray((T[]) Array.newInstance(clazz, list.size()));
	}
}
