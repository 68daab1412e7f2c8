/*
 * The launch screen. On first run it unpacks resources and copies the default ROM, then counts the
 * start, builds versionInfo with the update URL from preferences (falling back to a string
 * resource), and sends message 19 to StartUpHandler. checkUpdate posts device info on a worker
 * thread and sends message 18 when the reply qualifies. showUpdateDialog reads the stored reply.
 * Back asks before exiting.
 */
package com.welsazo.simulator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import com.welsazo.simulator.util.AppHelper;
import com.welsazo.update.ServerClient;
import com.welsazo.update.UpdateInfo;

/**
 * 
 * 启动界面：解压资源、检查更新、进入游戏
 *
 */
public class StartUp extends Activity {

	/**
	 * Static and shared. It starts out holding only a URL and is later replaced by the server's
	 * reply.
	 */
	static UpdateInfo versionInfo = null;
	private StartUpHandler handler = null;
	private AdBannerManager adBannerManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startup);
		adBannerManager = new AdBannerManager(this);
		//第一次运行时解压资源并拷贝默认ROM
		if (AppHelper.isFirstRun(this)) {
			AppHelper.extractZipResource(this);
			AppHelper.copyRomResource(this);
		}
		AppHelper.incrementRunCount(this);
		//检查更新
		versionInfo = new UpdateInfo();
		versionInfo.setUrl(PreferenceManager.getDefaultSharedPreferences(this)
				.getString("update_url", getString(R.string.update_url)));
		handler = new StartUpHandler(this);
		handler.sendEmptyMessage(19);
	}

	@Override
	protected void onDestroy() {
		// Ads are cleared before the activity is torn down.
		adBannerManager.clearAds();
		super.onDestroy();
	}

	public void openGameTab(View view) {
		startActivity(new Intent(this, ActivityGameTab.class));
	}

	final void checkUpdate(final String url) {
		new Thread() {
			public void run() {
				UpdateInfo info = ServerClient.parseUpdateInfo(
						ServerClient.postDeviceInfo(url, StartUp.this));
				// A null reply, a result other than 1, or a true isCancelled leaves versionInfo as
				// it was and sends nothing.
				if (info != null && info.getResult() == 1
						&& !AppHelper.isCancelled(StartUp.this)) {
					// This is written from the worker thread, and UI work waits for message 18 on
					// the handler.
					versionInfo = info;
					handler.sendEmptyMessage(18);
				}
			}
		}.start();
	}

	/**
	 * Needs versionInfo to hold the server reply, because the dialog's title and text come from
	 * it.
	 */
	final void showUpdateDialog() {
		new MessageDialogBuilder(this)
				.setTitle(versionInfo.getDlgTitle())
				.setMessage(versionInfo.getDlgContent())
				.setPositiveButton("立即更新", new UpdateConfirmListener(this))
				.setNegativeButton("以后再说", new UpdateCancelListener(this))
				.create().show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new MessageDialogBuilder(this)
					.setTitle("退出")
					.setMessage("确定要退出街机游戏盒子吗？")
					.setPositiveButton("确定", new ExitListener(this))
					.setNegativeButton("取消", new DismissListener(this))
					.create().show();
			// Returning true consumes Back, so the screen closes only through the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
