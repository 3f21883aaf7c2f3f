// Stand-in for AndEngine (org.andengine): there is no audio device, so there are no sound streams to manage.
package org.andengine.audio.sound;

public class SoundManager {
}
