package com.galrinia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 使用.ci/run在本机MariaDB中建立的数据库galrinia和用户galrinia
 */
public class MysqlUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MysqlUtils mysql = new MysqlUtils();

    @Before
    public void setUp() throws Exception {
        mysql.setUser("galrinia");
        mysql.setPassword("galrinia-pw");
        mysql.setDatabase("galrinia");
        mysql.setMysqlHome("/usr/bin");
        mysql.setBackupFolder(tmp.getRoot().getPath());
        query("DROP TABLE IF EXISTS album, photo; CREATE TABLE album (id INT); INSERT INTO album VALUES (7)");
    }

    /**
     * 用mysql客户端执行sql,返回输出
     */
    private static String query(String sql) throws Exception {
        Process p = new ProcessBuilder("mysql", "-ugalrinia", "-pgalrinia-pw", "-N", "-e", sql, "galrinia")
                .redirectErrorStream(true).start();
        InputStream in = p.getInputStream();
        byte[] out = new byte[4096];
        int len = Math.max(0, in.read(out));
        p.waitFor();
        return new String(out, 0, len).trim();
    }

    /**
     * restore不等待客户端结束,这里最多等10秒,直到sql的结果为expected
     */
    private static String waitForQuery(String sql, String expected) throws Exception {
        String result = query(sql);
        for (int i = 0; i < 100 && !result.equals(expected); i++) {
            Thread.sleep(100);
            result = query(sql);
        }
        return result;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void backupWritesDumpListedByGetBackFiles() throws Exception {
        mysql.backup();
        // backup不等待mysqldump结束,这里最多等10秒
        File[] files = tmp.getRoot().listFiles();
        for (int i = 0; i < 100 && (files.length == 0 || !read(files[0]).contains("Dump completed")); i++) {
            Thread.sleep(100);
            files = tmp.getRoot().listFiles();
        }
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("[0-9]+\\.sql"));
        assertTrue(read(files[0]).matches("(?s).*INSERT INTO `album` VALUES\\s*\\(7\\).*"));
        assertEquals(Collections.singletonList(files[0].getName()), mysql.getBackFiles());
    }

    @Test
    public void restoreLoadsBackupWithAndWithoutCmd() throws Exception {
        Samples.text(tmp.newFile("photo.sql"), "CREATE TABLE photo (id INT); INSERT INTO photo VALUES (1),(2);");
        mysql.setSystemType(1);
        mysql.restore("photo.sql");
        assertEquals("2", waitForQuery("SELECT COUNT(*) FROM photo", "2"));

        Samples.text(tmp.newFile("album.sql"), "INSERT INTO album VALUES (8);");
        mysql.setSystemType(0);
        mysql.restore("album.sql");
        assertEquals("2", waitForQuery("SELECT COUNT(*) FROM album", "2"));
    }

    @Test
    public void getBackFilesNamesTheFiles() throws Exception {
        tmp.newFile("1262675929375.sql");
        tmp.newFile("1263884027218.sql");
        tmp.newFolder("old");
        assertEquals(new HashSet(Arrays.asList("1262675929375.sql", "1263884027218.sql")),
                new HashSet(mysql.getBackFiles()));
        mysql.setBackupFolder(new File(tmp.getRoot(), "none").getPath());
        assertEquals(Collections.EMPTY_LIST, mysql.getBackFiles());
    }
}
