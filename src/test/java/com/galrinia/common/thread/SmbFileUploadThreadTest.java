package com.galrinia.common.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SmbFileUploadThreadTest {

	@Test
	public void takesPermitsAndGivesThemBack() throws Exception {
		ThreadPool pool = new ThreadPool(3);
		pool.getSp().acquire(2);
		SmbFileUploadThread thread = new SmbFileUploadThread("upload-1", pool, 3);
		thread.start();
		thread.join(500);
		// 只剩1个许可时,需要3个许可的线程等待
		assertTrue(thread.isAlive());
		pool.getSp().release(2);
		thread.join(5000);
		assertFalse(thread.isAlive());
		assertEquals(3, pool.getSp().availablePermits());
	}
}
