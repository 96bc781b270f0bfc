/*
 * Turns a last-read date into a display string: resource messages for null or under a minute,
 * whole minutes below an hour, whole hours below a day, otherwise a MM-dd HH:mm stamp.
 */
package com.lantelor.superchm.util;

import android.content.Context;

import com.lantelor.superchm.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    private static final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
    public static String showTime(Date t,Context ctx){
        if(t == null){
            return ctx.getString(R.string.time_never_read);
        }else{
            Calendar calendar = Calendar.getInstance();
            long current = calendar.getTimeInMillis();

            // Elapsed seconds, truncated; 5400 gives 5400/3600 = 1 hour, 3599 gives 59 minutes. A
            // future date makes delta negative and lands in the first branch.
            long delta = (current - t.getTime()) / 1000;

            if(delta < 60){
                return ctx.getString(R.string.time_second);
            }else if(delta < 60 * 60){
                return (delta / 60) + " " + ctx.getString(R.string.time_minute);
            }else if(delta < 60 * 60 * 24){
                return (delta / (60 * 60)) + " " + ctx.getString(R.string.time_hour);
            }else{
                return sdf.format(t);
            }
        }
    }
}
