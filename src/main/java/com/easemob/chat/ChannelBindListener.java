package com.easemob.chat;

import com.easemob.util.DebugLog;

/**
 * Waits for the relay to confirm the channel bind for one session, then reports the session
 * connected.
 */
class ChannelBindListener implements d.c.e.x {

	private final d.c.e.w channel;

	private final d.c.e.s stream;

	private final d.c.b.a_2 agent;
	final AudioIceSession owner;
	ChannelBindListener(AudioIceSession owner,d.c.e.w channel,d.c.e.s stream,d.c.b.a_2 agent) {
		this.owner = owner;
		this.channel = channel;
		this.stream = stream;
		this.agent = agent;
	}

	@Override
	public void a(d.c.e.w boundChannel) {
		// Compares by identity; confirmations for other channels are ignored.
		if (this.channel == boundChannel) {
			 DebugLog.info(AudioIceSession.TAG,"channelSetConfirmed with channel number : "
									+ (int) (short) boundChannel.b());
		}
	}

	@Override
	public void b(d.c.e.w boundChannel) {

		if (this.channel == boundChannel) {
			
			// The channel number is stored as a short, since relay channel numbers are 16-bit.
			owner.relayInfo.protocolVersion = (short) boundChannel.b();
			 DebugLog.info(AudioIceSession.TAG,"channelSetConfirmed with channel number : "
									+ (int) owner.relayInfo.protocolVersion);
			
			// Unregisters itself so a repeated confirmation cannot report connected a second time.
			stream.b(this);
			agent.s();
			
			owner.notifyConnected();
				
		}
	}
}
