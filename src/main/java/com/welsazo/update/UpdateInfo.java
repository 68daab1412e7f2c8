/*
 * Serializable holder for the update server's reply, with a result code, download URL, dialog and
 * notification texts, a count and a mode string, each behind a plain getter and setter.
 * ServerClient.parseUpdateInfo fills all eight fields or returns no object at all.
 */
package com.welsazo.update;

import java.io.Serializable;

public final class UpdateInfo implements Serializable {
	
	
	/**
	 * count and mode keep whatever the server sent; no range or value check is made here.
	 */
	private int count;
	private String mode;
	private int result;
	private String url;
	private String dlgTitle;
	private String dlgContent;
	private String notifyTitle;
	private String notifyContent;
	
	public final int getCount() {
		return count;
	}
	public final void setCount(int count) {
		this.count = count;
	}
	public final void setMode(String mode) {
		this.mode = mode;
	}
	public final String getMode() {
		return mode;
	}
	public final void setResult(int result) {
		this.result = result;
	}
	public final void setUrl(String url) {
		this.url = url;
	}
	public final int getResult() {
		return result;
	}
	public final void setDlgTitle(String dlgTitle) {
		this.dlgTitle = dlgTitle;
	}
	public final String getUrl() {
		return url;
	}
	public final void setDlgContent(String dlgContent) {
		this.dlgContent = dlgContent;
	}
	public final String getDlgTitle() {
		return dlgTitle;
	}
	public final void setNotifyTitle(String notifyTitle) {
		this.notifyTitle = notifyTitle;
	}
	public final String getDlgContent() {
		return dlgContent;
	}
	public final void setNotifyContent(String notifyContent) {
		this.notifyContent = notifyContent;
	}
	public final String getNotifyTitle() {
		return notifyTitle;
	}
	public final String getNotifyContent() {
		return notifyContent;
	}
	
		

}
