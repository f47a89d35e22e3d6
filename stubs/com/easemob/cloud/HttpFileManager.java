// Stands in for the chat SDK's file transfer manager: downloads a file from ChatServer's file store to a local path, on the caller's thread, reporting progress.
package com.easemob.cloud;

import android.content.Context;
import com.easemob.chat.ChatServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class HttpFileManager {
	public HttpFileManager(Context context, String serverUrl) {}

	public void downloadFile(String remoteUrl, String localPath, String appKey, Map headers, CloudOperationCallback callback) {
		byte[] data = ChatServer.get().file(remoteUrl);
		if (data == null) {
			callback.onError("no such file: " + remoteUrl);
			return;
		}
		File file = new File(localPath);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			for (int done = 0; done < data.length; ) {
				int chunk = Math.min(4096, data.length - done);
				out.write(data, done, chunk);
				done += chunk;
				callback.onProgress(done * 100 / data.length);
			}
		} catch (IOException e) {
			callback.onError(e.getMessage());
			return;
		}
		callback.onSuccess(localPath);
	}
}
