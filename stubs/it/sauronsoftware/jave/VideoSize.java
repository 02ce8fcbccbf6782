/*
 * Stand-in (替身): 代替 JAVE 1.0 的 it.sauronsoftware.jave.VideoSize, 即 ws.schild.jave 的 VideoSize.
 */
package it.sauronsoftware.jave;

public class VideoSize extends ws.schild.jave.info.VideoSize {

    public VideoSize(int width, int height) {
        super(width, height);
    }
}
