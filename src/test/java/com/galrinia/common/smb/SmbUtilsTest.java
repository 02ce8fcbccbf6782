package com.galrinia.common.smb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.galrinia.common.Samples;

/**
 * 使用.ci/run在本机启动的Samba: 共享galrinia(目录/tmp/galrinia-smb/share),用户galrinia
 */
public class SmbUtilsTest {

	private static final String SHARE = "/tmp/galrinia-smb/share";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private SmbUtils smb = new SmbUtils();

	/** 共享中本测试的目录,如"/galrinia/1262675929375/" */
	private String remote;

	private File folder;

	/** old.txt和sub之后、其他文件之前的时间 */
	private Date since;

	@Before
	public void setUp() throws Exception {
		String name = String.valueOf(System.currentTimeMillis());
		remote = "/galrinia/" + name + "/";
		folder = new File(SHARE, name);
		folder.mkdir();
		Samples.text(new File(folder, "old.txt"), "old");
		new File(folder, "sub").mkdir();
		Thread.sleep(1500);
		since = new Date();
		Thread.sleep(100);
		Samples.text(new File(folder, "a.txt"), "first");
		Samples.text(new File(folder, "sub/b.txt"), new String(new char[3000]).replace('\0', 'b'));
	}

	@After
	public void tearDown() {
		new File(folder, "sub/b.txt").delete();
		new File(folder, "sub").delete();
		for (File file : folder.listFiles()) {
			file.delete();
		}
		folder.delete();
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void smbExistsChecksFileAndPassword() {
		assertTrue(smb.smbExists("galrinia", "galrinia-pw", remote + "a.txt", "localhost"));
		assertFalse(smb.smbExists("galrinia", "galrinia-pw", remote + "none.txt", "localhost"));
		assertFalse(smb.smbExists("galrinia", "wrong", remote + "a.txt", "localhost"));
	}

	@Test
	public void copySmbFileCopiesIntoNewFolder() throws Exception {
		File local = new File(tmp.getRoot(), "copy/photo");
		smb.copySmbFile("galrinia", "galrinia-pw", "localhost", remote + "a.txt", local.getPath());
		assertEquals("first", read(new File(local, "a.txt")));
		smb.copySmbFile("galrinia", "galrinia-pw", "localhost", remote + "a.txt", local.getPath(), "c.txt");
		assertEquals("first", read(new File(local, "c.txt")));
		smb.copySmbFile("localhost", remote + "old.txt", local.getPath());
		assertEquals("old", read(new File(local, "old.txt")));
	}

	@Test
	public void getSmbFilesListsSubFoldersWithinTime() throws Exception {
		// 先按时间查找: Samba列出过sub的内容之后,报告的sub创建时间会变成其修改时间
		List list = new ArrayList();
		smb.getSmbFiles("galrinia", "galrinia-pw", "localhost", remote, since, new Date(), list);
		assertEquals(2, list.size());
		assertFalse(list.toString().contains("old.txt"));

		list = new ArrayList();
		smb.getSmbFiles("galrinia", "galrinia-pw", "localhost", remote.substring(1, remote.length() - 1), null, null, list);
		Map b = new HashMap();
		b.put("path", remote + "sub/b.txt");
		b.put("length", 2L);
		b.put("name", "b.txt");
		assertEquals(3, list.size());
		assertTrue(list.contains(b));
	}

	@Test
	public void copySmbFilesCopiesFolderWithinTime() throws Exception {
		String url = "smb://galrinia:galrinia-pw@localhost" + remote;
		File all = new File(tmp.getRoot(), "all");
		smb.copySmbFiles(url, all.getPath());
		assertEquals(new HashSet(Arrays.asList("a.txt", "old.txt")), new HashSet(Arrays.asList(all.list())));
		assertEquals("old", read(new File(all, "old.txt")));

		File recent = new File(tmp.getRoot(), "recent");
		smb.copySmbFiles(url, recent.getPath(), since, null);
		assertEquals(Arrays.asList("a.txt"), Arrays.asList(recent.list()));
	}
}
