/*
 * Static helpers that parse date text into Date or Calendar, format Date values and epoch-second
 * counts with SimpleDateFormat patterns, read the current time for two fixed zones, convert
 * millisecond spans to minutes or seconds, and work out work shifts that split each day into equal
 * parts starting at a configured HHMM time. Apart from isValidDate, which reuses the shared static
 * `format`, each method builds its own formatter, so a pattern or zone set in one call does not
 * carry into the next. Epoch inputs are seconds unless the method name says milliseconds, and they
 * are multiplied by 1000 before a Date is built. Parse failures print a stack trace and return
 * null or false, except in getDateShiftListBetweenTimes, which passes ParseException to its
 * caller.
 */
package com.ixvolor.pcs.utils;

import android.util.Pair;

import com.ixvolor.pcs.data.models.Unit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * This util to show date and time
 */
public class DateTimeUtils {

    /**
     * Lowercase hh is the 1-12 clock hour, while HH in PATTERN_HH_MM_U is the 0-23 hour.
     */
    public static final String PATTERN_HH_MM = "hh:mm";
    public static final String PATTERN_HH_MM_U = "HH:mm";
    public static final String PATTERN_HH_MM_A = "hh:mm a";
    public static final String PATTERN_YYYYMMDD = "yyyyMMdd";
    public static final String PATTERN_MM_DD_YYYY = "MM/dd/yyyy";
    public static final String PATTERN_DD_MM_YYYY = "dd-MM-yyyy";
    public static final String PATTERN_MMM_DD = "MMM-dd";
    public static final String PATTERN_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd hh:mm:ss";
    public static final String PATTERN_YYYY_MM_DD_HH_MM_A = "hh:mm a yyyy-MM-dd";
    /**
     * Same text as PATTERN_MM_DD_YYYY, so the two constants format identically.
     */
    public static final String PATTERN_MM_DD_YYYY_SLASH = "MM/dd/yyyy";
    public static final String PATTERN_DD_MM_YYYY_SLASH = "dd/MM/yyyy";
    /**
     * The output has a slash and then a space between the year and the hour.
     */
    public static final String PATTERN_DD_MM_YYYY_HH_MM = "dd/MM/yyyy/ HH:mm";
    /**
     * The pattern puts the day first, whatever the name suggests.
     */
    public static final String PATTERN_MM_DD_YYYY_HH_MM_SLASH = "dd/MM/yyyy HH:mm";
    public static final String PATTERN_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String PATTERN_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String PATTERN_REPORT = "yyyy-MM-dd";
    public static final String PATTERN_RING_VIEW = "dd/MM/yyyy";
    public static final String PATTERN_YYYY_MM = "yyyy-MM";
    public static final int MINUTES_PER_HOUR = 60;
    /**
     * Z writes the zone as an RFC 822 offset such as +0000.
     */
    public static final String PATTERN_UTC = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final int SECOND_PER_MINUTES = 60;
    /**
     * Etc/GMT+N zone IDs reverse the sign, so TIMEZONE_UTC_11 is eleven hours behind UTC, not
     * ahead.
     */
    public static TimeZone TIMEZONE_UTC_0 = TimeZone.getTimeZone("Etc/GMT+0");
    public static TimeZone TIMEZONE_UTC_11 = TimeZone.getTimeZone("Etc/GMT+11");
    /**
     * This formatter is shared by every caller of isValidDate and uses the default zone and
     * lenient parsing.
     */
    public static SimpleDateFormat format = new SimpleDateFormat(PATTERN_YYYY_MM_DD);

    /**
     * Returns true when the leading text parses as yyyy-MM-dd; lenient parsing rolls out-of-range
     * fields over instead of failing, and text after a matching prefix is ignored.
     */
    public static boolean isValidDate(String inputString) {

        try {
            format.parse(inputString);
            return true;
        } catch (ParseException e) {
            return false;
        }

    }

    /**
     * Parses in the device's default zone and returns null on failure, so callers must check for
     * null.
     */
    public static Date parseDate(String s, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            return formatter.parse(s);

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a default-zone Calendar set to the parsed instant, or null if the text does not
     * match the pattern.
     */
    public static Calendar getCalendar(String date, String pattern) {

        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            Date date1 = formatter.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            return calendar;

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Calendar getCalendar(String timeZone, String date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        // The zone only controls how the text is read; the returned Calendar is still in the
        // default zone, so its fields show device-local values. An unknown zone ID gives GMT.
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        try {
            Date date1 = formatter.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            return calendar;

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String formatDateTime(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String formatDateTime(String timeZone, Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        return sdf.format(date);
    }

    /**
     * timeInSeconds is epoch seconds and is widened to milliseconds before the Date is built;
     * output is in the default zone.
     */
    public static String formatDateTime(long timeInSeconds, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(timeInSeconds * 1000L));
    }

    /**
     * Same as the seconds overload above, but formatted in the zone with the given ID.
     */
    public static String formatDateTime(long time, String pattern, String timezoneId) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone(timezoneId));
        return sdf.format(new Date(time * 1000L));
    }

    public static String formatDateTime(Date date, String pattern, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(timeZone);
        return sdf.format(date);
    }

    /**
     * Fractions of a millisecond are dropped by the cast; the pattern is 12-hour with an AM/PM
     * marker.
     */
    public static String formatTime(double timeInSecond) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        return sdf.format(new Date((long) (timeInSecond * 1000)));
    }

    public static String formatTimeInMs(long timeInMs, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(timeInMs));
    }

    public static String getCurrentDate() {
        // The instant is formatted as a calendar day in the UTC-11 zone, so the date changes at
        // 11:00 UTC.
        return formatDateTime(getCurrentTime(), PATTERN_YYYY_MM_DD, TIMEZONE_UTC_11);
    }

    public static String getCurrentMonth() {
        return formatDateTime(getCurrentTime(), PATTERN_YYYY_MM, TIMEZONE_UTC_11);
    }


    public static Date getCurrentTime() {
        // Calendar.getTime returns the same instant in any zone, so this and getCurrentUtcTime
        // agree; the zone matters only when the result is formatted.
        Calendar calendar = Calendar.getInstance(TIMEZONE_UTC_11);
        return calendar.getTime();
    }

    public static String getCurrentUtcDate() {
        // Formats the current instant as a UTC day, unlike getCurrentDate.
        return formatDateTime(getCurrentUtcTime(), PATTERN_YYYY_MM_DD, TIMEZONE_UTC_0);
    }

    public static String getCurrentUtcMonth() {
        return formatDateTime(getCurrentUtcTime(), PATTERN_YYYY_MM, TIMEZONE_UTC_0);
    }

    public static Date getCurrentUtcTime() {
        Calendar calendar = Calendar.getInstance(TIMEZONE_UTC_0);
        return calendar.getTime();
    }

    /**
     * month is zero-based as in Calendar.MONTH; month + 1 is added as an int before the string
     * join, so (y, 0, 5) gives "1/5/y".
     */
    public static String getDate(int year, int month, int day) {
        return month + 1 + "/" + day + "/" + year;
    }

    public static long getTimeInSeconds(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Only the year, month and day are replaced; the hour, minute, second and millisecond stay
        // at the current clock time, so the result depends on when it is called.
        calendar.set(year, month, day);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Compares year, then month, then day-of-month against today's fields in the default zone,
     * ignoring time of day; the same date as today returns false.
     */
    public static boolean isAfterToday(Calendar calendar) {
        Calendar today = Calendar.getInstance();

        if (calendar.get(Calendar.YEAR) > today.get(Calendar.YEAR)) {
            return true;
        } else if (calendar.get(Calendar.MONTH) > today.get(Calendar.MONTH)
                && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return true;
        } else if (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        return false;
    }

    public static int getHourInMinutes(Calendar calendar) {
        // Calendar.HOUR is the 12-hour field (0-11), so 14:30 gives 2*60+30 = 150.
        return calendar.get(Calendar.HOUR) * MINUTES_PER_HOUR + calendar.get(Calendar.MINUTE);
    }

    public static int convertTimeToMinutes(long timeInMs) {
        // Both divisions truncate, so 119999 ms gives 119 s and then 1 minute.
        long seconds = timeInMs / 1000;
        long minutes = seconds / SECOND_PER_MINUTES;
        return (int) minutes;
    }

    public static int convertTimeToMinutesRoundUp(long timeInMs) {
        long seconds = timeInMs / 1000;
        // Seconds are truncated first and then rounded up: 61000 ms gives 2 minutes, but 60999 ms
        // gives 60 s and 1 minute.
        long minutes = (long) Math.ceil((double) seconds / SECOND_PER_MINUTES);
        return (int) minutes;
    }

    public static int convertTimeToSeconds(long timeInMs) {
        long seconds = timeInMs / 1000;
        return (int) seconds;
    }

    /**
     * Get calendar without seconds
     */
    public static Calendar getCalendar(String timeZone) {
        // Only the seconds are zeroed; milliseconds keep their current value.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * Compares only hour-of-day and minute, ignoring the date, so 23:00 is not before 01:00 of the
     * next day; equal minutes return false.
     */
    public static boolean isHourBefore(Calendar calendar, Calendar other) {
        if (calendar.get(Calendar.HOUR_OF_DAY) < other.get(Calendar.HOUR_OF_DAY)) {
            return true;
        }

        if (calendar.get(Calendar.HOUR_OF_DAY) == other.get(Calendar.HOUR_OF_DAY)) {
            return calendar.get(Calendar.MINUTE) < other.get(Calendar.MINUTE);
        }

        return false;
    }


    /**
     * Compares absolute instants, so the calendars' zones do not affect the result.
     */
    public static boolean before(Calendar calendar, Calendar other) {
        final long timeInMillis = calendar.getTimeInMillis();
        return timeInMillis < other.getTimeInMillis();
    }

    public static boolean after(Calendar calendar, Calendar other) {
        final long timeInMillis = calendar.getTimeInMillis();
        return timeInMillis > other.getTimeInMillis();
    }

    public static int diffTimeInMinutes(Calendar from, Calendar to) {
        // Absolute value of the difference, truncated to whole minutes, so the order of the
        // arguments does not matter.
        return Math.abs(convertTimeToMinutes(to.getTimeInMillis() - from.getTimeInMillis()));
    }

    public static String formatDateTimeWithHour(int timeInSeconds) {
        // isToday checks the device's local day; today's times show as HH:mm and other days as
        // dd-MM-yyyy.
        boolean isToday = android.text.format.DateUtils.isToday(((long) timeInSeconds * 1000L));
        return isToday ? formatDateTime(timeInSeconds, PATTERN_HH_MM_U) : formatDateTime(timeInSeconds, PATTERN_DD_MM_YYYY);
    }

    public static Calendar getCalendarFromSeconds(String timeStamp, String timeZone) {
        // Integer.parseInt throws NumberFormatException for non-numeric text.
        int timeInSeconds = Integer.parseInt(timeStamp);
        Calendar calendar = DateTimeUtils.getCalendar(timeZone);
        // setTime replaces the whole instant, including the seconds zeroed by getCalendar; the
        // timeZone only decides what the fields read.
        calendar.setTime(new Date(convertToTimeMs(timeInSeconds)));
        return calendar;
    }

    public static Calendar getCalendarFromSeconds(int timeStamp, String timeZone) {
        Calendar calendar = DateTimeUtils.getCalendar(timeZone);
        calendar.setTime(new Date(convertToTimeMs(timeStamp)));
        return calendar;
    }

    public static Calendar getCalendarFromMilliseconds(long timeStamp, String timeZone) {
        Calendar calendar = DateTimeUtils.getCalendar(timeZone);
        calendar.setTime(new Date(timeStamp));
        return calendar;
    }

    /**
     * fromTime and toTime are epoch seconds. Starting two days before fromTime's date, the loop
     * walks forward one shift at a time and returns a (start date, shift index) pair for every
     * shift that overlaps the range. The index starts at 0 at the first shift start and wraps at
     * shiftPerDay. For example, with 3 shifts from 600 each shift lasts 8 hours, and the shifts at
     * 06:00, 14:00 and 22:00 get indices 0, 1 and 2.
     */
    public static List<Pair<String, Integer>> getDateShiftListBetweenTimes(long fromTime, long toTime, Unit unit) throws ParseException {
        List<Pair<String, Integer>> result = new ArrayList<>();

        TimeZone tz = TimeZone.getTimeZone(unit.getTimezone());

        Calendar fromTimeC = Calendar.getInstance(tz);
        fromTimeC.setTimeInMillis(fromTime * 1000);

        Calendar toTimeC = Calendar.getInstance(tz);
        toTimeC.setTimeInMillis(toTime * 1000);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(tz);

        String dateStr = format.format(fromTimeC.getTime());

        //Shift start time
        int shiftStartHhmm = unit.getShiftStartTime();
        // shiftStartHhmm is HHMM, so 600 gives hour "6", padded to " 6" and then to "06", and
        // minute "0" becomes "00".
        String h = String.format("%2s", String.valueOf(shiftStartHhmm / 100)).replace(" ", "0");
        String m = String.format("%2s", String.valueOf(shiftStartHhmm % 100)).replace(" ", "0");
        String timeStamp = String.format("%s %s:%s:00", dateStr, h, m);

        Calendar startShiftTime = Calendar.getInstance(tz);
        Calendar endShiftTime = Calendar.getInstance(tz);

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format1.setTimeZone(tz);
        startShiftTime.setTime(format1.parse(timeStamp));
        // Going back two days catches shifts that began before fromTime's date but still run into
        // the range.
        startShiftTime.add(Calendar.DATE, -2);

        endShiftTime.setTime(format1.parse(timeStamp));
        endShiftTime.add(Calendar.DATE, -2);

        // Integer division, so 3 shifts give 8 hours each; a shiftPerDay of 0 throws
        // ArithmeticException.
        final int hoursPerShift = 24 / unit.getShiftPerDay();
        endShiftTime.add(Calendar.HOUR, hoursPerShift);

        int indexShift = 0;
        // The walk ends at the first shift starting at or after toTime, so such a shift is never
        // reported.
        while (startShiftTime.before(toTimeC)) {

            long maxTime = Math.max(startShiftTime.getTimeInMillis(), fromTimeC.getTimeInMillis());
            long minTime = Math.min(endShiftTime.getTimeInMillis(), toTimeC.getTimeInMillis());
            // The test is inclusive, so a shift that ends exactly at fromTime still counts as
            // overlapping.
            if (maxTime <= minTime) {
                Date time = startShiftTime.getTime();
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                format2.setTimeZone(tz);
                // The shift is labelled with the date it starts, so a shift that crosses midnight
                // keeps the earlier date.
                final String date = format2.format(time);

                final Pair<String, Integer> pair = new Pair<>(date, indexShift);
                result.add(pair);
            }

            indexShift++;
            // Wrapping keeps the index in the range 0 to shiftPerDay-1 as the walk moves across
            // days.
            if (indexShift == unit.getShiftPerDay()) {
                indexShift = 0;
            }
            startShiftTime.add(Calendar.HOUR, hoursPerShift);
            endShiftTime.add(Calendar.HOUR, hoursPerShift);
        }

        return result;
    }

    /**
     * firstShiftStartHhmm is the first shift's start time as HHMM. Hours before
     * firstShiftStartHhmm belong to the previous day's shifts. For example, 3 shifts with
     * firstShiftStartHhmm 600 at 03:xx gives time 300 and a length of 800. The result is
     * (2400-600+300)/800 = 2, on the day before.
     */
    public static Pair<Calendar, Integer> getDateAndShiftByTime(long timeInSecond, int shiftPerDay, int firstShiftStartHhmm) {
        Calendar calendar = Calendar.getInstance();
        // Hours are read in the device's default zone.
        calendar.setTimeInMillis(timeInSecond * 1000);

        // Minutes are dropped, so 06:59 becomes 600; with 3 shifts from 600, 15:xx gives
        // (1500-600)/800 = 1 on the same day.
        int time = calendar.get(Calendar.HOUR_OF_DAY) * 100;
        if (time < firstShiftStartHhmm) {
            calendar.add(Calendar.DATE, -1);
        }

        int shiftNumber = 0;
        // If shiftPerDay is 0, shift 0 is returned; shiftLength becomes 0 only when shiftPerDay is
        // over 2400.
        if (shiftPerDay != 0) {
            int shiftLength = 2400 / shiftPerDay;
            if (shiftLength != 0) {
                if ((time < firstShiftStartHhmm)) {
                    shiftNumber = (2400 - firstShiftStartHhmm + time) / shiftLength;
                } else {
                    shiftNumber = (time - firstShiftStartHhmm) / shiftLength;
                }
            }
        }
        return new Pair<>(calendar, shiftNumber);
    }

    public static Pair<String, Integer> getPreviousDateShift(Date date, int shift, int shiftPerDay, String datePattern, String shiftPattern) {

        // A shift at or beyond shiftPerDay is returned unchanged with the same date.
        if (shift >= shiftPerDay) {
            String displayDate = DateTimeUtils.formatDateTime(date, datePattern);
            return new Pair<>(displayDate, shift);
        } else if (shift > 0) {
            String displayDate = DateTimeUtils.formatDateTime(date, datePattern);
            return new Pair<>(displayDate, shift - 1);
        } else {
            // Shift 0 wraps to the last shift of the previous day, so shift 0 of 3 gives the day
            // before and shift 2; the step back uses the default zone.
            Calendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(date.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            String displayDate = DateTimeUtils.formatDateTime(calendar.getTime(), datePattern);
            return new Pair<>(displayDate, shiftPerDay - 1);
        }
    }

    public static String unixTimeToHourMinute(int unixTime, String timeZone) {
        Date date = new Date((long) unixTime * 1000);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Formats as 24-hour HH:mm in the given zone; the Calendar above keeps the instant and
        // does not change it.
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_HH_MM_U);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        return sdf.format(cal.getTime());
    }

    public static long convertToTimeMs(int timeInSecond) {
        // Widening to long before multiplying keeps current epoch seconds from overflowing int.
        return (long) timeInSecond * 1000L;
    }

    /**
     * month is zero-based as in Calendar.MONTH; any value outside 0-11 returns null.
     */
    public static String getStringMonth(int month) {
        String stringMonth = null;
        switch (month) {
            case 0:
                stringMonth = "January";
                break;
            case 1:
                stringMonth = "February";
                break;
            case 2:
                stringMonth = "March";
                break;
            case 3:
                stringMonth = "April";
                break;
            case 4:
                stringMonth = "May";
                break;
            case 5:
                stringMonth = "June";
                break;
            case 6:
                stringMonth = "July";
                break;
            case 7:
                stringMonth = "August";
                break;
            case 8:
                stringMonth = "September";
                break;
            case 9:
                stringMonth = "October";
                break;
            case 10:
                stringMonth = "November";
                break;
            case 11:
                stringMonth = "December";
                break;
        }
        return stringMonth;
    }

    public static long timeInMs(long time) {
        // Converts seconds to milliseconds like convertToTimeMs, but takes a long.
        return time * 1000L;
    }
}
