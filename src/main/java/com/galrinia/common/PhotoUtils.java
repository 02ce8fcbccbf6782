package com.galrinia.common;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * FileUtils.copyFolder uses the three-argument exportSmallPhoto to put 200x200 thumbnails in the
 * thumb folder beside each copied photo.
 */
public interface PhotoUtils {

    /**
     * 可以将图片文件列表提取出来,并返回文件列表
     * @param path 图片文件夹的绝对路径名
     * @return
     */
    public List getPhotoList(String path);

    /**
     * 将图片列表打包
     * @param photoList
     * @param targetFileName
     * @throws java.io.FileNotFoundException
     * @throws java.io.IOException
     *
     */
    public void zipPhotoList(List photoList, String targetFileName) throws FileNotFoundException, IOException;

    /**
     * 将图片列表打包
     * @param rootPath 图片所在的文件夹
     * @param photoList 图片列表
     * @param targetFileName 目标文件路径和文件名称
     * @throws java.io.FileNotFoundException
     * @throws java.io.IOException
     *
     */
    public void zipPhotoList(String rootPath, List photoList, String targetFileName) throws FileNotFoundException, IOException;

    /**
     * 导出图片的缩略图到同级目录的thumb文件夹中
     * @param path
     * @param width
     * @param hight
     * @return
     */
    public boolean exportSmallPhoto(String path, int width, int hight);
    /**
     * 导出图片的缩略图到指定的文件夹中
     * @param path
     * @param  targetPath
     * @param width
     * @param hight
     * @return
     */
    public boolean exportSmallPhoto(String path,String targetPath,int width, int hight);
}
