/*
 * Implements PhotoUtils by listing image files by extension, handing zip packing to ZipUtils, and
 * making thumbnails by running ImageMagick convert through im4java. The two-argument thumbnail
 * call derives a sibling thumb folder and passes it to the four-argument call, which does the
 * resize and copies the source timestamp onto the thumbnail.
 */
package com.galrinia.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.im4java.core.ConvertCmd;
import org.im4java.core.IMOperation;

public class PhotoUtilsImpl implements PhotoUtils {

    @Override
    public List getPhotoList(String path) {
        // Tests the text after the last dot case-insensitively, so photo.JPG is kept, while a name
        // with no dot is tested whole and is dropped unless it is exactly jpg, png or gif.
        List list = new ArrayList();
        File folder = new File(path);
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            for (File file : files) {
                String filename = file.getName();
                String[] parts = filename.split("\\.");
                if (parts.length != 0) {
                    String houzhui = parts[parts.length - 1];
                    if (houzhui.toLowerCase().equals("jpg") || houzhui.toLowerCase().equals("png")
                            || houzhui.toLowerCase().equals("gif") || houzhui.toLowerCase().equals("png")) {
                        list.add(file.getName());
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void zipPhotoList(List photoList, String targetFileName) throws FileNotFoundException, IOException {
        ZipUtils zipUtils = new ZipUtils();
        zipUtils.zipFileList(photoList, targetFileName);
    }

    @Override
    public void zipPhotoList(String rootPath, List photoList, String targetFileName) throws FileNotFoundException, IOException {
        ZipUtils zipUtils = new ZipUtils();
        zipUtils.zipFileList(rootPath, photoList, targetFileName);
    }

    @Override
    public boolean exportSmallPhoto(String path, int width, int hight) {
        // Keeps everything up to and including the last separator, then adds thumb: /a/b/c.jpg
        // gives /a/b/thumb.
        String folder=path.substring(0,path.lastIndexOf(System.getProperty("file.separator")) + 1);
        folder+= "thumb";
        return this.exportSmallPhoto(path, folder, width, hight);
    }

    public static void main(String[] args){
        PhotoUtils utils= new PhotoUtilsImpl();
        String path="/home/demo/图片/firelily.jpg";
        utils.exportSmallPhoto(path, 350, 350);
    }
    
    
    @Override
    public boolean exportSmallPhoto(String path, String targetFolder, int width, int hight) {
        //Create operation to perform convert
        ConvertCmd cmd = new ConvertCmd();
        IMOperation op = new IMOperation();
        op.addImage(path);
        // ImageMagick's resize keeps the aspect ratio and fits the image inside width by hight.
        op.resize(width, hight);
        String fileName=path.substring(path.lastIndexOf(File.separator));
        if(!new File(targetFolder).exists()){
            // mkdir creates only the last folder level, so the parent of targetFolder must already
            // exist.
            new File(targetFolder).mkdir();
        }
        String target=targetFolder+File.separator+fileName;
        op.addImage(target);
        try {
            cmd.run(op);
        } catch (Exception ex) {
            return false;
        }
        File file=new File(target);
        // The thumbnail takes the source's modification time, as FileUtils.copyFolder does for its
        // copies.
        file.setLastModified(new File(path).lastModified());
        return true;
    }
}
