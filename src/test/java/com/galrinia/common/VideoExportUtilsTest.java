package com.galrinia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import it.sauronsoftware.jave.Encoder;
import it.sauronsoftware.jave.VideoSize;

public class VideoExportUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void exportFlvKeepsVideoSize() throws Exception {
        File source = Samples.video(tmp.newFile("a.avi"));
        File target = Samples.text(new File(tmp.getRoot(), "a.flv"), "old");

        VideoExportUtils.exportFlv(source.getPath(), target.getPath());

        VideoSize size = new Encoder().getInfo(target).getVideo().getSize();
        assertEquals(64, size.getWidth().intValue());
        assertEquals(48, size.getHeight().intValue());
        assertEquals(source.lastModified(), target.lastModified());

        File missing = new File(tmp.getRoot(), "b.flv");
        VideoExportUtils.exportFlv(new File(tmp.getRoot(), "none.avi").getPath(), missing.getPath());
        assertFalse(missing.exists());
    }
}
