package com.galrinia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import it.sauronsoftware.jave.Encoder;

public class FileUtilsTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void getFolderListListsSubFolders() throws Exception {
        File a = tmp.newFolder("a");
        tmp.newFolder("b");
        tmp.newFile("c.jpg");
        List list = FileUtils.getFolderList(tmp.getRoot().getPath());
        assertEquals(2, list.size());
        assertTrue(list.contains(a.getPath()));
        assertTrue(FileUtils.getFolderList(new File(tmp.getRoot(), "none").getPath()).isEmpty());
    }

    @Test
    public void getPhotoAndFlvFileListByTypeAndDay() throws Exception {
        File jpg = tmp.newFile("a.jpg");
        tmp.newFile("b.PNG").setLastModified(System.currentTimeMillis() - 3 * DAY);
        tmp.newFile("c.flv");
        tmp.newFile("d.txt");

        Map all = timesByPath(FileUtils.getPhotoAndFlvFileList(tmp.getRoot().getPath(), "/photo"));
        assertEquals(paths("/photo/a.jpg", "/photo/b.PNG", "/photo/c.flv"), all.keySet());
        assertEquals(jpg.lastModified(), all.get("/photo/a.jpg"));

        Map today = timesByPath(FileUtils.getPhotoAndFlvFileList(tmp.getRoot().getPath(), null, new Date()));
        assertEquals(paths(jpg.getPath(), new File(tmp.getRoot(), "c.flv").getPath()), today.keySet());

        assertTrue(FileUtils.getPhotoAndFlvFileList(new File(tmp.getRoot(), "none").getPath(), null).isEmpty());
    }

    @Test
    public void copyFolderCopiesFilesAndWritesThumbnails() throws Exception {
        File source = tmp.newFolder("source");
        File photo = Samples.photo(new File(source, "a.jpg"), 400, 400);
        photo.setLastModified(1262275200000L);
        Samples.video(new File(source, "b.avi"));
        Samples.text(new File(source, "Thumbs.db"), "x");
        new File(source, "sub").mkdir();
        String target = new File(tmp.getRoot(), "target").getPath();

        FileUtils.copyFolder(source.getPath(), target);

        Set names = new HashSet();
        for (String name : new File(target).list()) {
            names.add(name);
        }
        assertEquals(paths("a.jpg", "b.avi", "thumb"), names);
        assertEquals(1262275200000L, new File(target, "a.jpg").lastModified());
        assertEquals(200, ImageIO.read(new File(target, "thumb/a.jpg")).getWidth());
        File flv = new File(target, "thumb/b.avi.flv");
        assertEquals(64, new Encoder().getInfo(flv).getVideo().getSize().getWidth().intValue());
    }

    private static Set paths(String... paths) {
        Set set = new HashSet();
        for (String path : paths) {
            set.add(path);
        }
        return set;
    }

    private static Map timesByPath(List list) {
        Map times = new HashMap();
        for (Object map : list) {
            times.put(((Map) map).get("path"), ((Map) map).get("time"));
        }
        return times;
    }
}
