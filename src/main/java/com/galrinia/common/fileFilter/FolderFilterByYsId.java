/*
 * Accepts directories whose name up to the first underscore equals ysId; "12_a_b" matches "12",
 * and a name with no underscore is compared whole.
 */
package com.galrinia.common.fileFilter;

import java.io.File;
import java.io.FileFilter;

public class FolderFilterByYsId implements FileFilter{

	private String ysId = null;

	public FolderFilterByYsId(String ysId) {
		this.ysId = ysId;
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory()) {
			String name = file.getName();
			String[] parts = name.split("_");
			if (parts[0].equals(ysId)) {
				return true;
			}
		}
		return false;
	}

}
