/*
 * Static helpers: level start, failure and finish events go to UMGameAgent with the level number
 * as a string, and the other methods read current calendar fields in the default time zone and
 * locale.
 */
package com.fenvetor.chess;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Calendar;

public class Utils {
    public static void startLevel(int nLevel) //进入关卡
    {
    	UMGameAgent.startLevel(Integer.toString(nLevel));
    }
    public static void failLevel(int nLevel) //关卡失败
    {
    	UMGameAgent.failLevel(Integer.toString(nLevel));
    }
    public static void filishLevel(int nLevel) //关卡成功
    {
    	UMGameAgent.finishLevel(Integer.toString(nLevel));
    }
    public static int getDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
    /**
     * DATE and DAY_OF_MONTH are the same Calendar field, so this returns the same value as
     * getDayOfMonth().
     */
    public static int getDate() {
        Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.DATE);
    }
    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so January returns 0.
		return calendar.get(Calendar.MONTH);
    }
    public static int getYear() {
    	Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR);
    }
}
