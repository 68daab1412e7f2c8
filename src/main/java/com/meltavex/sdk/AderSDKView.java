/*
 * RelativeLayout that stays hidden after construction and forwards each window visibility change,
 * together with itself, to an optional listener.
 */
package com.meltavex.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltavex.sdk.listener.AderViewListener;
import com.meltavex.sdk.log.LogUtil;

import java.lang.ref.WeakReference;

/**
 * 用于广告展示的View
 */
public class AderSDKView extends RelativeLayout
{

	private WeakReference viewRef = null;

	// 监听事件
	private AderViewListener listener;

	// 视图初始化时调用这个
	public AderSDKView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// Unlike the two-argument constructor this one leaves the background unchanged; both start
		// GONE, so the view shows only once something sets it visible.
		setVisibility(View.GONE);

	}

	public AderSDKView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setBackgroundColor(Color.TRANSPARENT);
		setVisibility(View.GONE);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		// visibility is a View constant such as VISIBLE (0), INVISIBLE (4) or GONE (8), and is
		// logged before the listener sees it.
		LogUtil.logDebug("onWindowVisibilityChanged#########################"+visibility);
		// Nothing is forwarded while no listener is assigned.
		if (listener != null)
		{
			// 通知监听者显示状态变化了
			listener.onVisibilityChanged(visibility, this);
		}
	}
}
