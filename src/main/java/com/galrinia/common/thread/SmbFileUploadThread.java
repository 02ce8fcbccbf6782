/*
 * Thread that takes size permits from the object returned by the pool's getSp(), prints that it
 * holds them, and gives the same count back in the finally block right away, so it keeps them only
 * briefly.
 */
package com.galrinia.common.thread;

public class SmbFileUploadThread extends Thread  {
	
     private String threadName;//第几个读取请求的线程
     private ThreadPool pool;  //线程池
     private int size;
     
     public SmbFileUploadThread(String threadName ,ThreadPool pool ,int size){
    	 this.threadName = threadName;
    	 this.pool = pool;
    	 this.size = size;
     }
     
     @Override
     public void run(){
    	 // only permits that were actually acquired may be released
    	 boolean acquired = false;
    	 try {
			pool.getSp().acquire(size);
			acquired = true;
			System.out.print(threadName+"获取了"+size+"个许可！");
		} catch (InterruptedException e) {
			e.printStackTrace();
			// The return still runs the finally block, but acquired is false there, so nothing is
			// released.
			return;
		}finally{
			if(acquired){
				pool.getSp().release(size);
				System.out.println(threadName+"释放了"+size+"个许可！");
			}
		}
     }
}
