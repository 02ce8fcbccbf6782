/*
 * Packs files into a zip archive, each stored under its bare file name with no folder path. Each
 * public method opens the output file, hands every source file to the private zipFile(File,
 * ZipOutputStream), which copies it as one entry in 2048-byte chunks, and then closes the archive.
 * The output streams live in instance fields, so one instance should build one archive at a time.
 */
package com.galrinia.common;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

  private static final int BUFFER = 2048;
  private FileOutputStream dest;
  private ZipOutputStream out;

  public void zipFolder(String inputFolder, String outputFile) throws FileNotFoundException,
      IOException{
    File f = new File(inputFolder);
    File[] files = f.listFiles();
    // An unreadable folder or an empty folder returns before the output file is created, so no
    // empty archive is written.
    if (files == null || files.length == 0)
      return;

    dest = new FileOutputStream(outputFile);
    out = new ZipOutputStream(new BufferedOutputStream(dest));

    for (int i = 0; i < files.length; i++) {
      //不含子文件夹
      if (files[i].isFile())
        zipFile(files[i], out);
    }
    // Closing the ZipOutputStream finishes the archive and also closes the buffered and file
    // streams beneath it.
    out.close();
  }

  public void zipFile(String inputFile, String outputFile) throws FileNotFoundException,
      IOException{
    File f = new File(inputFile);

    dest = new FileOutputStream(outputFile);
    out = new ZipOutputStream(new BufferedOutputStream(dest));
    zipFile(f, out);

    out.close();
  }

  public void zipFileList(String path, java.util.List files, String outputFile)
      throws FileNotFoundException, IOException{
    dest = new FileOutputStream(outputFile);
    out = new ZipOutputStream(new BufferedOutputStream(dest));
    Iterator itr = files.iterator();
    while (itr.hasNext()) {
      // Each element is turned into a path with toString, so strings or File objects both work;
      // with path "a" and element "b.txt" the file read is "a/b.txt" on Unix.
      String filename = (itr.next()).toString();
      if (path != null) {
        filename = path + System.getProperty("file.separator") + filename;
      }
      File file = new File(filename);
      zipFile(file, out);
    }
    out.close();
  }

  public void zipFileList(java.util.List files, String outputFile) throws FileNotFoundException,
      IOException{
    zipFileList(null, files, outputFile);
  }

  private void zipFile(File inputFile, ZipOutputStream out) throws FileNotFoundException,
      IOException{
    FileInputStream fi = new FileInputStream(inputFile);
    BufferedInputStream in = new BufferedInputStream(fi, BUFFER);
    // The entry name drops the folder, so two inputs with the same name give a duplicate entry,
    // which ZipOutputStream rejects with a ZipException.
    ZipEntry entry = new ZipEntry(inputFile.getName());
    out.putNextEntry(entry);
    byte[] data = new byte[BUFFER];
    int count;
    // Only count bytes are written, so a short final read adds no padding.
    while ((count = in.read(data, 0, BUFFER)) != -1) {
      out.write(data, 0, count);

    }

    in.close();

  }

  /**
   * Zips one fixed folder into one fixed archive and prints any failure's stack trace.
   */
  public static void main(String[] argv){
    try {
      ZipUtils zipUtils = new ZipUtils();
      zipUtils.zipFolder(
          "E:\\eye_yz_20100531\\UploadFile\\1262675929375_1263884027218_1256363384890",
          "f:\\test.zip");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
