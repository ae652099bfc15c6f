/*
 * Keeps one shared recorder per directory. getInstance reuses the instance while dir stays the
 * same and replaces it when another dir is asked for, which drops the old listener and file path.
 * Each prepareAudio writes a new file, whose path getCurrentFilePath returns until cancel clears
 * it.
 */
package com.neu.airchina.membercenter.online_service.message;

import com.zalnolia.talrarix.common.utils.AudioRecorder;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 录音管理：在给定目录下录一个 amr 文件。prepareAudio 开始录音，成功后回调 onRecordStart；
 * release 结束录音并保留文件，cancel 结束录音并删除文件。
 */
public class AudioRecordManager {
    private static AudioRecordManager instance;

    private final String dir;
    private final AudioRecorder recorder = new AudioRecorder();
    private String currentFilePath;
    private AudioStateListener listener;

    private AudioRecordManager(String dir) {
        this.dir = dir;
    }

    public static synchronized AudioRecordManager getInstance(String dir) {
        // A different dir replaces the instance without stopping the old recorder here.
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new AudioRecordManager(dir);
        }
        return instance;
    }

    public void setAudioStateListener(AudioStateListener listener) {
        this.listener = listener;
    }

    /**
     * 开始录音，录不了（没有录音权限等）时抛出 IOException
     */
    public void prepareAudio() throws IOException {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // A random UUID name gives each prepare a new file, so an earlier recording is never
        // overwritten.
        File file = new File(dirFile, UUID.randomUUID() + ".amr");
        // The path is set before recording starts, so it stays set even when startRecording fails
        // and the IOException is thrown.
        currentFilePath = file.getAbsolutePath();
        recorder.setOutputFile(file);
        if (!recorder.startRecording()) {
            throw new IOException("record failed");
        }
        if (listener != null) {
            listener.onRecordStart();
        }
    }

    /**
     * 当前音量，分为 1 到 maxLevel 级
     */
    public int getVoiceLevel(int maxLevel) {
        if (recorder.recording) {
            // The amplitude is scaled against 32768. With maxLevel 7, an amplitude of 16384 gives
            // 3, plus 1 makes 4, and 32767 gives 6, plus 1 makes 7, so the result stays between 1
            // and maxLevel.
            return (int) (maxLevel * recorder.getAmplitude() / 32768) + 1;
        }
        return 1;
    }

    public void release() {
        recorder.stopRecording();
    }

    public void cancel() {
        recorder.clearOutput();
        // Clearing the path makes getCurrentFilePath return null until the next prepareAudio.
        currentFilePath = null;
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }

    public interface AudioStateListener {
        void onRecordStart();
    }
}
