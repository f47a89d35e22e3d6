// Stands in for the chat SDK's file message body (file, image or voice): the local file, its name, its address in ChatServer's file store once sent, and a voice message's seconds.
package com.easemob.chat;

import java.io.File;

public class FileMessageBody {
	public String localUrl, remoteUrl, fileName;
	public int length;

	public FileMessageBody(File file, int length) {
		localUrl = file.getPath();
		fileName = file.getName();
		this.length = length;
	}

	public String getLocalUrl() { return localUrl; }

	public String getRemoteUrl() { return remoteUrl; }
}
