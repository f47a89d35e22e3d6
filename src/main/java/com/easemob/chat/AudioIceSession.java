/*
 * Runs the ICE side of one audio call on top of a Jingle session. The setters wire in an IceAgent
 * (registering this object as its state listener), a RelayChannel, a state callback and candidate
 * addresses. Each agent state change goes through propertyChange: FAILED closes the call with a
 * transport error, and TERMINATED checks the selected audio pair and calls the relay or direct
 * hook. The connectTo* methods fill relayInfo with local and remote endpoints, and notifyConnected
 * reports CONNECTED and starts the channel with that config. release frees the agent, stops the
 * channel and clears the pool's active session.
 */
package com.easemob.chat;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;

import com.easemob.util.DebugLog;
import com.xonami.javaBells.DefaultJingleSession;
import com.xonami.javaBells.IceAgent;

import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JingleIQ;
import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JinglePacketFactory;
import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.Reason;

import org.ice4j.TransportAddress;
import org.ice4j.ice.Agent;
import org.ice4j.ice.CandidatePair;
import org.ice4j.ice.CandidateType;
import org.ice4j.ice.IceMediaStream;
import org.ice4j.ice.IceProcessingState;
import org.ice4j.ice.LocalCandidate;
import org.ice4j.ice.RelayedCandidate;
import org.ice4j.ice.RemoteCandidate;
import org.ice4j.socket.RelayedCandidateDatagramSocket;
import org.jivesoftware.smack.XMPPConnection;

class AudioIceSession extends DefaultJingleSession implements PropertyChangeListener {
	static final String TAG = AudioIceSession.class.getSimpleName();
	/**
	 * Set through setAgent, which also subscribes this session to its state changes; the
	 * connectTo* methods and release read the agent through it.
	 */
	protected IceAgent iceAgent = null;
	protected RelayChannel channel;
	protected MessageResultCallback stateListener = null;
	protected JingleIQ pendingMessage = null;
	protected ChatEvent state = ChatEvent.IDLE;
	protected TransportAddress[] candidatePairs;
	/**
	 * Endpoints handed to channel.start by notifyConnected. It is rebuilt by each connectTo*
	 * method and stays null until one of them finds a usable pair.
	 */
	protected ConnectionConfig relayInfo = null;
	protected boolean directAllowed = true;
	protected boolean errored = false;
	protected boolean connectFinished = false;
	SessionHandler handler = null;

	protected AudioIceSession(ConnectionPool pool, String sessionId,
			XMPPConnection connection) {
		super(pool, sessionId, connection);
        // Becomes the pool's active session only while SessionManager reports no session yet, so a
        // second incoming session does not displace the current one.
        if(!SessionManager.getInstance().hasSession())
        {
        	pool.setActiveSession(this);
        }
	}

	private void logCandidates(PropertyChangeEvent event) {
		String streamName = "";
		Agent agent = (Agent) event
				.getSource();

		// Any exception is swallowed so this logging never interrupts state handling; an agent
		// with no streams would throw on it.next() here.
		try {
			Iterator it = agent.getStreams().iterator();
			IceMediaStream firstStream = (IceMediaStream) it.next();
			streamName = firstStream.getCheckList().toString();
			DebugLog.debug(TAG, streamName);

		} catch (Exception e) {
		}
		DebugLog.debug(TAG, "New State: " + event.getNewValue());
		// Stream names come from the stored iceAgent, but the selected candidates are read from
		// the agent that fired the event.
		for (String stream : this.iceAgent.getStreamNames()) {
			DebugLog.debug(TAG, "Stream          : " + stream);
			DebugLog.debug(TAG,
					"Local Candidate : " + agent.getSelectedLocalCandidate(stream));
			DebugLog.debug(TAG,
					"Remote Candidate: " + agent.getSelectedRemoteCandidate(stream));
		}
	}

	AudioIceSession setAgent(IceAgent iceAgent) {
		this.iceAgent = iceAgent;
		// Must be called before ICE processing starts, or the state changes that drive
		// propertyChange are never received.
		this.iceAgent.addAgentStateChangeListener(this);
		return this;
	}
	
	AudioIceSession setChannel(RelayChannel channel) {
		this.channel = channel;
		return this;
	}

	AudioIceSession setStateListener(MessageResultCallback stateListener) {
		this.stateListener = stateListener;
		return this;
	}

	AudioIceSession setCandidatePairs(TransportAddress[] addresses) {
		this.candidatePairs = addresses;
		return this;
	}
	
	public void onMessage(JingleIQ message) {
		
		
	}
	
	
	@Override
	protected void closeSession(Reason reason) {
		// Frees the agent and stops the channel before the Jingle close. The state is then set
		// directly, without notifying stateListener.
		release();
		super.closeSession(reason);
		state = ChatEvent.DISCONNNECTED;
		
	}

	protected void updateState(ChatEvent event, ChatError error)
	{
		// Updates from a session that is not SessionManager's current one are dropped entirely,
		// and the local state field is not changed either.
		if(SessionManager.getInstance().getCurrentSession() == this)
		{
			state = event;
		    if (stateListener != null) {
			   stateListener.onCallStateChanged(event,error);
		    }
		}
	}
	
	protected void logCheckLists(PropertyChangeEvent event) {
		List<IceMediaStream> streams = ((Agent) event
				.getSource()).getStreams();

		/* iterate through the check lists of the selected streams and
		 * just print the pairs in them. */
		for (IceMediaStream stream : streams) {
			String streamName = stream.getName();
			DebugLog.debug(TAG,
					"Pairs selected for stream: " + streamName);
			
			for (CandidatePair validPair : stream.getValidList()) {
				String foundation =  validPair.getFoundation();
				DebugLog.debug(TAG,foundation
						+ ": " + validPair.getState());
			}
		}

		/* just print all completed checklists */
		DebugLog.debug(TAG,"Printing the completed check lists:");
		for (IceMediaStream stream : streams) {
			DebugLog.debug(TAG,
					"Check list for  stream: " + stream.getName());
			DebugLog.debug(TAG,stream.getCheckList().toString());
		}
	}
	
	protected void onConnectionFailed(PropertyChangeEvent event) {
		errored = true;
		// The session is closed before the listener hears of the failure, so a listener sees the
		// agent already freed.
		closeSession(
				Reason.CONNECTIVITY_ERROR);
		updateState(ChatEvent.DISCONNNECTED, ChatError.ERROR_TRANSPORT);
	}
	
	protected void notifyConnected()
	{
		// Requires relayInfo to be filled and channel to be set. The listener is told of the
		// connection before the channel starts.
		updateState(ChatEvent.CONNECTED, ChatError.ERROR_NONE);
		channel.start(relayInfo);
	}

	protected void onTerminated(PropertyChangeEvent event) {
		errored = true;
		final Agent agent = (Agent) event
				.getSource();

		// Only the stream named "audio" is examined; a pair selected on any other stream is
		// ignored.
		LocalCandidate localCandidate = agent.getSelectedLocalCandidate("audio");
		RemoteCandidate destination = agent.getSelectedRemoteCandidate("audio");
		if (localCandidate != null && destination != null) {
			DebugLog.debug(
					"local socket address",localCandidate
							.getDatagramSocket().getLocalAddress().toString());

			
			// A relayed local candidate means traffic must go through TURN, so direct connection
			// is marked as not allowed before the relay hook runs.
			if (localCandidate.getType() == CandidateType.RELAYED_CANDIDATE) {
				directAllowed = false;
				DebugLog.debug(TAG,"local candidate is relay type!");
				onRelayFallback();
			} else {
				onDirectSelected();
			}
		} else if(!connectFinished){
			/* the connectivity checks were terminated
			 * without a selected candidate pair for the audio stream. */
			closeSession(
					Reason.FAILED_TRANSPORT);
			updateState(ChatEvent.DISCONNNECTED, ChatError.ERROR_TRANSPORT);
			
		}
	}
	
	/**
	 * Hooks with empty bodies here, called from onTerminated for the two kinds of selected pair.
	 */
	protected void onRelayFallback()
	{
		
	}
	
	protected void onDirectSelected()
	{
		
	}

	
	public void onSignalSent(JingleIQ message) {
		
		
	}

	String getPeerName() {
		return this.peerJid;
	}

	/**
	 * Reject a incoming call session because line busy.
	 */
	public void rejectAsBusy() {
		// Terminates the call with reason BUSY directly, without going through closeSession, so
		// release is not called on this path.
		this.connection.sendPacket(JinglePacketFactory.createSessionTerminate(myJid,
				peerJid, sessionId, Reason.BUSY, null));
		super.state = SessionState.CLOSED;
		this.jinglePacketHandler.removeJingleSession(this);
	}
	
	/**
	 * Expects the selected local audio candidate to be a RelayedCandidate because of the cast
	 * below. It does not call notifyConnected itself: that happens in ChannelBindListener once the
	 * TURN channel is bound, and channelNumber is filled in then.
	 */
	protected void connectToRelayServer()
	{
		DebugLog.info(TAG, "connect to relay server");
		Agent agent = this.iceAgent.getAgent();

		IceMediaStream checkList = null;
		
		LocalCandidate localCandidate = agent.getSelectedLocalCandidate("audio");
		RemoteCandidate destination = agent.getSelectedRemoteCandidate("audio");
		checkList = agent.getStream("audio");

		DebugLog.debug(TAG,"local candidate is relay type!");
		// Only the remote candidates of component 1 are scanned for a relayed candidate.
		List<RemoteCandidate> remoteCandidates = checkList.getComponent(1)
				.getRemoteCandidates();
		for (RemoteCandidate candidate : remoteCandidates) {

			DebugLog.debug(TAG,"remote candidate : " + candidate.toString());
			if (candidate.getType() == CandidateType.RELAYED_CANDIDATE)
			{
				relayInfo = new ConnectionConfig();
				
				// Host and port come from the relay server side of the relay socket; the peer is reached
				// through a channel bound to the selected remote address.
				RelayedCandidateDatagramSocket relaySocket = ((RelayedCandidate) localCandidate).getRelayedCandidateDatagramSocket();
				relayInfo.host = relaySocket.getTurnServerAddress().getHostAddress();
				relayInfo.port = relaySocket.getTurnServerAddress().getPort();
				
				relayInfo.localPort =relaySocket.getRelayedAddress().getPort();
				relayInfo.localAddress = relaySocket.getRelayedAddress().getHostAddress();
				// The channel is created for the selected remote address, not for the relayed
				// remote candidate found by the loop.
				RelayedCandidateDatagramSocket.Channel channel = relaySocket.getChannel(destination.getTransportAddress());
				DebugLog.debug(TAG,"binding the peer address : " + destination.getTransportAddress());
				relaySocket.addChannelListener(new ChannelBindListener(this, channel, relaySocket, agent));
				
				DebugLog.debug(TAG,"local port : "+relayInfo.localPort+" local address : "+ relayInfo.localAddress+" server port : "+relayInfo.port+" server address : "+ relayInfo.host+" channel number : "+relayInfo.channelNumber);
			
			}
		}
	}
	
	/**
	 * If either selected candidate is missing, nothing happens: no state change and relayInfo is
	 * left as it was.
	 */
	protected void connectToPeer()
	{
		DebugLog.info(TAG, "connect to peer");
		Agent agent = this.iceAgent.getAgent();

		LocalCandidate localCandidate = agent.getSelectedLocalCandidate("audio");
		RemoteCandidate destination = agent.getSelectedRemoteCandidate("audio");
		if ( localCandidate!=null && destination!=null)
		{
			
			relayInfo = new ConnectionConfig();
			
			if (localCandidate.getType() == CandidateType.RELAYED_CANDIDATE)
			{
				// For a relayed local candidate, the local endpoint is the address allocated on
				// the TURN server. Otherwise the base candidate's address is used, which is the
				// socket that actually sends.
				RelayedCandidateDatagramSocket relaySocket = ((RelayedCandidate) localCandidate).getRelayedCandidateDatagramSocket();
				relayInfo.localPort =relaySocket.getRelayedAddress().getPort();
				relayInfo.localAddress = relaySocket.getRelayedAddress().getHostAddress();
			}
			else
			{
				relayInfo.localPort = localCandidate.getBase().getTransportAddress().getPort();
				relayInfo.localAddress = localCandidate.getBase().getTransportAddress().getHostAddress();
				
			}
			relayInfo.port =destination.getTransportAddress().getPort();
			relayInfo.host = destination.getTransportAddress().getHostAddress();
			
			// The agent is freed before notifyConnected starts the channel on the chosen local
			// endpoint.
			agent.free();
			
			// -1 marks that no TURN channel is in use. For example, a host-to-host pair gives
			// localPort from the base socket, host and port from the peer, and channelNumber -1.
			relayInfo.channelNumber = -1;
			notifyConnected();

			DebugLog.debug(TAG,"local port : "+relayInfo.localPort+" local address : "+relayInfo.localAddress+" server port : "+relayInfo.port+" server address : "+ relayInfo.host+" channel number : "+relayInfo.channelNumber);
		}

	}
	
	/**
	 * Unlike connectToRelayServer, the remote endpoint here is the peer's relayed candidate
	 * address itself, and channelNumber keeps whatever value the new ConnectionConfig starts with.
	 */
	protected void connectToPeerRelay()
	{
		DebugLog.info(TAG, "connect to peer relay");
		Agent agent = this.iceAgent.getAgent();

		IceMediaStream checkList = null;
		
		LocalCandidate localCandidate = agent.getSelectedLocalCandidate("audio");
		RemoteCandidate destination = agent.getSelectedRemoteCandidate("audio");
		checkList = agent.getStream("audio");

		DebugLog.debug(TAG,"local candidate is relay type!");
		List<RemoteCandidate> remoteCandidates = checkList.getComponent(1)
				.getRemoteCandidates();
		// If several relayed remote candidates appear, the last one wins. If none appears,
		// relayInfo keeps its earlier value; with none at all the transport fails.
		for (RemoteCandidate candidate : remoteCandidates) {

			DebugLog.debug(TAG,"remote candidate : " + candidate.toString());
			if (candidate.getType() == CandidateType.RELAYED_CANDIDATE)
			{
				relayInfo = new ConnectionConfig();
				// The local candidate must be relayed here as well; the cast fails otherwise.
				RelayedCandidateDatagramSocket relaySocket = ((RelayedCandidate) localCandidate).getRelayedCandidateDatagramSocket();
				relayInfo.host = candidate.getTransportAddress().getHostAddress();
				relayInfo.port = candidate.getTransportAddress().getPort();
				relayInfo.localPort =relaySocket.getRelayedAddress().getPort();
				relayInfo.localAddress = relaySocket.getRelayedAddress().getHostAddress();
				
			}
		}
		if (relayInfo == null)
		{
			closeSession(Reason.FAILED_TRANSPORT);
			updateState(ChatEvent.DISCONNNECTED, ChatError.ERROR_TRANSPORT);
			return;
		}
		notifyConnected();
		
		DebugLog.debug(TAG,"local port : "+relayInfo.localPort+" local address : "+ relayInfo.localAddress+" server port : "+relayInfo.port+" server address : "+ relayInfo.host+" channel number : "+relayInfo.channelNumber);
	
	}

	/**
	 * Each resource is null-checked, so release can run before setAgent or setChannel.
	 */
	protected void release()
	{
		if(iceAgent != null)
		{
			iceAgent.freeAgent();
		}

		if (channel != null) {
				channel.stop();
		}
		
		((ConnectionPool)jinglePacketHandler).setActiveSession(null);
	}
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Agent agent = (Agent) event
				.getSource();

		logCandidates(event);
		// This local state shadows the session's state field. COMPLETED only logs, and states
		// other than the three below are ignored.
		IceProcessingState state = agent.getState();
		if (state == IceProcessingState.COMPLETED) {
            logCheckLists(event);
		}else if ( state == IceProcessingState.FAILED)
		{
			onConnectionFailed(event);
		}
		else if(state == IceProcessingState.TERMINATED)
		{
			onTerminated(event);
		}
	}
}
