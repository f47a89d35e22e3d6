package com.easemob.cloud;

// Stands in for the chat SDK's file-server client: only the download URL prefix, set by whoever provides a file server.
public class CloudFileManager {
	public static String fileUrlPrefix = "";

	public static String getFileUrlPrefix() { return fileUrlPrefix; }
}
