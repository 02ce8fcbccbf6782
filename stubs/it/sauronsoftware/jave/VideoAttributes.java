/*
 * Stand-in (替身): 代替 JAVE 1.0 的 it.sauronsoftware.jave.VideoAttributes, 即 ws.schild.jave 的 VideoAttributes.
 */
package it.sauronsoftware.jave;

public class VideoAttributes extends ws.schild.jave.encode.VideoAttributes {
}
