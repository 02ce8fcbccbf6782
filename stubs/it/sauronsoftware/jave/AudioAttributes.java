/*
 * Stand-in (替身): 代替 JAVE 1.0 的 it.sauronsoftware.jave.AudioAttributes, 即 ws.schild.jave 的 AudioAttributes.
 */
package it.sauronsoftware.jave;

public class AudioAttributes extends ws.schild.jave.encode.AudioAttributes {
}
