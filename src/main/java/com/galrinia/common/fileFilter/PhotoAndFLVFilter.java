/*
 * Accepts files whose extension is jpg, png, gif or flv, optionally limited to a last-modified
 * window. A null bound means no limit on that side; the no-argument constructor leaves both null,
 * and the single-date constructor covers that whole day.
 */
package com.galrinia.common.fileFilter;

import com.galrinia.common.MultiUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.Date;

public class PhotoAndFLVFilter implements FileFilter {
  private Date startTime = null;
  private Date endTime = null;

  public PhotoAndFLVFilter() {
  }

  public PhotoAndFLVFilter(Date date) {
    if (date != null) {
      this.endTime = MultiUtils.getEndTimeOfDay(date);
      this.startTime = MultiUtils.getStartTimeOfDay(date);
    }
  }

  public PhotoAndFLVFilter(Date startTime, Date endTime) {
    this.endTime = endTime;
    this.startTime = startTime;
  }

  @Override
  public boolean accept(File cf) {
    // && binds tighter than ||, so each bound is checked only when set, and both bounds are
    // inclusive.
    if (startTime != null && cf.lastModified() < startTime.getTime()
        || endTime != null && cf.lastModified() > endTime.getTime()) {
      return false;
    }
    String filename = cf.getName();
    // The extension is the text after the last dot; split drops trailing empty parts, so "a." and
    // "a" are rejected while ".jpg" gives ["", "jpg"] and passes.
    String[] parts = filename.split("\\.");
    if (parts.length == 1) {
      return false;
    }
    String houzhui = parts[parts.length - 1];
    // Lowercasing first lets "IMG.JPG" pass.
    if (!houzhui.toLowerCase().equals("jpg") && !houzhui.toLowerCase().equals("png")
        && !houzhui.toLowerCase().equals("gif") && !houzhui.toLowerCase().equals("png")
        && !houzhui.toLowerCase().equals("flv")) {
      return false;
    }
    return true;
  }

}
