/*
 * Waits on port 8888 for a single client and hands that connection to a thread. The thread reads
 * UTF strings of the form key:value, stores each pair in a map local to run, prints the message
 * and replies "1". If the constructor fails to open the streams, in stays null, so the first read
 * throws and ends the loop.
 */
package com.galrinia.common.thread.socket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class GalriniaSocket  extends Thread {
	
	private Socket socket;
	private DataOutputStream out = null;
	private DataInputStream in = null;
	String message = null;
    boolean quesion = false;
	
	public static void main(String[] args){
		Socket socket = null;
		try {
			ServerSocket server = new ServerSocket(8888);
			socket = server.accept();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(socket != null){
			new GalriniaSocket(socket).start();
		}
  }
	
	public void initMessageSocket(){
		
	}
	
	public GalriniaSocket(Socket socket){
		this.socket = socket;
		try {
			out = new DataOutputStream(socket.getOutputStream());
            in = new DataInputStream(socket.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override  
    public void run() {  
		int i =0;
        System.out.println("i:"+(++i));  
        boolean running = true;
        Map<String,String> map = new HashMap<String,String>();
        // reads "key:value" messages until one has a key shorter than two characters or the stream fails
        while (running) { 
            try {
            	message = in.readUTF();
				int n = message.indexOf(":");
				// n is -1 when there is no colon, so "ab" and "a:b" (n=1) both stop the loop,
				// while "ab:c" (n=2) stores key "ab" with value "c".
				if(n < 2){
					break;
				}
				String key = message.substring(0, n);
				String value = message.substring(n+1,message.length());
			    map.put(key, value);
			    System.out.print(message);
				out.writeUTF("1");	
			} catch (Exception e) {
				 running = false;
				 continue;
			}
        }
	}
}
