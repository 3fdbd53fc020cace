// Stand-in for Nokia's sound API, which no registry serves: the phone's speaker.
// It keeps the clip it is given and plays nothing, as the emulator cannot decode AMR.
package com.nokia.mid.sound;

public class Sound
{

    public Sound(byte data[], int type)
    {
        init(data, type);
    }

    public void init(byte data[], int type)
    {
        this.data = data;
    }

    /**
     * Ignores loops and sounds nothing; Nokia's Sound plays the clip.
     */
    public void play(int loops)
    {
    }

    private byte data[];
}
