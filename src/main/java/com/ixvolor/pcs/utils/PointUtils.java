/*
 * Declares an empty public class with no members.
 */
package com.ixvolor.pcs.utils;

public class PointUtils {
}
