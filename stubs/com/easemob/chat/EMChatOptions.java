package com.easemob.chat;

// Stands in for the chat SDK's options: what the new-message notification does, who builds its tap intent, and the speaker setting for voice.
public class EMChatOptions {
	public boolean sound = true, vibrate = true, notify = true, speaker = true;
	OnNotificationClickListener provider;

	public void setNotifyBySound(boolean on) { sound = on; }

	public void setNotifyByVibrate(boolean on) { vibrate = on; }

	public void setNotificationEnable(boolean on) { notify = on; }

	public void setUseSpeaker(boolean on) { speaker = on; }

	// no roster is kept by this stand-in
	public void setUseRoster(boolean useRoster) {}

	// ChatServer sends no group invitations
	public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {}

	public void setOnNotificationClickListener(OnNotificationClickListener provider) { this.provider = provider; }
}
