/*
 * Reads a named AMR resource from /snd into a byte array and plays it through one Nokia Sound
 * object. loadSound re-initializes that object for each new clip; the constructor loads the theme.
 */
package zalrovo;

import com.nokia.mid.sound.Sound;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class SoundPlayer
{

    public SoundPlayer()
    {
        data = readData("theme");
        sound = new Sound(data, 5);
    }

    public final void loadSound(String name)
    {
        data = readData(name);
        sound.init(data, 5);
    }

    public final void play()
    {
        // Plays the loaded clip once.
        sound.play(1);
    }

    /**
     * Copies the stream one byte at a time until read returns -1; on any exception it prints it
     * and returns null.
     */
    public final byte[] readData(String name)
    {
        byte bytes[] = null;
        try
        {
            InputStream stream = getClass().getResourceAsStream("/snd/" + name + ".amr");
            if(stream == null)
                System.err.println("not found " + name);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int i = stream.read();
            do
            {
                if(i < 0)
                    break;
                buffer.write(i);
                i = stream.read();
            } while(true);
            bytes = buffer.toByteArray();
            stream.close();
        }
        catch(Exception exception)
        {
            System.err.println("Exception at SoundPlayer.readData " + exception);
        }
        return bytes;
    }

    public byte data[];
    public Sound sound;
}
