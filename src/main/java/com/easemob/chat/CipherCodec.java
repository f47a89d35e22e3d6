/*
 * Encrypts and decrypts byte arrays using a string key.
 */
package com.easemob.chat;

public interface CipherCodec {

	
	public byte[] encrypt(byte[] src,String key);
	
	public byte[] decrypt(byte[] src,String key);

	
	
}
