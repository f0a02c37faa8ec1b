/*
 * Defines three public string labels for the hour, minute and second units.
 */
package com.dalsator.util;

public class TimeTAG {
    static public String hour = "HOUR";
    static public String min = "MINUTE";
    static public String sec = "SECOND";
}
