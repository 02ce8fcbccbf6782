package com.galrinia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PhotoUtilsImplTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PhotoUtils utils = new PhotoUtilsImpl();

    @Test
    public void getPhotoListAndZipPhotoList() throws Exception {
        File folder = tmp.newFolder("photo");
        File a = Samples.photo(new File(folder, "a.jpg"), 20, 10);
        Samples.photo(new File(folder, "b.PNG"), 20, 10);
        Samples.text(new File(folder, "c.txt"), "c");
        Samples.text(new File(folder, "d"), "d");

        List names = utils.getPhotoList(folder.getPath());
        assertEquals(new HashSet(Arrays.asList("a.jpg", "b.PNG")), new HashSet(names));

        File zip = new File(tmp.getRoot(), "photos.zip");
        utils.zipPhotoList(folder.getPath(), names, zip.getPath());
        assertEquals(new HashSet(names), Samples.zipEntries(zip).keySet());

        List paths = new ArrayList();
        paths.add(a.getPath());
        utils.zipPhotoList(paths, zip.getPath());
        assertEquals(Collections.singleton("a.jpg"), Samples.zipEntries(zip).keySet());
    }

    @Test
    public void exportSmallPhotoWritesResizedCopy() throws Exception {
        File photo = Samples.photo(new File(tmp.newFolder("photo"), "a.jpg"), 400, 200);
        photo.setLastModified(1262275200000L);

        assertTrue(utils.exportSmallPhoto(photo.getPath(), 200, 200));
        File thumb = new File(photo.getParentFile(), "thumb/a.jpg");
        BufferedImage image = ImageIO.read(thumb);
        assertEquals(200, image.getWidth());
        assertEquals(100, image.getHeight());
        assertEquals(1262275200000L, thumb.lastModified());

        File other = new File(tmp.getRoot(), "small");
        assertTrue(utils.exportSmallPhoto(photo.getPath(), other.getPath(), 50, 50));
        assertEquals(50, ImageIO.read(new File(other, "a.jpg")).getWidth());

        assertFalse(utils.exportSmallPhoto(new File(tmp.getRoot(), "none.jpg").getPath(), 50, 50));
    }
}
