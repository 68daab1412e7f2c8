/*
 * Gives the total size in MB, not the free space, of the file system holding the data directory,
 * via Platform.sizeInMB.
 */
package com.wiyun.common.info.providers;

import android.os.Environment;

import com.wiyun.common.info.InfoProvider;

/**
 * Internal (data) storage size in MB.
 */
public class IssProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.sizeInMB(Environment.getDataDirectory().getPath());
	}
}
