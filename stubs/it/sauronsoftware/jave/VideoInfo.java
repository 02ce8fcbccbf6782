/*
 * Stand-in (替身): 代替 JAVE 1.0 的 it.sauronsoftware.jave.VideoInfo, 读取 ws.schild.jave 得到的视频信息.
 */
package it.sauronsoftware.jave;

/**
 * No getDecoder or getFrameRate here, unlike JAVE 1.0.
 */
public class VideoInfo {

    private ws.schild.jave.info.VideoInfo info;

    VideoInfo(ws.schild.jave.info.VideoInfo info) {
        this.info = info;
    }

    public VideoSize getSize() {
        return new VideoSize(info.getSize().getWidth(), info.getSize().getHeight());
    }

    public int getBitRate() {
        return info.getBitRate();
    }
}
