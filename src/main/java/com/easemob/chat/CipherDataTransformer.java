package com.easemob.chat;

/* Runs data through the chat manager's cipher; on failure the input is returned unchanged. */
class CipherDataTransformer implements CipherCodec {
    final CurrentUser chatManager;

    CipherDataTransformer(CurrentUser chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public byte[] decrypt(byte[] data, String str) {
        try {
            return this.chatManager.cipher.decrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
    }

    @Override
    public byte[] encrypt(byte[] data, String str) {
        try {
            return this.chatManager.cipher.encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
    }
}
