/*
 * Formats a millisecond duration as zero-padded days:hours:minutes:seconds, e.g. 90061000 ms gives
 * 01:01:01:01.
 */
package com.elnerix.morpho.core;

public class TimeUtils
{
  public static String getElapsedTimeString(long elapsedTimeMillis)
  {
    float elapsedTimeSec = elapsedTimeMillis / 1000F % 60;
    float elapsedTimeMin = elapsedTimeMillis / (60 * 1000F) % 60;
    float elapsedTimeHour = elapsedTimeMillis / (60 * 60 * 1000F) % 24;
    // Days are not wrapped, so 100 or more days print three digits, and every field is truncated
    // by the int cast, not rounded.
    float elapsedTimeDay = elapsedTimeMillis / (24 * 60 * 60 * 1000F);
    
    String msg = "";
    msg += String.format("%02d:", (int) elapsedTimeDay);
    msg += String.format("%02d:", (int) elapsedTimeHour);
    msg += String.format("%02d:", (int) elapsedTimeMin);
    msg += String.format("%02d", (int) elapsedTimeSec);

    return msg;
  }
}
