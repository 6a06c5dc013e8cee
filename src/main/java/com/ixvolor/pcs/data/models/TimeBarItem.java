package com.ixvolor.pcs.data.models;

/**
 * One segment of the shift time bar, from startTime to stopTime in unix seconds. An empty segment
 * is a gap with no activity time span; the others are busy.
 */
public class TimeBarItem {
    private long startTime;
    private long stopTime;
    private boolean isEmpty;

    public TimeBarItem() {
    }

    public TimeBarItem(long startTime, long stopTime, boolean isEmpty) {
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.isEmpty = isEmpty;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    /**
     * Length of the segment in seconds, e.g. 08:00 to 10:00 gives 7200.
     */
    public long getNetTime() {
        return stopTime - startTime;
    }
}
