/*
 * Re-encodes a media file to FLV with the JAVE encoder. A source with audio gets mono MP3 audio,
 * and a source with video gets FLV video at 15 fps in the source frame size. exportFlv skips
 * missing sources, replaces an existing target and copies the source's modification time onto the
 * result. main times one conversion as a manual check.
 */
package com.galrinia.common;

import it.sauronsoftware.jave.AudioAttributes;
import it.sauronsoftware.jave.AudioInfo;
import it.sauronsoftware.jave.Encoder;
import it.sauronsoftware.jave.EncoderException;
import it.sauronsoftware.jave.EncodingAttributes;
import it.sauronsoftware.jave.InputFormatException;
import it.sauronsoftware.jave.MultimediaInfo;
import it.sauronsoftware.jave.VideoAttributes;
import it.sauronsoftware.jave.VideoInfo;
import it.sauronsoftware.jave.VideoSize;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class VideoExportUtils {

    public static void main(String[] args) {
        try {
            String path = "e:\\demo\\My Documents\\movie\\SNAG-0005.avi";
            System.out.print("开始转换：");
            Long start = System.currentTimeMillis();
            exportFlv(path, path + ".flv");
            // Elapsed milliseconds divided by 1000 as a float give seconds, e.g. 2500 ms gives
            // 2.5.
            float seconds = (System.currentTimeMillis() - start) / (float) 1000;
            System.out.println(seconds + "秒");
            File file = new File(path);
            // The size in megabytes uses integer division, so a 1.5 MB file prints as 1M. The rate
            // on the next line is that truncated figure over the seconds, e.g. 10 M in 2.5 s gives
            // 4.0M/s.
            System.out.print(path + ", 共"+(file.length()/1024/1024)+"M");
            System.out.println((file.length()/1024/1024)/seconds+"M/s");
        } catch (InputFormatException ex) {
            Logger.getLogger(VideoExportUtils.class.getName()).log(Level.SEVERE, null, ex);
        } catch (EncoderException ex) {
            Logger.getLogger(VideoExportUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void exportFlv(String sourcePath, String targetPath) throws InputFormatException, EncoderException {
        File source = new File(sourcePath);
        //如果原文件不存在，返回
        if (!source.exists()) {
            // A missing source makes the method return without error and without creating the
            // target.
            return;
        }
        File target = new File(targetPath);
        //如果目标文件存在
        if (target.exists()) {
            //如果目标文件存在,删除原文件
            target.delete();
        }
        Encoder encoder = new Encoder();
        MultimediaInfo m = encoder.getInfo(source);

        AudioAttributes audio = new AudioAttributes();
        AudioInfo af = m.getAudio();
        // Audio settings are filled in only when the source has an audio stream; otherwise the
        // attributes stay empty.
        if (af != null) {
            audio.setCodec("libmp3lame");
            audio.setBitRate(new Integer(64000));
            audio.setChannels(new Integer(1));
            audio.setSamplingRate(new Integer(22050));
        }
        VideoAttributes video = new VideoAttributes();
        VideoInfo vf = m.getVideo();
        if (vf != null) {
            VideoSize vsz = vf.getSize();
            video.setCodec("flv");
            System.out.println("bit_rate:"+vf.getBitRate());
            video.setBitRate(20480000);
            video.setFrameRate(15);
            video.setSize(vsz);
        }
        EncodingAttributes attrs = new EncodingAttributes();
        attrs.setFormat("flv");
        attrs.setAudioAttributes(audio);
        attrs.setVideoAttributes(video);
        encoder.encode(source, target, attrs);
        new File(targetPath).setLastModified(new File(sourcePath).lastModified());
    }
}
