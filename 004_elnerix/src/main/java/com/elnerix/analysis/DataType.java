/*
 * Integer codes naming the kinds of analysis data, from 1 to 13. Zero is not assigned, and the
 * values are plain ints rather than a typed set.
 */
package com.elnerix.analysis;

public class DataType
{
   public static final int FUNC_PERFORMANCE = 1;
   public static final int TASK_PERFORMANCE = 2;
   public static final int CALLPAIRS = 3;
   public static final int FUNCTION_COVERAGE = 4;
   public static final int COVERAGE_SUMMARY = 5;
   public static final int TREND = 6;
   public static final int MEMORY = 7;
   public static final int MEMORY_ERRORS = 8;
   public static final int TRACE = 9;
   public static final int AB_TIMER = 10;
   public static final int ALU_AGU = 11;
   public static final int STALLS = 12;
   public static final int CACHE_USAGE = 13;
}
