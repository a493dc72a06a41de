/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.lib.readdoc;

public class AnalysisUtils {
}
