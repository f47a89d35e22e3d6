/*
 * Singleton that coordinates audio calls over the shared XMPP connection. start registers a
 * connectivity listener once, and initConnection installs a session handler whose new sessions
 * share the cached UDP server addresses and report their state back here. currentSession holds the
 * one active call, so a second session is rejected as busy until a disconnect clears the field.
 */
package com.easemob.chat;

import java.util.Timer;

import com.easemob.chat.core.ConnectionManager;
import com.easemob.exceptions.ChatException;

import org.ice4j.Transport;
import org.ice4j.TransportAddress;
import org.jivesoftware.smack.XMPPConnection;

public class SessionManager {

	static final String TAG = SessionManager.class.getSimpleName();

	private static SessionManager instance = null;

	/**
	 * current session instance
	 */
	AudioIceSession currentSession = null;
	/**
	 * server address array
	 */
	TransportAddress[] serverAddresses = null;
		/**
	 * session handler
	 */
	ConnectionPool connectionHandler = null;
	private ConnectionPool previousHandler = null;
	/**
	 * current call state listener
	 */
	MessageResultCallback callStateListener = null;
	/**
	 * callStateListener 包装成 CallStateListener 监听
	 */
	CallStateListener stateListener = new CallStateListener(this);

	private boolean started = false;

	private Thread workerThread = null;
	Timer timer = new Timer();
	private boolean closed = false;
	
	static synchronized SessionManager getInstance(){
		if (instance == null){
			instance = new SessionManager();
		}
		
		return instance;
	}
	
	private SessionManager(){
		// Disables IPv6 in ice4j for the whole process before any session is built.
		System.setProperty("org.ice4j.ipv6.DISABLED", "true");
	}

	/**
	 * Does nothing while a handler exists. Otherwise it needs a connected XMPP connection and
	 * throws ChatException without one, and it resolves server addresses before creating the
	 * handler because the handler's sessions read them.
	 */
	final void initConnection() throws ChatException{
		if (connectionHandler == null){
			XMPPConnection connection = ConnectionManager.getInstance().getConnection();
			if (connection == null || !connection.isConnected()){
				throw new ChatException("no connection is initialized!");
			}

			// only UDP transport is supported
			getServerAddresses();
			connectionHandler = new SessionHandler(this, connection);
		}
	}

	synchronized void start() {
		if(!started){
			registerConnectivityListener();
			started = true;
		}
	}

	/**
	 * A different active session causes the new one to be rejected as busy and left unattached;
	 * otherwise it becomes or stays current and its peer is recorded.
	 */
	void attachSession(AudioIceSession session){
		if (currentSession != null && currentSession != session){
			session.rejectAsBusy();
			return;
		}		
			
		if (currentSession == null){
			this.currentSession = session;
		}
		CurrentUser.getInstance().setCallPeer(currentSession.getPeerName());
	}
	
	void registerSession(AudioIceSession session){
		CallSession audioSession = (CallSession)session;
		
		if (currentSession != null){
			audioSession.rejectBusy();
		}else{
			this.currentSession = session;
			audioSession.startSession();
		}
	}
	
	boolean hasSession(){
		return this.currentSession != null;
	}
	
	AudioIceSession getCurrentSession(){
		return this.currentSession;
	}
	
	/**
	 * Built lazily and cached: one UDP address per configured endpoint, in config order, and later
	 * calls return the same array.
	 */
	synchronized TransportAddress[] getServerAddresses(){
		if (serverAddresses == null){
			ServerEndpoint[] servers = ServerConfig.getInstance().getServerEndpoints();
			serverAddresses = new TransportAddress[servers.length];
			int i = 0;
			for (ServerEndpoint server : servers){
				serverAddresses[i++] = new TransportAddress(server.host, server.port, Transport.UDP);
			}
			return serverAddresses;
		}else{
			return serverAddresses;
		}
	}
	
	void registerConnectivityListener() {
		CurrentUser.getInstance().addConnectivityListener(new ConnectionListener(this));
	}

	void initialize() {
		start();
	}

	void load() {
		getServerAddresses();
	}

	/**
	 * Reports error code -1001 through a fresh ConnectionListener, which closes any active call.
	 */
	void onConnectionLost() {
		new ConnectionListener(this).onConnectionError(-1001);
	}
	
}
