/** Stand-in for the Youdao audio library's chunk of recorded PCM bytes. */
package com.youdao.audio.common;

public class AudioChunkWrapper {
    private final byte[] bytes;

    public AudioChunkWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes;
    }
}
