/*
 * Static helpers that convert dates and times between strings, java.util.Date, Calendar and epoch
 * seconds or milliseconds, and assign times to work shifts. Parse helpers build a fresh
 * SimpleDateFormat per call, except isValidDate, which reuses the shared static formatter. Failure
 * fallbacks differ between methods: some return null, some an empty string and some the current
 * time. Shift helpers combine a day string with a Unit's shift start, shifts per day and time zone
 * to get shift start and end times in epoch seconds. getTimeString is the only UI entry point; it
 * opens a TimePickerDialog and returns the picked time through CallbackTime.
 */
package com.ixvolor.pcs.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.text.TextUtils;

import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Unit;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static final String PATTERN_DD_MM_YYYY = "dd-MM-yyyy";
    public static final String PATTERN_DD_MM_YYYY_SLASH = "dd/MM/yyyy";
    public static final String PATTERN_MM_DD_YYYY_SLASH = "MM/dd/yyyy";
    public static final String PATTERN_HH_MM = "hh:mm";
    public static final String PATTERN_REPORT = "yyyy-MM-dd";
    public static final String PATTERN_HH_MM_A = "hh:mm a";
    public static final String PATTERN_HH_MM_SS_U = "HH:mm:ss";
    public static final String PATTERN_HH_MM_U = "HH:mm";
    public static final String PATTERN_MM_DD_YYYY = "MM/dd/yyyy";
    public static final String PATTERN_YYYY_MM = "yyyy-MM";
    public static final String PATTERN_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String PATTERN_DD_MM_YYYY_HH_MM = "dd/MM/yyyy/ HH:mm";
    public static final String PATTERN_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String PATTERN_YYYY_MM_DD_HH_MM_A = "hh:mm a yyyy-MM-dd";
    public static final String PATTERN_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_YYYY_MM_DD_HH_MM_SS_U = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_YYYY_MM_DD_HH_MM_SS_UU = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DD_MM_YYYY_SLIDE_MENU = "dd/MM/yyyy";
    public static final String PATTERN_DD_MM_YYYY_HH_MM_SLASH = "dd/MM/yyyy HH:mm";
    public static final String PATTERN_MM_DD_YYYY_HH_MM_SLASH = "dd/MM/yyyy HH:mm";
    public static final String PATTERN_DD_MM_YYYY_HH_MM_SLIDE_MENU = "dd/MM/yyyy/ HH:mm";
    public static final String PATTERN_RING_VIEW = "yyyy/MM/dd";
    public static final String PATTERN_RING_BUILT_DATE = "yyyy-MM-dd";
    public static final String PATTERN_DATE_REGISTER = "dd/MM/yyyy";
    public static final String PATTERN_DATE_REGISTERAT = "yyyy-MM-dd hh:mm";
    public static final String PATTERN_TRACEABILITY_REPORT_DATE = "yyyy-MM-dd";
    public static final String PATTERN_MMM_DD = "MMM-dd";
    public static final String PATTERN_UTC = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String PATTERN_YYYYMMDD = "yyyyMMdd";
    public static final String PATTERN_GET_HOUR = "EEE, d MMM yyyy, HH:mm";


    /**
     * "Etc/GMT+N" ids invert the sign by the POSIX convention, so Etc/GMT+11 is eleven hours
     * behind UTC and Etc/GMT+9 nine hours behind.
     */
    public static TimeZone TIMEZONE_UTC_0 = TimeZone.getTimeZone("Etc/GMT+0");
    public static TimeZone TIMEZONE_UTC_9 = TimeZone.getTimeZone("Etc/GMT+9");
    public static TimeZone TIMEZONE_UTC_11 = TimeZone.getTimeZone("Etc/GMT+11");
    /**
     * Shared formatter used only by isValidDate; it is lenient by default, so out-of-range fields
     * such as a month of 13 roll over instead of failing.
     */
    public static SimpleDateFormat format = new SimpleDateFormat(PATTERN_REPORT);

    /**
     * True when inDate parses as yyyy-MM-dd; because parsing is lenient, this checks the shape of
     * the string more than the calendar values.
     */
    public static boolean isValidDate(String inDate) {
        try {
            format.parse(inDate);
        } catch (ParseException pe) {
            return false;
        }
        return true;
    }

    /**
     * The literal "0000-00-00" is replaced by today's date, taken from getCurrentDate(format) and
     * re-parsed with the same pattern. Any other unparseable source prints the stack trace and
     * returns null, so callers must handle null.
     */
    public static Date parseDate(String source, String format) {
        if (source.equalsIgnoreCase("0000-00-00")) {
            return parseDate(getCurrentDate(format), format);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatDateTime(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

    /**
     * Takes epoch seconds, not milliseconds, and multiplies by 1000 before formatting in the
     * device's default zone.
     */
    public static String formatDateTime(long seconds, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(seconds * 1000));
    }

    public static String formatDateTime(Date date, String pattern, TimeZone timeZone) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }

    /**
     * The double is seconds, so 90.5 becomes 90500 ms. The output is always 12-hour "hh:mm a",
     * whatever the caller wants.
     */
    public static String formatTime(double doubleValue) {
        SimpleDateFormat formatter = new SimpleDateFormat(PATTERN_HH_MM_A);
        return formatter.format(new Date((long) (doubleValue * 1000)));
    }

    public static String formatTimeInMs(long milliSeconds, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(milliSeconds));
    }

    /**
     * Formats the current instant in the UTC-11 zone, so the returned day can be the previous day
     * compared with the device's local date.
     */
    public static String getCurrentDate() {
        return formatDateTime(getCurrentTime(), PATTERN_REPORT, TIMEZONE_UTC_11);
    }

    public static String getCurrentMonth() {
        return formatDateTime(getCurrentTime(), PATTERN_YYYY_MM, TIMEZONE_UTC_11);
    }

    /**
     * Calendar.getTime returns the current instant whatever zone the Calendar has; the zone
     * matters only when a formatter applies it.
     */
    public static Date getCurrentTime() {
        return Calendar.getInstance(TIMEZONE_UTC_11).getTime();
    }

    /**
     * month is zero-based, as from Calendar or a DatePicker, so (year, 0, 5) gives "1/5/year";
     * fields are not zero-padded.
     */
    public static String getDate(int year, int month, int day) {
        return (month + 1) + "/" + day + "/" + year;
    }

    /**
     * Calendar.set(year, month, day) keeps the current time of day and milliseconds, so two calls
     * on the same date can return different seconds; month is zero-based.
     */
    public static long getTimeInSeconds(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis() / 1000l;
    }

    public static Calendar getCalendarFromSeconds(long seconds, String timeZone) {
        Calendar currentCalendar = getCalendar(timeZone);
        currentCalendar.setTime(new Date(convertToTimeMs(seconds)));
        return currentCalendar;
    }

    public static Calendar getCalendarFromMiliSeconds(long milliSeconds, String timeZone) {
        Calendar currentCalendar = getCalendar(timeZone);
        currentCalendar.setTime(new Date(milliSeconds));
        return currentCalendar;
    }

    /**
     * Only the seconds field is reset; milliseconds keep their current value.
     */
    public static Calendar getCalendar(String timeZone) {
        Calendar currentCalendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        currentCalendar.set(Calendar.SECOND, 0);
        return currentCalendar;
    }

    /**
     * Takes epoch seconds; when the instant falls on today in the device zone, only "HH:mm" is
     * shown, otherwise the given pattern is used.
     */
    public static String formatDateTimeWithHour(int timestamp, String pattern) {
        long mls = (long) (timestamp) * 1000;
        if (android.text.format.DateUtils.isToday(mls)) {
            return formatDateTime(timestamp, "HH:mm");
        }
        return formatDateTime(timestamp, pattern);
    }

    /**
     * Parses in the device's default zone and returns null on failure.
     */
    public static Calendar getCalendar(String date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            Date dat = formatter.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dat);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatDateTime(Calendar calendar) {
        return formatDateTime(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Maps the three tokens "d/m/Y", "m/d/Y" and "Y/m/d" to SimpleDateFormat patterns; any other
     * value falls back to dd/MM/yyyy.
     */
    public static String convertDateFormat(String type) {
        switch (type) {
            case "d/m/Y":
                return PATTERN_DD_MM_YYYY_SLASH;
            case "m/d/Y":
                return PATTERN_MM_DD_YYYY_SLASH;
            case "Y/m/d":
                return PATTERN_RING_VIEW;
        }
        return PATTERN_DD_MM_YYYY_SLASH;
    }

    /**
     * Compares two "year-month-day" strings numerically, field by field. Identical strings give
     * false; a leading zero is stripped by keeping only the second character, which assumes
     * two-character fields. When the numbers tie but the texts differ, as in "10-1-5" and
     * "10-01-05", the last line returns true.
     */
    public static boolean after(String curr0, String curr1) {
        if (curr0.equalsIgnoreCase(curr1)) {
            return false;
        }
        String[] curTime = curr0.split("-");
        String[] orderTime = curr1.split("-");
        if (Integer.parseInt(curTime[0]) < Integer.parseInt(orderTime[0])) {
            return false;
        } else if (Integer.parseInt(curTime[0]) > Integer.parseInt(orderTime[0])) {
            return true;
        }
        String curTimeMonth = curTime[1].startsWith("0") ? curTime[1].substring(1, 2) : curTime[1];
        String orderTimeMonth = orderTime[1].startsWith("0") ? orderTime[1].substring(1, 2) : orderTime[1];
        if (Integer.parseInt(curTimeMonth) < Integer.parseInt(orderTimeMonth)) {
            return false;
        } else if (Integer.parseInt(curTimeMonth) > Integer.parseInt(orderTimeMonth)) {
            return true;
        }
        String curTimeDay = curTime[2].startsWith("0") ? curTime[2].substring(1, 2) : curTime[2];
        String orderTimeDay = orderTime[2].startsWith("0") ? orderTime[2].substring(1, 2) : orderTime[2];
        return !(Integer.parseInt(curTimeDay) < Integer.parseInt(orderTimeDay));
    }

    public static String getCurrentDate(String pattern) {
        return formatDateTime(getCurrentTime(), pattern);
    }

    /**
     * Same field-by-field comparison as after, with the day compared in full; it returns the same
     * result as after for every input, including true when the numbers tie but the strings are not
     * identical.
     */
    public static boolean isAfter(String curr0, String curr1) {
        if (curr0.equalsIgnoreCase(curr1)) {
            return false;
        }
        String[] curTime = curr0.split("-");
        String[] orderTime = curr1.split("-");
        if (Integer.parseInt(curTime[0]) < Integer.parseInt(orderTime[0])) {
            return false;
        } else if (Integer.parseInt(curTime[0]) > Integer.parseInt(orderTime[0])) {
            return true;
        }

        String curTimeMonth = curTime[1].startsWith("0") ? curTime[1].substring(1, 2) : curTime[1];
        String orderTimeMonth = orderTime[1].startsWith("0") ? orderTime[1].substring(1, 2) : orderTime[1];
        if (Integer.parseInt(curTimeMonth) < Integer.parseInt(orderTimeMonth)) {
            return false;
        } else if (Integer.parseInt(curTimeMonth) > Integer.parseInt(orderTimeMonth)) {
            return true;
        }

        String curTimeDay = curTime[2].startsWith("0") ? curTime[2].substring(1, 2) : curTime[2];
        String orderTimeDay = orderTime[2].startsWith("0") ? orderTime[2].substring(1, 2) : orderTime[2];
        if (Integer.parseInt(curTimeDay) < Integer.parseInt(orderTimeDay)) {
            return false;
        } else if (Integer.parseInt(curTimeDay) > Integer.parseInt(orderTimeDay)) {
            return true;
        }

        return true;
    }

    public static String formatTimeInMs(long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat(PATTERN_DD_MM_YYYY);
        return formatter.format(new Date(milliSeconds));
    }

    public static long getCurrentTimeStampInSeconds() {
        return Calendar.getInstance().getTimeInMillis() / 1000l;
    }

    /**
     * The input must be in "yyyy-MM-dd HH:mm:ss"; on failure the result is null.
     */
    public static String changeDateFormat(String date, String newPattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(PATTERN_YYYY_MM_DD_HH_MM_SS);
        try {
            Date dat = formatter.parse(date);
            return formatDateTime(dat, newPattern);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Calendar getCalendar(String date, String pattern, String timeZone) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            Date dat = formatter.parse(date);
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
            calendar.setTime(dat);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Arguments come out as day-month-year, with the second and third values padded to two digits:
     * (5, 3, 7) gives "7-03-05".
     */
    public static String showDate(int year, int month, int day) {
        return String.format("%d-%02d-%02d", day, month, year);
    }

    @SuppressLint("DefaultLocale")
    public static String showTime(Integer hour, Integer minutes) {
        return String.format("%02d:%02d", hour, minutes);
    }

    /**
     * Parses rather than formats despite the overload name; an unparseable string yields the
     * current time instead of an error.
     */
    public static Date formatDateTime(String date, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * timestamp is epoch seconds, formatted in the named zone.
     */
    public static String formatDateTime(long timestamp, String pattern, String timeZone) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        return formatter.format(new Date(timestamp * 1000));
    }

    /**
     * Reformats between two patterns; on parse failure it returns Consts.EMPTY instead of null.
     */
    public static String getDateString(String time, String currPattern, String newPattern) {
        String result = Consts.EMPTY;
        SimpleDateFormat formatter = new SimpleDateFormat(currPattern);
        try {
            Date dat = formatter.parse(time);
            SimpleDateFormat newFormatter = new SimpleDateFormat(newPattern);
            result = newFormatter.format(dat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getStringFromDate(Date time, String pattern) {
        SimpleDateFormat newFormatter = new SimpleDateFormat(pattern);
        return newFormatter.format(time);
    }

    /**
     * Starts from the current time so that a failed parse returns now rather than null.
     */
    public static Date getDateFromString(String time, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date convertedDate = new Date();
        try {
            convertedDate = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    public static String getDateFromLong(long longNumber) {
        Date date = new Date(longNumber);
        SimpleDateFormat df2 = new SimpleDateFormat(PATTERN_DD_MM_YYYY_SLASH, Locale.getDefault());
        return df2.format(date);
    }

    public static Date getCurrentTime(String timeZone) {
        return Calendar.getInstance(TimeZone.getTimeZone(timeZone)).getTime();
    }

    public static Date getCurrentTime(TimeZone timeZone) {
        return Calendar.getInstance(timeZone).getTime();
    }

    /**
     * The date part of the pattern only serves as text before the last comma; everything after it,
     * the HH:mm part, is kept.
     */
    public static String getCurrentHour(){
        SimpleDateFormat formatDate = new SimpleDateFormat(PATTERN_GET_HOUR);
        Calendar cal = Calendar.getInstance();
        String hourText = formatDate.format(cal.getTime()).trim();
        hourText = hourText.substring(hourText.lastIndexOf(",") + 1,hourText.length()).trim();//cắt từ mảng bên phải dấu , để lấy ra Hour ở dạng HH:mm
        return hourText;
    }

    /**
     * Unlike getDate and getTimeInSeconds, month here is one-based because it is parsed with the
     * MM field. The text is parsed in the device zone, and any failure returns the current epoch
     * seconds.
     */
    public static Long getTimestamp(int year, int month, int day, int hour, int minute) {
        try {
            String d = year + "/" + month + "/" + day + " " + hour + ":" + minute;

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            Date parsedDate = dateFormat.parse(d);
            Timestamp timestamp = new Timestamp(parsedDate.getTime());
            return timestamp.getTime() / 1000;
        } catch (Exception e) {

        }
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Receives the picked time as a zero-padded 24-hour "HH:mm" string.
     */
    public interface CallbackTime {

        void onResult(String time);
    }

    /**
     * currTime must be empty or contain a colon, as in "7:30", since the hour is read before the
     * first colon and the minutes after it. Empty input opens the picker at 0:00. The dialog is
     * shown in 12-hour mode, but the result passes through showTime, so the callback still gets
     * 24-hour text.
     */
    public static void getTimeString(Activity activity, String currTime, CallbackTime callback) {
        int hour = 0;
        int minute = 0;
        if (!TextUtils.isEmpty(currTime)) {
            hour = Integer.parseInt(currTime.substring(0, currTime.indexOf(":")));
            minute = Integer.parseInt(currTime.substring(currTime.indexOf(":") + 1, currTime.length()));
        }
        new TimePickerDialog(activity, (timePicker, hour1, minute1) -> {
            callback.onResult(DateUtils.showTime(hour1, minute1));

        }, hour, minute, false).show();
    }

    /**
     * Parses with the given pattern in the device zone and returns epoch seconds as an int; on
     * failure it returns the current epoch seconds.
     */
    public static int getLongFromDate(String date, String pattern) {
        int value = (int) (System.currentTimeMillis() / 1000);
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            Date parsedDate = dateFormat.parse(date);

            Timestamp timestamp = new Timestamp(parsedDate.getTime());
            value = (int) (timestamp.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getTimeStampFromDate(Date _date) {
        Timestamp timestamp = new Timestamp(_date.getTime());
        return (int) (timestamp.getTime() / 1000);
    }

    /**
     * Parses in UTC rather than the device zone and returns milliseconds; on failure it returns
     * the current time in milliseconds.
     */
    public static long getMillisFromDate(String date, String pattern) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
        sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date1 = sdf1.parse(date);
            return date1.getTime();
        } catch (ParseException e) {
            return new Date().getTime();
        }
    }

    public static String getDateFromTimeStamp(int utcTime) {
        // The 1000L literal makes the multiplication long, since 1,700,000,000 × 1000 would
        // overflow an int.
        java.util.Date date = new java.util.Date(utcTime * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_YYYY_MM_DD);

        return sdf.format(date);
    }

    /**
     * Hour and minute come from the device's default zone and are padded, so 7:05 gives "07:05".
     */
    public static String getTimeFromTimeStamp(int utcTime) {
        java.util.Date date = new java.util.Date(utcTime * 1000L);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int hours = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes);
    }

    /**
     * Reads the current hour in the named zone, stripping a leading zero, and maps it to a shift
     * index. With two shifts, 21:30 gives hour 21 and shift 1; any shiftPerDay other than 2
     * returns 0.
     */
    public static int getCurrentShift(String timeZone, int shiftPerDay) {
        String currentDateTime = formatDateTime(DateUtils.getCurrentTime(timeZone), DateUtils.PATTERN_HH_MM_U);
        String[] sCurrentDateTime = currentDateTime.split(":");
        int currentHour = 0;
        String firstChar = sCurrentDateTime[0].charAt(0) + "";
        if (firstChar.equals("0")) {
            currentHour = Integer.parseInt(sCurrentDateTime[0].charAt(1) + "");
        } else {
            currentHour = Integer.parseInt(sCurrentDateTime[0]);
        }

        int currentShift = 0;
        switch (shiftPerDay) {
            case 1:
                currentShift = 0;
                break;
            case 2:
                // two shifts: 08:00-20:00 and 20:00-08:00
                if (currentHour >= 8 && currentHour < 20) {
                    currentShift = 0;
                } else {
                    currentShift = 1;
                }
                break;
        }
        return currentShift;
    }

    /**
     * Same hour-to-shift mapping as getCurrentShift, but for a given Date formatted in the
     * device's default zone.
     */
    public static int getShiftByDate(Date _date, int shiftPerDay) {
        String currentDateTime = formatDateTime(_date, DateUtils.PATTERN_HH_MM_U);
        String[] sCurrentDateTime = currentDateTime.split(":");
        int currentHour = 0;
        String firstChar = sCurrentDateTime[0].charAt(0) + "";
        if (firstChar.equals("0")) {
            currentHour = Integer.parseInt(sCurrentDateTime[0].charAt(1) + "");
        } else {
            currentHour = Integer.parseInt(sCurrentDateTime[0]);
        }

        int currentShift = 0;
        switch (shiftPerDay) {
            case 1:
                currentShift = 0;
                break;
            case 2:
                // two shifts: 08:00-20:00 and 20:00-08:00
                if (currentHour >= 8 && currentHour < 20) {
                    currentShift = 0;
                } else {
                    currentShift = 1;
                }
                break;
        }
        return currentShift;
    }

    /**
     * Joins the two strings from DateTimeUtils.formatDateTime, one in the caller's format and one
     * in HH:mm, with a single space.
     */
    public static String getDisplayDateTime(long timestamp, String format, String timeZone) {
        String dateTimeFormat = "%1$s %2$s";
        String date = DateTimeUtils.formatDateTime(timestamp, format, timeZone);
        String time = DateTimeUtils.formatDateTime(timestamp, PATTERN_HH_MM_U, timeZone);

        return String.format(dateTimeFormat, date, time);
    }

    /**
     * The result is epoch seconds, which do not depend on the zone argument.
     */
    public static long getCurrentTimeStamp(String timeZone) {
        Date currentTime = Calendar.getInstance(TimeZone.getTimeZone(timeZone)).getTime();
        Timestamp timestamp = new Timestamp(currentTime.getTime());
        return timestamp.getTime() / 1000;
    }

    public static long getCurrentTimeStamp() {
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        return timestamp.getTime() / 1000;
    }

    /**
     * time must parse as yyyy-MM-dd, or getCalendar returns null and the next call throws. The day
     * is parsed in the device zone and the hour is then set in the unit's zone; the minutes of the
     * stored start time are dropped. Example: start 800, two shifts per day, shiftIndex 1 gives
     * hour 8 plus 12, which is 20:00.
     */
    public static long getShiftStartTimeStamp(String time, int shiftIndex, Unit unit) {
        // shift start time is stored as HHmm
        int startShiftFrom = unit.getShiftStartTime() / 100;
        Calendar calendar = getCalendar(time, PATTERN_YYYY_MM_DD, unit.getTimezone());
        calendar.set(Calendar.HOUR_OF_DAY, startShiftFrom);
        calendar.add(Calendar.HOUR_OF_DAY, ((24 / unit.getShiftPerDay())) * shiftIndex);
        Timestamp timestamp = new Timestamp(calendar.getTimeInMillis());
        return timestamp.getTime() / 1000;
    }

    /**
     * Adds 24 / shiftPerDay whole hours to a start time in seconds: 3 shifts gives 8 hours, or
     * 28800 s. Integer division drops remainders, and shiftPerDay 0 throws ArithmeticException.
     */
    public static long getShiftEndTimeStamp(long startShiftTime, int shiftPerDay) {
        long time = (startShiftTime * 1000L + ((24 / shiftPerDay) * 60 * 60 * 1000));
        Timestamp timestamp = new Timestamp(time);
        return timestamp.getTime() / 1000;
    }

    /**
     * Same length as the two-argument overload, but the hours are added through a Calendar in the
     * unit's time zone.
     */
    public static long getShiftEndTimeStamp(long startShiftTime, int shiftPerDay, Unit unit) {
        Calendar calendar = getCalendar(unit.getTimezone());
        calendar.setTime(new Date(startShiftTime * 1000));
        calendar.add(Calendar.HOUR_OF_DAY, (24 / shiftPerDay));
        Timestamp timestamp = new Timestamp(calendar.getTimeInMillis());
        return timestamp.getTime() / 1000;
    }

    /**
     * Returns every yyyy-MM-dd day from start to end, both included. A start after end gives an
     * empty list. A string that fails to parse leaves its date null, and the following setTime
     * call throws.
     */
    public static List<String> getDatesBetween(String start, String end) {
        List<String> dates = new ArrayList<String>();
        DateFormat df = new SimpleDateFormat(PATTERN_YYYY_MM_DD);
        Date startDate = null,
                endDate = null;
        try {
            startDate = df.parse(start);
            endDate = df.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(startDate);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(endDate);
        while (!cal1.after(cal2)) {
            String date = formatDateTime(cal1.getTime(), PATTERN_YYYY_MM_DD);
            dates.add(date);
            cal1.add(Calendar.DATE, 1);
        }
        return dates;
    }

    public static long convertToTimeMs(long timeInSeconds) {
        return timeInSeconds * 1000;
    }

    /**
     * month is zero-based, as in Calendar, and anything outside 0 to 11 returns null.
     */
    public static String getStringMonth(int month) {

        switch (month) {

            case 0:
                return "January";

            case 1:
                return "February";

            case 2:
                return "March";

            case 3:
                return "April";

            case 4:
                return "May";

            case 5:
                return "June";

            case 6:
                return "July";

            case 7:
                return "August";

            case 8:
                return "September";

            case 9:
                return "October";

            case 10:
                return "November";

            case 11:
                return "December";

            default:
                return null;

        }

    }

    public static long timeInMs(long timeInSecond) {
        return timeInSecond * 1000;
    }


}
