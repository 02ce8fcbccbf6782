package com.galrinia.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.FileSystem;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/**
 * 对本机回环地址上的FTP服务器(MockFtpServer)上传和下载
 */
public class FtpUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** 含回车换行与高位字节的图片内容,ASCII方式传输会改变它 */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, '\r', '\n', '\n', 0, (byte) 0xD9};

    private FakeFtpServer server = new FakeFtpServer();

    private FileSystem fs = new UnixFakeFileSystem();

    private FtpUtils ftp = new FtpUtils();

    private int port;

    @Before
    public void setUp() {
        fs.add(new DirectoryEntry("/upload"));
        fs.add(new FileEntry("/photo/a.txt", "first"));
        FileEntry b = new FileEntry("/photo/b.jpg");
        b.setContents(PHOTO);
        fs.add(b);
        server.setFileSystem(fs);
        server.addUserAccount(new UserAccount("galrinia", "galrinia-pw", "/"));
        server.setServerControlPort(0);
        server.start();
        port = server.getServerControlPort();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private byte[] remote(String path) throws Exception {
        InputStream in = ((FileEntry) fs.getEntry(path)).createInputStream();
        byte[] content = new byte[(int) ((FileEntry) fs.getEntry(path)).getSize()];
        in.read(content);
        in.close();
        return content;
    }

    @Test
    public void updateFileUploadsFileAndFolder() throws Exception {
        File folder = tmp.newFolder("photo");
        File a = Samples.text(new File(folder, "a.txt"), "first");
        Files.write(new File(folder, "b.jpg").toPath(), PHOTO);
        new File(folder, "sub").mkdir();

        assertTrue(ftp.updateFile("localhost", port, "/upload", a.getPath(), "galrinia", "galrinia-pw"));
        assertEquals("first", new String(remote("/upload/a.txt"), "UTF-8"));
        assertEquals(1, fs.listNames("/upload").size());

        assertTrue(ftp.updateFile("localhost", port, "/upload", folder.getPath(), "galrinia", "galrinia-pw"));
        assertArrayEquals(PHOTO, remote("/upload/b.jpg"));
        assertEquals(2, fs.listNames("/upload").size());

        assertFalse(ftp.updateFile("localhost", port, "/upload", a.getPath(), "galrinia", "wrong"));
        assertFalse(ftp.updateFile("localhost", port, "/none", a.getPath(), "galrinia", "galrinia-pw"));
    }

    @Test
    public void downloadFileDownloadsNamedOrAllFiles() throws Exception {
        String one = tmp.newFolder("one").getPath() + File.separator;
        assertTrue(ftp.downloadFile("localhost", port, "/photo", "b.jpg", one, "galrinia", "galrinia-pw"));
        assertEquals(Arrays.asList("b.jpg"), Arrays.asList(new File(one).list()));
        assertArrayEquals(PHOTO, Files.readAllBytes(new File(one, "b.jpg").toPath()));
        assertFalse(ftp.downloadFile("localhost", port, "/photo", "none.jpg", one, "galrinia", "galrinia-pw"));

        String all = tmp.newFolder("all").getPath() + File.separator;
        assertTrue(ftp.downloadFile("localhost", port, "/photo", null, all, "galrinia", "galrinia-pw"));
        assertEquals(new HashSet(Arrays.asList("a.txt", "b.jpg")), new HashSet(Arrays.asList(new File(all).list())));

        assertFalse(ftp.downloadFile("localhost", port, "/none", null, all, "galrinia", "galrinia-pw"));
    }
}
