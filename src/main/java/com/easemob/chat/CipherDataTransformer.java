package com.easemob.chat;

/* Runs data through the chat manager's cipher; a cipher failure is rethrown, so the input never passes through unchanged. */
class CipherDataTransformer implements CipherCodec {
    final CurrentUser chatManager;

    CipherDataTransformer(CurrentUser chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public byte[] decrypt(byte[] data, String key) {
        // The key argument is ignored; the manager's own cipher is always used.
        try {
            return this.chatManager.cipher.decrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown unchecked because these methods declare no checked exceptions, and so the
            // caller never gets unprocessed data back.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] encrypt(byte[] data, String key) {
        try {
            return this.chatManager.cipher.encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }
}
