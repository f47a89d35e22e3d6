// Stands in for ice4j's RelayedCandidateDatagramSocket as the SDK's build has it, with its TURN channels and
// channel listeners; no TURN server is rebuilt, so no channel is ever bound.
package org.ice4j.socket;

import org.ice4j.TransportAddress;

public class RelayedCandidateDatagramSocket {
	public TransportAddress relayed, server;

	public TransportAddress getRelayedAddress() { return relayed; }

	public TransportAddress getTurnServerAddress() { return server; }

	public Channel getChannel(TransportAddress peer) { return new Channel(); }

	public void addChannelListener(ChannelListener listener) {}

	public void removeChannelListener(ChannelListener listener) {}

	// A TURN channel: its channel number.
	public static class Channel {
		public char number;

		public char getChannelNumber() { return number; }
	}

	// Told when a channel's number is confirmed and when the channel is bound.
	public interface ChannelListener {
		void channelNumberConfirmed(Channel channel);
		void channelBound(Channel channel);
	}
}
