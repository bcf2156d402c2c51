/*
 * Splits a span of seconds into days, hours, minutes and seconds, and builds localized text for
 * the day, hour and minute parts that are above zero. Both factories share the same breakdown. One
 * takes the span between a parsed "yyyy-MM-dd HH:mm:ss" string and the current clock; the other
 * takes the span directly. Each returns a new object, and any field the breakdown does not reach
 * keeps its zero or empty default. Two helpers format milliseconds as date-time text.
 */
package app.chat.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ElapsedTime {


    /**
     * Epoch milliseconds of the parsed date and of the clock reading. Only fromDateString fills
     * them, so they stay 0 after fromSeconds.
     */
    public long startMillis = 0;
    public long nowMillis = 0;
    public long totalSeconds = 0;
    public long days = 0;
    public long hours = 0;
    public long minutes = 0;
    public long seconds = 0;
    /**
     * A count followed by the unit's string resource. It stays empty whenever that count is zero.
     */
    public String dayText = "";
    public String hourText = "";
    public String minuteText = "";


    /**
     * 根据 指定日期[yyyy-MM-dd HH:mm:ss]格式的字符串，返回与当前日期的时间间隔
     *
     * @param dateInput : 指定日期
     * @return : 返回时间间隔
     */
    public static ElapsedTime fromDateString(String dateInput) {

        ElapsedTime elapsedTime = new ElapsedTime();

        Context context = MyApplication.getInstance().getApplicationContext();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try {

            // Null or empty input returns the all-default object before any parsing.
            if (TextUtils.isEmpty(dateInput)) return elapsedTime;

            // A string that does not match the pattern throws here. The catch then returns the
            // object with every field still at its default.
            long beginTime = sdf.parse(dateInput).getTime();

            long endTime = System.currentTimeMillis();

            elapsedTime.startMillis = beginTime;
            elapsedTime.nowMillis = endTime;

            // 求差值
            elapsedTime.totalSeconds = Math.abs((endTime - beginTime) / 1000L);

            // 天数
            elapsedTime.days = elapsedTime.totalSeconds / (60 * 60 * 24);

            //小时
            long temp = elapsedTime.totalSeconds % (60 * 60 * 24);
            // Example: a span of 90061 s gives 1 day with 3661 left, so 1 hour with 61 left, then
            // 1 minute and 1 second. The absolute value above makes a future date break down the
            // same way as a past one.
            if (temp > 0) {
                elapsedTime.hours = temp / (60 * 60);
                temp = temp % (60 * 60);
            }

            //分钟
            if (temp > 0) {
                // When a remainder reaches 0, the smaller units keep their default of 0.
                elapsedTime.minutes = temp / 60;
            }

            //秒
            elapsedTime.seconds = temp % 60;


            // Text is built only for positive counts, so a span under one minute leaves all three
            // texts empty.
            if (elapsedTime.days > 0) {
                elapsedTime.dayText = "" + elapsedTime.days + context.getString(R.string.day);
            }

            if (elapsedTime.hours > 0) {
                elapsedTime.hourText = "" + elapsedTime.hours + context.getString(R.string.hour);
            }

            if (elapsedTime.minutes > 0) {
                elapsedTime.minuteText = "" + elapsedTime.minutes + context.getString(R.string.minute);
            }

        } catch (Exception e) {
            return elapsedTime;
        }

        return elapsedTime;

    }

    /*
     *  根据给定的秒数返回已过的时间
     *
     * @param input
     * @return :间隔时间
     */
    static public ElapsedTime fromSeconds(long input) {

        ElapsedTime elapsedTime = new ElapsedTime();

        Context context = MyApplication.getInstance().getApplicationContext();

        try {

            // Same breakdown with no clock involved. A negative input leaves hours and minutes at
            // 0, because the remainders are not positive, and seconds takes Java's negative
            // remainder.
            elapsedTime.totalSeconds = input;

            // 天数
            elapsedTime.days = elapsedTime.totalSeconds / (60 * 60 * 24);

            //小时
            long temp = elapsedTime.totalSeconds % (60 * 60 * 24);
            if (temp > 0) {
                elapsedTime.hours = temp / (60 * 60);
                temp = temp % (60 * 60);
            }

            //分钟
            if (temp > 0) {
                elapsedTime.minutes = temp / 60;
            }

            //秒
            elapsedTime.seconds = temp % 60;

            if (elapsedTime.days > 0) {
                elapsedTime.dayText = "" + elapsedTime.days + context.getString(R.string.day);
            }

            if (elapsedTime.hours > 0) {
                elapsedTime.hourText = "" + elapsedTime.hours + context.getString(R.string.hour);
            }

            if (elapsedTime.minutes > 0) {
                elapsedTime.minuteText = "" + elapsedTime.minutes + context.getString(R.string.minute);
            }

        } catch (Exception e) {
            // Any exception returns the object as far as it was filled.
            return elapsedTime;
        }

        return elapsedTime;

    }


    //格式化指定的毫秒时间
    public static String formatMillis(long millis){
        // A new formatter is made on each call, using the default locale and time zone.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
        return simpleDateFormat.format(new Date(millis));
    }


    @SuppressLint("SimpleDateFormat")
    public static String currentFileTimestamp(){
        // Date digits and time digits joined by a dash, with no spaces or colons. The no-argument
        // constructor uses the default locale.
        final SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMdd-HHmmss");
        return sdf.format (new Date(System.currentTimeMillis()));
    }
}
