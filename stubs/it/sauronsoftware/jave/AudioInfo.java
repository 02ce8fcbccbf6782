/*
 * Stand-in (替身): 代替 JAVE 1.0 的 it.sauronsoftware.jave.AudioInfo; 只用来表示文件里有音频.
 */
package it.sauronsoftware.jave;

/**
 * Has no getters, unlike JAVE 1.0.
 */
public class AudioInfo {
}
