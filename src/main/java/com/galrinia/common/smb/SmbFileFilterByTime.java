/*
 * Filters SMB listings by creation time, rejecting a file created before startTime or after
 * endTime, each bound inclusive and skipped when null. Directories always pass, whatever their
 * times.
 */
package com.galrinia.common.smb;

import java.util.Date;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileFilter;

public class SmbFileFilterByTime implements SmbFileFilter {

	private Date startTime;
	private Date endTime;

	public SmbFileFilterByTime(Date startTime, Date endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public boolean accept(SmbFile sf) throws SmbException {
		// 文件夹不按时间筛选,以便查找其中的文件
		if (!sf.isDirectory() && ((startTime != null && startTime.getTime() > sf.createTime())
				|| (endTime != null && endTime.getTime() < sf.createTime()))) {
			return false;
		} else {
			return true;
		}

	}



}
