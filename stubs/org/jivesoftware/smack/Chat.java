package org.jivesoftware.smack;

// Stands in for Smack 3's Chat: a chat with one participant.
public class Chat {
	private final String participant;

	public Chat(String participant) { this.participant = participant; }

	public String getParticipant() { return participant; }
}
