/*
 * Accepts only directories whose last-modified time falls inside an inclusive window. One
 * constructor takes both bounds directly, and the other stretches a single date to the start and
 * end of its day through MultiUtils, using today when the date is null.
 */
package com.galrinia.common.fileFilter;

import com.galrinia.common.MultiUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.Date;

public class FolderDateFilter implements FileFilter {

	private Date startDate;

	private Date endDate;

	public FolderDateFilter(Date startDate, Date endDate) {
		this.startDate = startDate;
		this.endDate = endDate;
	}

	/**
	 * 传进来一个某一天的时间
	 * 
	 * @param date
	 */
	public FolderDateFilter(Date date) {
		this.startDate = date == null ? MultiUtils.getStartTimeOfDay() : MultiUtils.getStartTimeOfDay(date);
		this.endDate = date == null ? MultiUtils.getEndTimeOfDay() : MultiUtils.getEndTimeOfDay(date);
	}

	@Override
	public boolean accept(File file) {
		if (!file.isDirectory()) {
			return false;
		}
		long fileCreDate = file.lastModified();
		// Both ends count as inside, so a folder modified exactly at endDate passes.
		if (fileCreDate >= startDate.getTime()
				&& fileCreDate <= endDate.getTime()) {
			return true;
		} else {
			return false;
		}
	}

}
