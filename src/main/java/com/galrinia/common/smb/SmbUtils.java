package com.galrinia.common.smb;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;

public class SmbUtils {

	/**
	 * Lists files under one share folder created between a fixed start time and now, and prints
	 * each path.
	 */
	public static void main(String[] args) throws Exception {
		Date startTime = new SimpleDateFormat("yyy-MM-dd HH:mm:ss")
				.parse("2010-1-1 00:00:00");
		Date endTime = new Date();
		List list = new ArrayList();

		new SmbUtils().getSmbFiles("test", "<password>", "127.0.0.1",
				"iso", startTime, endTime, list);
		Iterator itr = list.iterator();
		while (itr.hasNext()) {
			Map map = (Map) itr.next();
			System.out.println(map.get("path"));
		}
	}

	public boolean smbExists(String username, String password,
			String remoteFile, String host) {
		String smbUrl = "smb://";
		if (username != null) {
			if (password == null) {
				password = "";
			}
			smbUrl += username + ":" + password + "@" + host + remoteFile;
		} else {
			smbUrl += host + remoteFile;
		}
		boolean exists = false;
		try {
			SmbFile smbFile = new SmbFile(smbUrl);
			exists = smbFile.exists();
		} catch (Exception ex) {
			return false;
		}
		return exists;
	}

	public void copySmbFile(String host, String remoteFile, String localFolder)
			throws Exception {
		copySmbFile(null, null, host, remoteFile, localFolder);
	}

	public void copySmbFile(String username, String password, String host,
			String remoteFile, String localFolder) throws Exception {
		copySmbFile(username, password, host, remoteFile, localFolder, null);
	}

	public void copySmbFile(String username, String password, String host,
			String remoteFile, String localFolder, String fileName)
			throws Exception {
		String smbUrl = "smb://";
		if (username != null) {
			if (password == null) {
				password = "";
			}
			smbUrl += username + ":" + password + "@" + host + remoteFile;
		} else {
			smbUrl += host + remoteFile;
		}

		// A missing local folder is created with all its parents, and the mkdirs result is
		// printed.
		File folder = new File(localFolder);
		if (!folder.exists()) {
			System.out.println("============ mkdir \"" + localFolder + "\":"
					+ folder.mkdirs() + "==========");
		}

		SmbFile smbFile = new SmbFile(smbUrl);
		// With no fileName given, the remote file keeps its own name locally.
		fileName = fileName == null ? smbFile.getName() : fileName;
		String localFile = localFolder + System.getProperty("file.separator")
				+ fileName;
		File file = new File(localFile);

		// A local file of the same name is removed before the copy.
		if (file.exists()) {
			file.delete();
		}

		copySmbFile(smbFile, file);
	}

	/**
	 * 把多层目录下文件按指定筛选器找出来而已
	 * 
	 * @param username
	 * @param password
	 * @param host
	 * @param remoteFolder
	 * @param startTime
	 * @param endTime
	 * @param fileList
	 * @throws Exception
	 */
	public void getSmbFiles(String username, String password, String host,
			String remoteFolder, Date startTime, Date endTime, List fileList)
			throws Exception {

		String smbUrl = "smb://";
		// Normalises the folder to start and end with a slash, so "iso" becomes "/iso/" and child
		// names can be appended directly to form paths.
		if (!remoteFolder.substring(0, 1).equals("/")) { // 要以斜杠开头
			remoteFolder = "/" + remoteFolder;
		}
		if (!remoteFolder.substring(remoteFolder.length() - 1,
				remoteFolder.length()).equals("/")) { // 要以斜杠结尾
			remoteFolder = remoteFolder + "/";
		}

		if (username != null) {
			if (password == null) {
				password = "";
			}
			smbUrl += username + ":" + password + "@" + host + remoteFolder;
		} else {
			smbUrl += host + remoteFolder;
		}

		SmbFile smbFile = new SmbFile(smbUrl);

		// The time filter lets every subdirectory through, so the recursion reaches files at any
		// depth while files outside the window are dropped.
		SmbFile smbFiles[] = smbFile.listFiles(new SmbFileFilterByTime(
				startTime, endTime));

		for (SmbFile file : smbFiles) {
			if (file.isDirectory()) {
				String folder = remoteFolder + file.getName();
				getSmbFiles(username, password, host, folder, startTime,
						endTime, fileList);
			} else {
				// Each file adds a map to the caller's list with its path relative to the host,
				// its length in whole kilobytes rounded down (3000 bytes gives 2) and its name.
				Map map = new HashMap();
				map.put("path", remoteFolder + file.getName());
				map.put("length", file.length() / 1024);
				map.put("name", file.getName());
				fileList.add(map);
			}
		}
	}

	/**
	 * 只copy某个目录的文件
	 */
	public void copySmbFiles(String smbUrl, String localDir) throws Exception {
		copySmbFiles(smbUrl, localDir, null, null);
	}

	/**
	 * 只copy某个目录的文件
	 */
	public void copySmbFiles(String smbUrl, String localDir, Date startTime,
			Date endTime) throws Exception {
		// Takes a full smb URL; only when it names a directory are its direct files copied, and a
		// plain file URL copies nothing.
		SmbFile smbFile = new SmbFile(smbUrl);
		File folder = new File(localDir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		if (smbFile == null) {
			System.out.println("the smbFile not found.");
		}
		if (smbFile.isDirectory()) {

			SmbFile[] files;
			// With both bounds null the listing is unfiltered; if either is set, the time filter
			// applies.
			if (startTime == null && endTime == null) {
				files = smbFile.listFiles();
			} else {
				files = smbFile.listFiles(new SmbFileFilterByTime(startTime,
						endTime));
			}

			// An empty listing returns early without copying.
			if (files.length < 1) {
				return;
			}

			for (SmbFile file : files) {
				//只copy文件,不含子文件夹
				if (file.isDirectory()) {
					continue;
				}
				String fileName = file.getName();
				File localFile = new File(localDir + File.separator + fileName);
				copySmbFile(file, localFile);
			}
		}
	}

	/**
	 * Copies in 1024-byte reads, writing only the bytes read each time; the finally block closes
	 * both streams and ignores errors from closing.
	 */
	private void copySmbFile(SmbFile smbFile, File file) throws Exception {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new BufferedInputStream(new SmbFileInputStream(smbFile));
			out = new BufferedOutputStream(new FileOutputStream(file));
			byte[] buffer = new byte[1024];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
				buffer = new byte[1024];
			}
		} catch (Exception ex) {
			// The exception is rethrown unchanged, and the finally block still closes both
			// streams.
			throw ex;
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

}
