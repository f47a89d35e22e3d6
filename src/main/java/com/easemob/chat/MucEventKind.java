/*
 * Tags each queued PendingGroupEvent with the group notification it stands for.
 */
package com.easemob.chat;

/*Package*/enum MucEventKind{
	Invitate,Apply,ApplicationAccept,ApplicationDeclind;
}
