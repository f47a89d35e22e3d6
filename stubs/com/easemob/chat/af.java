package com.easemob.chat;

// Stands in for the chat SDK's options: what the new-message notification does, who builds its tap intent, and the speaker setting for voice.
public class af {
	public boolean sound = true, vibrate = true, notify = true, speaker = true;
	cz provider;

	public void a(boolean on) { sound = on; }

	public void b(boolean on) { vibrate = on; }

	public void c(boolean on) { notify = on; }

	public void d(boolean on) { speaker = on; }

	// no roster is kept by this stand-in
	public void e(boolean useRoster) {}

	// ChatServer sends no group invitations
	public void f(boolean acceptInvitationAlways) {}

	public void a(cz provider) { this.provider = provider; }
}
