package com.galrinia.common;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipFolderAndZipFileHoldTheFiles() throws Exception {
        File folder = tmp.newFolder("photo");
        File a = Samples.text(new File(folder, "a.txt"), "first");
        Samples.text(new File(folder, "b.txt"), "second");
        new File(folder, "sub").mkdir();
        Map both = new HashMap();
        both.put("a.txt", "first");
        both.put("b.txt", "second");

        File zip = new File(tmp.getRoot(), "folder.zip");
        new ZipUtils().zipFolder(folder.getPath(), zip.getPath());
        assertEquals(both, Samples.zipEntries(zip));

        zip = new File(tmp.getRoot(), "file.zip");
        new ZipUtils().zipFile(a.getPath(), zip.getPath());
        Map one = new HashMap();
        one.put("a.txt", "first");
        assertEquals(one, Samples.zipEntries(zip));
    }
}
