package com.easemob.chat;

// Stands in for the chat SDK's background-service binder; the service has nothing to start here.
class EaseMobServiceBinder extends android.os.Binder {
	void init() {}
}
