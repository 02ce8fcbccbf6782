/*
 * Local file-system helpers for listing a folder's subfolders, listing selected media files as
 * time/path maps, and copying a folder's top-level files. The copy path runs copyFolder, then
 * copyFile for the bytes, then restores the source timestamp. Each photo then goes to
 * PhotoUtilsImpl and each video to VideoExportUtils, so a thumbnail or FLV preview is made under a
 * thumb folder beside the copies. Every method is static and keeps no state between calls.
 */
package com.galrinia.common;

import com.galrinia.common.fileFilter.PhotoAndFLVFilter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUtils {

    /**
     * Returns the full paths of the immediate subdirectories only, without recursing; listFiles
     * gives null for a missing path or a plain file, and that case becomes an empty list.
     */
    public static List getFolderList(String path) {
        List list = new ArrayList();
        File folder = new File(path);
        File[] folderFiles = folder.listFiles();
        if (folderFiles == null || folderFiles.length < 1) {
            return list;
        } else {
            for (File file : folderFiles) {
                if (file.isDirectory()) {
                    list.add(file.getPath());
                }
            }
        }
        return list;
    }

    public static List getPhotoAndFlvFileList(String realPath, String vPath) {
        return getPhotoAndFlvFileList(realPath, vPath, null);
    }

    /**
     * Each entry is a map with "time" holding lastModified as a Long and "path" holding either
     * vPath + "/" + name or, when vPath is null, the real file path; which files qualify is
     * decided by the PhotoAndFLVFilter built from date.
     */
    public static List getPhotoAndFlvFileList(String realPath, String vPath, Date date) {
        List list = new ArrayList();
        File folder = new File(realPath);
        if (!folder.exists() || (!folder.isDirectory())) {
            return list;
        }
        File[] files = folder.listFiles(new PhotoAndFLVFilter(date));
        if (files.length < 1) {
            return list;
        }
        Map map;
        for (File file : files) {
            map = new HashMap();
            map.put("time", file.lastModified());
            if (vPath != null) {
                map.put("path", (vPath + "/" + file.getName()));
            } else {
                map.put("path", file.getPath());
            }
            list.add(map);
        }
        return list;
    }

    /**
     * 复制文件夹中的文件(不含子文件夹和Thumbs.db),并为图片和视频导出缩略图
     * @param source
     * @param target
     * @throws Exception 文件不能读取出现异常或者写入异常则抛出
     */
    public static void copyFolder(File source, String target) throws Exception {
        //查看是不是文件夹
        if (!source.isDirectory()) {
            // Returns quietly when source is not a directory, and nothing is created under target.
            return;
        }
        //列出文件夹下所有文件
        File[] files = source.listFiles();
        //如果文件夹下没有文件
        if (files.length < 1) {
            return;
        }
        //开始copy文件
        for (File file : files) {
            //判断不是文件夹
            if (!file.isDirectory() && !file.getName().equals("Thumbs.db")) {
                //判断目标文件夹路径
                File tf = new File(target);
                //如果目标文件夹不存在
                if (!tf.exists()) {
                    //创建文件夹
                    tf.mkdirs();
                }
                  //设置目标文件路径
                String targetName = target + System.getProperty("file.separator") + file.getName();
                //生成目标文件
                File targetFile = new File(targetName);
                //如果文件存在则删除
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                //开始copy,如果失败就不再往下操作
                copyFile(file, targetFile);
                //取得原文件最后一次被修改的时间戳
                Long time = file.lastModified();
                //设置copy后文件最后一次被修改的时间戳与原文件一致
                boolean timeSet = targetFile.setLastModified(time);
                //如果是图片,导出缩略图文件到target/thumb文件夹中
                if (MultiUtils.isPhoto(file.getName())) {
                    // exportSmallPhoto writes a thumbnail fitted into 200x200 into a thumb folder
                    // beside the copied file, that is target/thumb.
                    PhotoUtils pu = new PhotoUtilsImpl();
                    //导出缩略图文件
                    pu.exportSmallPhoto(targetName, 200, 200);
                } else if (MultiUtils.isVideo(targetName)) {
                    //如果是视频,导出缩略图到target/thumb
                    //设置缩略图路径
                    VideoExportUtils.exportFlv(targetName, target
                            + System.getProperty("file.separator") + "thumb"
                            + System.getProperty("file.separator")
                            + file.getName() + ".flv");
                }
                // Prints each copied pair and whether the timestamp was set, e.g.
                // src/a.jpg==>out/a.jpg,true.
                System.out.println(file.getPath() + "==>" + targetFile.getPath() + "," + timeSet);
            }
        }

    }

    public static void copyFolder(String source, String target) throws Exception {
        File sf = new File(source);
        copyFolder(sf, target);
    }

    /**
     * Streams the bytes in 1024-byte chunks until read returns -1 and rethrows any failure
     * unchanged. Both streams are closed in finally, with close errors ignored. An existing
     * targetFile is truncated as soon as it is opened, even if the copy then fails.
     */
    public static void copyFile(File sourceFile, File targetFile) throws Exception {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(sourceFile));
            out = new BufferedOutputStream(new FileOutputStream(targetFile));
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                buffer = new byte[1024];
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                }
            }
        }

    }
}
