package com.odin.framework.utils;

/** Stand-in for the ODIN framework's string helper. */
public class StringUtil {

	public static boolean isEmpty(String s) {
		return null == s || s.isEmpty();
	}
}
