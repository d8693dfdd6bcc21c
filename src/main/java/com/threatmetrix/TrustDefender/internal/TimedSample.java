/*
 * Plain mutable record: a label, start and end times, and an attempt count.
 */
package com.threatmetrix.TrustDefender.internal;

final class TimedSample
{
    long startTime = 0L;
    long endTime = 0L;
    String label = "";
    int attempts= 0;
}
