// Stand-in for AndEngine (org.andengine): a sound loaded from an asset. There is no audio device, so
// it only keeps its volume, looping, loop count and whether it plays.
package org.andengine.audio.sound;

public class Sound {
	private float mVolume = 1;
	private boolean mLooping;
	private int mLoopCount;
	private boolean mPlaying;

	public void play() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setLoopCount(final int pLoopCount) {
		this.mLoopCount = pLoopCount;
	}
}
