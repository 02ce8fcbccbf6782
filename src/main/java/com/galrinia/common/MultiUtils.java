package com.galrinia.common;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期、文件类型和文件命名的相关工具类
 * 所有方法均为静态方法
 *
 */
public class MultiUtils {

    private static final String[] PHOTO_SUFFIXES = {"jpg", "png", "gif"};

    private static final String[] VIDEO_SUFFIXES = {"avi", "mpg", "mpeg", "mp4", "wmv", "mov", "3gp", "mkv", "rm", "rmvb"};

    /**
     * 今天的开始时间 00:00:00.000
     * @return
     */
    public static Date getStartTimeOfDay() {
        return getStartTimeOfDay(new Date());
    }

    /**
     * 某一天的开始时间 00:00:00.000
     * @param date
     * @return
     */
    public static Date getStartTimeOfDay(Date date) {
        return getTimeOfDay(date, 0, 0, 0, 0);
    }

    /**
     * 今天的结束时间 23:59:59.999
     * @return
     */
    public static Date getEndTimeOfDay() {
        return getEndTimeOfDay(new Date());
    }

    /**
     * 某一天的结束时间 23:59:59.999
     * @param date
     * @return
     */
    public static Date getEndTimeOfDay(Date date) {
        return getTimeOfDay(date, 23, 59, 59, 999);
    }

    /**
     * 按文件名的后缀判断是不是图片(jpg,png,gif),不区分大小写
     * @param filename
     * @return
     */
    public static boolean isPhoto(String filename) {
        return hasSuffix(filename, PHOTO_SUFFIXES);
    }

    /**
     * 按文件名的后缀判断是不是视频(avi,mpg,mp4等),不区分大小写
     * @param filename 文件名或文件路径
     * @return
     */
    public static boolean isVideo(String filename) {
        return hasSuffix(filename, VIDEO_SUFFIXES);
    }

    /**
     * 以当前时间的毫秒数生成一个文件名
     * @return
     */
    public static String getTimeRodem() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static Date getTimeOfDay(Date date, int hour, int minute, int second, int millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar.getTime();
    }

    private static boolean hasSuffix(String filename, String[] suffixes) {
        int dot = filename.lastIndexOf(".");
        if (dot < 0) {
            return false;
        }
        String houzhui = filename.substring(dot + 1).toLowerCase();
        for (String suffix : suffixes) {
            if (houzhui.equals(suffix)) {
                return true;
            }
        }
        return false;
    }
}
