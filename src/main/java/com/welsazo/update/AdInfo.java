/*
 * Serializable holder for two integer ad values and a display period, filled through its setters
 * by ServerClient.parseAdInfo.
 */
package com.welsazo.update;

import java.io.Serializable;

public final class AdInfo implements Serializable {
	
	public  int landscapeAd;//横版广告
	public  int portraitAd;//竖版广告
	public  long period;//广告展现时间
	
	
	public final void setPortraitAd(int portraitAd) {
		this.portraitAd = portraitAd;
	}
	public final void setPeriod(long period) {
		this.period = period;
	}
	
	public final void setLandscapeAd(int landscapeAd) {
		this.landscapeAd = landscapeAd;
	}
	
	
	
}
