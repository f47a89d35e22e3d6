package com.easemob;

// Stands in for the chat SDK's connection listener: connected, or disconnected with an error code (-1014: the same user logged in elsewhere).
public interface b_2 {
	void a();
	void a(int error);
}
