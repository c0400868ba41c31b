package com.fenvetor.chess;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Calendar;

public class Utils {
    public static void startLevel(int nLevel) //进入关卡
    {
    	// Level numbers are reported as decimal strings, so 12 becomes "12".
    	String sLevel=Integer.toString(nLevel);
    	UMGameAgent.startLevel(sLevel);
    }
    public static void failLevel(int nLevel) //关卡失败
    {
    	String sLevel=Integer.toString(nLevel);
    	UMGameAgent.failLevel(sLevel);
    }
    public static void filishLevel(int nLevel) //关卡成功
    {
    	String sLevel=Integer.toString(nLevel);
    	UMGameAgent.finishLevel(sLevel);
    }
    /**
     * DAY_OF_MONTH and DATE are the same Calendar field, so this method and getDate() always
     * return the same value, from 1 to 31.
     */
    public static int getDayOfMonth() {
        Calendar localCalendar = Calendar.getInstance();
        return localCalendar.get(Calendar.DAY_OF_MONTH);
    }
    public static int getDate() {
        Calendar localCalendar = Calendar.getInstance();
		int iRet = localCalendar.get(Calendar.DATE);
		return iRet;
    }
    public static int getMonth() {
        Calendar localCalendar = Calendar.getInstance();
		// Zero-based: January is 0 and December is 11.
		int iRet = localCalendar.get(Calendar.MONTH);
		return iRet;
    }
    public static int getYear() {
    	Calendar localCalendar = Calendar.getInstance();
		int iRet = localCalendar.get(Calendar.YEAR);
		return iRet;
    }
}
