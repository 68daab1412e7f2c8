/*
 * Gives the total size in MB, not the free space, of the file system holding the external storage
 * directory, via Platform.sizeInMB.
 */
package com.wiyun.common.info.providers;

import android.os.Environment;

import com.wiyun.common.info.InfoProvider;

/**
 * External storage size in MB.
 */
public class EssProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.sizeInMB(Environment.getExternalStorageDirectory().getPath());
	}
}
