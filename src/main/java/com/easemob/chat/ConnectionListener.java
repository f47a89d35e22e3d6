/*
 * Reacts to connectivity events for the session manager: after a disconnect it rebuilds the packet
 * handler, and after a connection error it ends any active call with a transport error.
 */
package com.easemob.chat;

import com.easemob.ConnectivityListener;
import com.easemob.chat.core.ConnectionManager;
import com.easemob.exceptions.ChatException;
import com.easemob.util.LogUtil;

import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.Reason;
import org.jivesoftware.smack.XMPPConnection;

class ConnectionListener implements ConnectivityListener{

	final SessionManager manager;
	ConnectionListener(SessionManager manager){
		this.manager = manager;
	}
	@Override
	public void onDisconnect() {
		try {
			XMPPConnection connection = ConnectionManager.getInstance().getConnection();
			if (connection != null && manager.connectionHandler != null){
				connection.removePacketListener(manager.connectionHandler);
			}	
			// Nulling the field is required, because initConnection only builds a new handler
			// while connectionHandler is null.
			manager.connectionHandler = null;
			manager.initConnection();
		} catch (ChatException e) {
			e.printStackTrace();
			LogUtil.error(SessionManager.TAG, e.getMessage());
		}
	}

	@Override
	public void onConnectionError(int errorCode) {
		if (manager.currentSession != null){
			manager.currentSession.closeSession(Reason.CONNECTIVITY_ERROR);
			manager.currentSession.updateState(ChatEvent.DISCONNNECTED, ChatError.ERROR_TRANSPORT);
		}
	}

}
