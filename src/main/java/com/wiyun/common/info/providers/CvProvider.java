/*
 * Looks up the AudioManager through the stored context and returns the music stream's current
 * volume as an Integer.
 */
package com.wiyun.common.info.providers;

import android.content.Context;
import android.media.AudioManager;

import com.wiyun.common.info.InfoProvider;

/**
 * The current music-stream volume.
 */
public class CvProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		AudioManager audio = (AudioManager) Platform.context().getSystemService(Context.AUDIO_SERVICE);
		// The value is the stream's own volume index, not a percentage.
		return Integer.valueOf(audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
