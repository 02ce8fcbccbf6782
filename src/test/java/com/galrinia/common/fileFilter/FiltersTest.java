package com.galrinia.common.fileFilter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FiltersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Date at(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar.getTime();
    }

    private File folder(String name, Date changed) throws Exception {
        File folder = tmp.newFolder(name);
        folder.setLastModified(changed.getTime());
        return folder;
    }

    @Test
    public void folderDateFilterAcceptsFoldersOfTheDayOrRange() throws Exception {
        Date day = at(2010, 5, 31, 12, 0, 0, 0);
        FolderDateFilter filter = new FolderDateFilter(day);
        assertTrue(filter.accept(folder("first", at(2010, 5, 31, 0, 0, 0, 0))));
        assertTrue(filter.accept(folder("last", at(2010, 5, 31, 23, 59, 59, 999))));
        assertFalse(filter.accept(folder("before", at(2010, 5, 30, 23, 59, 59, 999))));
        File after = folder("after", at(2010, 6, 1, 0, 0, 0, 0));
        assertFalse(filter.accept(after));
        File file = tmp.newFile("a.jpg");
        file.setLastModified(day.getTime());
        assertFalse(filter.accept(file));

        File today = tmp.newFolder("today");
        assertTrue(new FolderDateFilter(null).accept(today));
        FolderDateFilter range = new FolderDateFilter(at(2010, 1, 1, 0, 0, 0, 0), at(2010, 6, 1, 0, 0, 0, 0));
        assertTrue(range.accept(after));
        assertFalse(range.accept(today));
    }

    @Test
    public void folderFilterByYsIdAcceptsFoldersOfTheId() throws Exception {
        FolderFilterByYsId filter = new FolderFilterByYsId("1262675929375");
        assertTrue(filter.accept(tmp.newFolder("1262675929375_1263884027218")));
        assertTrue(filter.accept(tmp.newFolder("1262675929375")));
        assertFalse(filter.accept(tmp.newFolder("1262675929376_1263884027218")));
        assertFalse(filter.accept(tmp.newFile("1262675929375_a.jpg")));
    }

    @Test
    public void photoAndFlvFilterChecksSuffixAndTime() throws Exception {
        PhotoAndFLVFilter any = new PhotoAndFLVFilter();
        assertTrue(any.accept(tmp.newFile("a.JPG")));
        assertTrue(any.accept(tmp.newFile("b.x.gif")));
        assertTrue(any.accept(tmp.newFile("c.flv")));
        assertFalse(any.accept(tmp.newFile("d.avi")));
        assertFalse(any.accept(tmp.newFile("png")));

        File old = tmp.newFile("e.png");
        old.setLastModified(at(2010, 5, 31, 8, 0, 0, 0).getTime());
        assertTrue(new PhotoAndFLVFilter(at(2010, 5, 31, 20, 0, 0, 0)).accept(old));
        assertFalse(new PhotoAndFLVFilter(new Date()).accept(old));
        assertFalse(new PhotoAndFLVFilter(at(2010, 5, 31, 9, 0, 0, 0), new Date()).accept(old));
    }
}
