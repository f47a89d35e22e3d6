package org.jivesoftware.smack;

// Stands in for Smack 3's ChatManagerListener.
public interface ChatManagerListener {
	void chatCreated(Chat chat, boolean createdLocally);
}
