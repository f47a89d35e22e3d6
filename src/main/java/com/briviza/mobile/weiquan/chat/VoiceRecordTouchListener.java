/*
 * Drives hold-to-talk recording from touches on the record button. Pressing starts a recording
 * under a wake lock, and sliding above the button switches the hint to cancel. Lifting either
 * discards the clip or stops it and sends it through the activity. Every ending path hides the
 * recording overlay and releases the wake lock if it is held.
 */
package com.briviza.mobile.weiquan.chat;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.chat.adapter.VoicePlayListener;

class VoiceRecordTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    VoiceRecordTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without an sdcard, only a toast is shown and the event is reported as unhandled.
                if (!com.briviza.mobile.weiquan.chat.d.StorageUtil.hasSdcard()) {
                    Toast.makeText(this.activity, "发送语音需要sdcard支持！", Toast.LENGTH_SHORT).show();
                    break;
                }
                try {
                    v.setPressed(true);
                    // The wake lock stays held for the whole recording and is released on up, on
                    // cancel or on failure.
                    this.activity.wakeLock.acquire();
                    // Any voice clip already playing is stopped before recording begins.
                    if (VoicePlayListener.isPlaying) {
                        VoicePlayListener.currentListener.stop();
                    }
                    this.activity.recordingContainer.setVisibility(View.VISIBLE);
                    this.activity.recordingHint.setText("手指上滑，取消发送");
                    this.activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    this.activity.voiceRecorder.startRecording(null, this.activity.toChatUsername,
                            this.activity.getApplicationContext());
                    handled = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If starting fails at any step, the press, wake lock, partial recording and
                    // overlay are all undone.
                    v.setPressed(false);
                    if (this.activity.wakeLock.isHeld()) {
                        this.activity.wakeLock.release();
                    }
                    if (this.activity.voiceRecorder != null) {
                        this.activity.voiceRecorder.discardRecording();
                    }
                    this.activity.recordingContainer.setVisibility(View.INVISIBLE);
                    Toast.makeText(this.activity, "录音失败，请重试！", Toast.LENGTH_SHORT).show();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A negative y means the finger is above the button's top edge, which selects
                // cancel.
                if (event.getY() < 0.0F) {
                    this.activity.recordingHint.setText("松开手指，取消发送");
                    this.activity.recordingHint.setBackgroundResource(
                            R.drawable.chat_recording_text_hint_bg);
                } else {
                    this.activity.recordingHint.setText("手指上滑，取消发送");
                    this.activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
                }
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                this.activity.recordingContainer.setVisibility(View.INVISIBLE);
                if (this.activity.wakeLock.isHeld()) {
                    this.activity.wakeLock.release();
                }
                // Lifting above the button discards the clip; lifting on or below it stops and
                // sends.
                if (event.getY() < 0.0F) {
                    this.activity.voiceRecorder.discardRecording();
                } else {
                    try {
                        int length = this.activity.voiceRecorder.stopRecording();
                        // stopRecording returns the clip length. A positive value such as 3 is
                        // sent as the string "3", and -1011 reports missing permission. Zero or
                        // any other value reports the clip as too short.
                        if (length > 0) {
                            this.activity.sendVoice(this.activity.voiceRecorder.getVoiceFilePath(),
                                    this.activity.voiceRecorder.getVoiceFileName(this.activity.toChatUsername),
                                    Integer.toString(length),
                                    false);
                        } else if (length == -1011) {
                            Toast.makeText(this.activity.getApplicationContext(),
                                    "无录音权限", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this.activity.getApplicationContext(),
                                    "录音时间太短", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A failure while stopping or sending shows a connection toast.
                        e.printStackTrace();
                        Toast.makeText(this.activity, "发送失败，请检测服务器是否连接",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                handled = true;
                break;
            default:
                // Other actions, such as a cancelled gesture, discard the recording and return
                // false.
                this.activity.recordingContainer.setVisibility(View.INVISIBLE);
                if (this.activity.wakeLock.isHeld()) {
                    this.activity.wakeLock.release();
                }
                if (this.activity.voiceRecorder != null) {
                    this.activity.voiceRecorder.discardRecording();
                }
                break;
        }
        return handled;
    }
}
