package com.easemob.chat;

// Stands in for the chat SDK's server configuration: the relay endpoints for calls (none configured).
class ServerConfig {
	private static final ServerConfig instance = new ServerConfig();
	ServerEndpoint[] endpoints = {};

	static ServerConfig getInstance() { return instance; }

	ServerEndpoint[] getServerEndpoints() { return endpoints; }
}
