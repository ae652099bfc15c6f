/*
 * Records microphone audio into a caller-chosen file through an Android MediaRecorder, as 3GPP
 * with AMR narrowband encoding. setOutputFile must come before startRecording, which returns false
 * without a file. getAmplitude is polled while recording, and stopRecording or clearOutput ends
 * the session, with clearOutput also deleting the file.
 */
package com.zalnolia.talrarix.common.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    public File outputFile;
    private MediaRecorder recorder;
    public boolean recording = false;

    public void clearOutput() {
        // Stops first so the recorder is no longer writing when the file is deleted.
        stopRecording();
        if (outputFile != null) {
            outputFile.delete();
            outputFile = null;
        }
    }

    public float getAmplitude() {
        if (recorder != null) {
            float amplitude = 0;
            try {
                // getMaxAmplitude reports the peak since its previous call, so polling gives
                // per-interval peaks.
                amplitude = recorder.getMaxAmplitude();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return amplitude;
        }
        // With no recorder the fixed value 5 is returned, not 0.
        return 5;
    }

    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    public boolean startRecording() {
        if (outputFile == null) {
            return false;
        }
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, output path, prepare,
            // start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFile.getAbsolutePath());

            recorder.prepare();
            recorder.start();
            recording = true;
            return true;
        } catch (IOException e) {
            recorder.reset();
            recorder.release();
            recorder = null;
            recording = false;
            e.printStackTrace();
        } catch (IllegalStateException e) {
            stopRecording();
            e.printStackTrace();
            recording = false;
        }
        return false;
    }

    public void stopRecording() {
        if (recorder != null) {
            // stop is only called after a successful start, and its exceptions are swallowed so
            // the reset below still happens.
            if (recording) {
                try {
                    recorder.stop();
                    recorder.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            recorder = null;
            recording = false;
        }
    }
}
