package com.easemob.c;

// Stands in for the chat SDK's file transfer callback: progress in percent, success with the local path, error.
public interface b_2 {
	void a(int progress);
	void a(String localPath);
	void b(String error);
}
