// Stands in for the chat SDK's voice recorder. The machine has no microphone: a recording is a silent 8 kHz WAV file as long as it was held.
package com.easemob.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VoiceRecorder {
	private String path;
	private long start;
	private boolean allowed;

	// starts recording to a new file in dir (the app's voice folder when null); returns its path
	public String startRecording(String dir, String user, Context context) {
		File folder = dir != null ? new File(dir) : new File(context.getFilesDir(), "voice");
		folder.mkdirs();
		allowed = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
		start = SystemClock.elapsedRealtime();
		return path = new File(folder, user + start + ".wav").getPath();
	}

	// discards the recording
	public void discardRecording() {
		if (path != null) new File(path).delete();
		path = null;
	}

	// stops; returns the length in whole seconds, or -1011 without the permission to record
	public int stopRecording() throws IOException {
		int seconds = (int) ((SystemClock.elapsedRealtime() - start) / 1000);
		if (!allowed || seconds < 1) {
			discardRecording();
			return allowed ? 0 : -1011;
		}
		int dataBytes = seconds * 16000;
		ByteBuffer wav = ByteBuffer.allocate(44 + dataBytes).order(ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes()).putInt(36 + dataBytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
				.putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(dataBytes);
		try (FileOutputStream out = new FileOutputStream(path)) {
			out.write(wav.array());
		}
		return seconds;
	}

	public String getVoiceFilePath() { return path; }

	public String getVoiceFileName(String user) { return new File(path).getName(); }
}
