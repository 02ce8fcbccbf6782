package com.galrinia.common.thread.socket;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.junit.Test;

public class GalriniaSocketTest {

	@Test(timeout = 30000)
	public void answersEachMessageUntilShortKey() throws Exception {
		new Thread() {
			@Override
			public void run() {
				GalriniaSocket.main(new String[0]);
			}
		}.start();
		Socket socket = null;
		while (socket == null) {
			try {
				socket = new Socket("localhost", 8888);
			} catch (ConnectException e) {
				Thread.sleep(100);
			}
		}
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		DataInputStream in = new DataInputStream(socket.getInputStream());
		out.writeUTF("name:galrinia");
		assertEquals("1", in.readUTF());
		out.writeUTF("id:7");
		assertEquals("1", in.readUTF());
		// 键短于两个字符,对话结束,之后的消息不再回答
		out.writeUTF("a:b");
		out.writeUTF("more:x");
		socket.setSoTimeout(1000);
		try {
			in.readUTF();
			throw new AssertionError("answered after the conversation ended");
		} catch (SocketTimeoutException e) {
		}
		socket.close();
	}
}
