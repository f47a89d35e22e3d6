/*
 * Control passes from onClick, which first stops whatever voice is playing, to onSuccess, which
 * runs either directly for a local file or as the download callback. The two static fields are
 * shared by every instance and name the one player now sounding; stop() clears them.
 */
package com.briviza.mobile.weiquan.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;

import java.io.File;

// Plays a voice message on click (downloading it first when it isn't here), through the speaker or the earpiece as the
// chat options say; a second click or another voice stops it. One voice plays at a time.
public class VoicePlayListener implements View.OnClickListener, MediaPlayer.OnCompletionListener, com.easemob.cloud.CloudOperationCallback {
	public static boolean isPlaying;
	public static VoicePlayListener currentListener;
	private final EMMessage message;
	private final Activity activity;
	private MediaPlayer player;

	public VoicePlayListener(EMMessage message, Activity activity) {
		this.message = message;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Computed before stop() runs, because stop clears isPlaying and currentListener; a click
		// on the voice now playing therefore only stops it.
		boolean same = isPlaying && currentListener == this;
		if (isPlaying) {
			currentListener.stop();
		}
		if (same) {
			return;
		}
		String path = message.body.getLocalUrl();
		if (new File(path).exists()) {
			onSuccess(path);
		} else {
			// Downloads the remote file into the local path; the result comes back to onSuccess or
			// onError on this same listener.
			new com.easemob.cloud.HttpFileManager(activity, com.easemob.chat.EMChatConfig.getInstance().getStorageUrl()).downloadFile(message.body.getRemoteUrl(), path, com.easemob.chat.EMChatConfig.getInstance().appKey, null, this);
		}
	}

	@Override
	public void onProgress(int progress) {
	}

	@Override
	public void onSuccess(String path) {
		boolean speaker = com.easemob.chat.EMChatManager.getInstance().getChatOptions().speaker;
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Without the speaker, in-call mode and the voice-call stream send the sound to the
		// earpiece.
		audio.setMode(speaker ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_CALL);
		audio.setSpeakerphoneOn(speaker);
		player = new MediaPlayer();
		try {
			player.setAudioStreamType(speaker ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
			player.setDataSource(path);
			player.prepare();
			player.setOnCompletionListener(this);
			player.start();
			isPlaying = true;
			currentListener = this;
		} catch (Exception e) {
			// Releases the half-built player and resets the shared fields, so the next click
			// starts fresh.
			stop();
			Toast.makeText(activity, "播放语音失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(String error) {
		Toast.makeText(activity, "下载语音失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stop();
	}

	public void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
		isPlaying = false;
		currentListener = null;
	}
}
