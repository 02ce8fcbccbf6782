package com.galrinia.common;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator;

/**
 * 测试用的图片和视频文件
 */
public class Samples {

    /**
     * 写一张width x hight的图片,格式按文件后缀(jpg或png)
     */
    public static File photo(File file, int width, int hight) throws IOException {
        String format = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        ImageIO.write(new BufferedImage(width, hight, BufferedImage.TYPE_INT_RGB), format, file);
        return file;
    }

    /**
     * 用jave nativebin带的ffmpeg写一段1秒、64x48、有声音的avi视频
     */
    public static File video(File file) throws Exception {
        Process p = new ProcessBuilder(new DefaultFFMPEGLocator().getExecutablePath(), "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=size=64x48:duration=1:rate=10",
                "-f", "lavfi", "-i", "sine=duration=1:sample_rate=8000",
                "-c:v", "mpeg4", "-c:a", "pcm_s16le", file.getPath()).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IOException("ffmpeg failed");
        }
        return file;
    }

    /**
     * 读出zip中每个文件的名称和内容
     */
    public static Map zipEntries(File zip) throws IOException {
        Map entries = new HashMap();
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        ZipEntry entry;
        while ((entry = in.getNextEntry()) != null) {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                content.write(buffer, 0, len);
            }
            entries.put(entry.getName(), content.toString("UTF-8"));
        }
        in.close();
        return entries;
    }

    /**
     * 写一个文本文件
     */
    public static File text(File file, String content) throws IOException {
        FileWriter writer = new FileWriter(file);
        writer.write(content);
        writer.close();
        return file;
    }
}
