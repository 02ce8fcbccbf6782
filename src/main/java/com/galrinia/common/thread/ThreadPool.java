package com.galrinia.common.thread;

import java.util.concurrent.Semaphore;

/**
 * 上传线程共用的许可池,用信号量限制同时上传的数量
 *
 */
public class ThreadPool {

	private Semaphore sp;

	/**
	 * @param permits 许可的总数
	 */
	public ThreadPool(int permits) {
		this.sp = new Semaphore(permits);
	}

	public Semaphore getSp() {
		return sp;
	}
}
