package com.wiyun.common.info;

/**
 * Makes the value of one InfoItem each time the item loads.
 */
public interface InfoProvider {
	Object provide() throws Exception;
}
