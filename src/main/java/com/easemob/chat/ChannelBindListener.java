/*
 * Waits for the TURN channel that connectToRelayServer requested. When that channel is bound, it
 * stores the channel number in the owning session's relayInfo, unsubscribes itself, frees the ICE
 * agent and calls notifyConnected. Events for other channels on the same relay socket are ignored
 * because the channel is compared by identity.
 */
package com.easemob.chat;

import com.easemob.util.DebugLog;

import org.ice4j.ice.Agent;
import org.ice4j.socket.RelayedCandidateDatagramSocket;

class ChannelBindListener implements RelayedCandidateDatagramSocket.ChannelListener {

	private final RelayedCandidateDatagramSocket.Channel channel;

	private final RelayedCandidateDatagramSocket relaySocket;

	private final Agent agent;
	final AudioIceSession owner;
	ChannelBindListener(AudioIceSession owner,RelayedCandidateDatagramSocket.Channel channel,RelayedCandidateDatagramSocket relaySocket,Agent agent) {
		this.owner = owner;
		this.channel = channel;
		this.relaySocket = relaySocket;
		this.agent = agent;
	}

	@Override
	public void channelNumberConfirmed(RelayedCandidateDatagramSocket.Channel boundChannel) {
		if (this.channel == boundChannel) {
			 DebugLog.info(AudioIceSession.TAG,"channelSetConfirmed with channel number : "
									+ (int) (short) boundChannel.getChannelNumber());
		}
	}

	@Override
	public void channelBound(RelayedCandidateDatagramSocket.Channel boundChannel) {

		if (this.channel == boundChannel) {
			
			// Stored as a short for the same reason; relayInfo must already exist, as
			// connectToRelayServer creates it before registering this listener.
			owner.relayInfo.channelNumber = (short) boundChannel.getChannelNumber();
			 DebugLog.info(AudioIceSession.TAG,"channelSetConfirmed with channel number : "
									+ owner.relayInfo.channelNumber);
			
			// Unsubscribing first ensures a repeated bind event cannot free the agent or notify
			// connection twice.
			relaySocket.removeChannelListener(this);
			agent.free();
			
			owner.notifyConnected();
				
		}
	}
}
