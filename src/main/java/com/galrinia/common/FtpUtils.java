/*
 * FTP transfer helpers built on Apache Commons Net's FTPClient. One method uploads a local file,
 * or the plain files of a local folder, into a remote directory; the other downloads one named
 * remote file or every remote file into a local folder. Both follow the same order: connect, log
 * in, switch to binary mode, change to the remote directory, transfer, and disconnect in finally
 * through disConnect. Errors surface through the boolean result, with socket and I/O exceptions
 * logged rather than thrown.
 */
package com.galrinia.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FtpUtils {

    /**
     * 用于测试
     * @param args
     */
    public static void main(String[] args) {
        try {
            FtpUtils ftpUtils = new FtpUtils();
            // Manual check that downloads one file; localFolder ends with a separator because
            // downloadFile appends the file name to it directly.
            if (ftpUtils.downloadFile("ftp.example", 21, "css/", "common.css", "f:\\test\\", "ftpuser", "<password>")) {
                System.out.print("ok");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only if at least one file was stored and, for a folder, no store failed; an
     * empty folder, a rejected login or a missing remote directory all give false. An exception
     * logged mid-transfer leaves flag at whatever it held, so earlier successful uploads can still
     * make it true.
     */
    public boolean updateFile(String hostname, int port, String remotepath, String localpath, String username, String password) {
        boolean flag = false;
        //初始化本地文件路径
        File file = new File(localpath);
        //初始化ftpclient
        FTPClient ftp = new FTPClient();
        //尝试连接
        try {
            //连接到目标ftp
            ftp.connect(hostname, port);
            // The reply code is checked after connect because connect can succeed while the server
            // still refuses service.
            int reply = ftp.getReplyCode();
            //验证服务器是否接受连接
            if (!FTPReply.isPositiveCompletion(reply)) {
                ftp.disconnect();
                return flag;
            }
            //登陆ftp，连接最终都会被关闭
            if (ftp.login(username, password)) {
                //以二进制方式传送,图片和视频不被改动
                ftp.setFileType(FTP.BINARY_FILE_TYPE);
                //进入工作目录,目录不存在则失败
                if (!ftp.changeWorkingDirectory(remotepath)) {
                    ftp.logout();
                    return false;
                }
                //如果是文件夹
                if (file.isDirectory()) {
                    //列出文件夹中文件
                    File[] files = file.listFiles();
                    //开始传送文件到ftp
                    for (File child : files) {
                        //不传送子文件夹
                        if (child.isDirectory()) {
                            continue;
                        }
                        // Each stream is closed before the next file, also on the failure path, so
                        // file handles are not held across uploads.
                        InputStream input = new java.io.FileInputStream(child);
                        if (!ftp.storeFile(child.getName(), input)) {
                            input.close();
                            //登出用户
                            ftp.logout();
                            // Disconnecting here and again in finally is harmless because
                            // disConnect checks isConnected first.
                            disConnect(ftp);
                            return false;
                        } else {
                            flag = true;
                        }
                        input.close();
                    }
                } else {
                    InputStream input = new java.io.FileInputStream(file);
                    //开始传送文件到ftp，只传送文件
                    if (ftp.storeFile(file.getName(), input)) {
                        flag = true;
                    }
                    input.close();
                }
                //登出
                ftp.logout();
            }
        } catch (SocketException ex) {
            Logger.getLogger(FtpUtils.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(FtpUtils.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            //关闭连接
            disConnect(ftp);
        }
        return flag;
    }

    /**
     * With remoteFile null every regular remote file is downloaded, otherwise only the one whose
     * name equals remoteFile. Each local path is localFolder + name, so localFolder must end with
     * a separator, e.g. out/ + a.css gives out/a.css. Returns false on a failed login, missing
     * directory, failed retrieve, I/O error, or when the named file is not listed.
     */
    public boolean downloadFile(String hostname, int port, String remotepath, String remoteFile, String localFolder, String username, String password) {
        //设置默认为成功,只要发生错误就设置为false
        boolean flag = true;
        FTPClient ftp = new FTPClient();
        try {
            //尝试连接到ftp server
            ftp.connect(hostname, port);
            //尝试登陆
            if (ftp.login(username, password)) {
                //以二进制方式传送,图片和视频不被改动
                ftp.setFileType(FTP.BINARY_FILE_TYPE);
                //查看远程工作目录是否存在
                if (ftp.changeWorkingDirectory(remotepath)) {
                    //列出所有远程文件
                    FTPFile[] remoteFiles = ftp.listFiles();
                    //指定的远程文件是否找到
                    boolean found = remoteFile == null;
                    //遍历远程文件
                    for (FTPFile ftpFile : remoteFiles) {
                        //判断是文件
                        if (ftpFile.isFile()) {
                            //如果远程文件名为空，下载所有文件
                            if (remoteFile == null) {
                                //本地路径,将远方地址命名为本地文件名
                                OutputStream out = new FileOutputStream(localFolder + ftpFile.getName());
                                //开始下载
                                if (!ftp.retrieveFile(ftpFile.getName(), out)) {
                                    out.close();
                                    // Returns mid-loop; the finally block still disconnects.
                                    return false;
                                }
                                out.close();
                            } else if (ftpFile.getName().equals(remoteFile)) {
                                // Recording the match lets the method tell a missing file apart
                                // from a finished download once the loop ends.
                                found = true;
                                //本地路径,将远方地址命名为本地文件名
                                OutputStream out = new FileOutputStream(localFolder + ftpFile.getName());
                                //开始下载
                                if (!ftp.retrieveFile(remoteFile, out)) {
                                    out.close();
                                    return false;
                                }
                                out.close();
                            }
                        }
                    }
                    //指定的远程文件不存在则失败
                    flag = found;
                } else {
                    flag = false;
                }
            } else {
                flag = false;
            }
        } catch (SocketException ex) {
            Logger.getLogger(FtpUtils.class.getName()).log(Level.SEVERE, null, ex);
            flag = false;
        } catch (IOException ex) {
            Logger.getLogger(FtpUtils.class.getName()).log(Level.SEVERE, null, ex);
            flag = false;
        } finally {
            //关闭连接
            disConnect(ftp);
        }
        return flag;
    }

    /**
     * Disconnects only a client that is still connected and ignores disconnect errors, so callers
     * can use it inside finally without another try.
     */
    private void disConnect(FTPClient ftp) {
        if (ftp.isConnected()) {
            try {
                ftp.disconnect();
            } catch (IOException ex) {
            }
        }
    }
}
