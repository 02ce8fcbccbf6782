/*
 * Stand-in (替身): 代替 JAVE 1.0 的 it.sauronsoftware.jave.MultimediaInfo, 读取 ws.schild.jave 得到的信息.
 */
package it.sauronsoftware.jave;

/**
 * No getFormat or getDuration here, unlike JAVE 1.0.
 */
public class MultimediaInfo {

    private ws.schild.jave.info.MultimediaInfo info;

    MultimediaInfo(ws.schild.jave.info.MultimediaInfo info) {
        this.info = info;
    }

    /**
     * @return 没有音频时返回null
     */
    public AudioInfo getAudio() {
        return info.getAudio() == null ? null : new AudioInfo();
    }

    /**
     * @return 没有视频时返回null
     */
    public VideoInfo getVideo() {
        return info.getVideo() == null ? null : new VideoInfo(info.getVideo());
    }
}
