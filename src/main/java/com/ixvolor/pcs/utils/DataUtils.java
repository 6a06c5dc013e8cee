/*
 * Declares an empty public utility class with no members.
 */
package com.ixvolor.pcs.utils;

public class DataUtils {
}
