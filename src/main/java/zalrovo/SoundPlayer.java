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

    public final void loadSound(String s)
    {
        data = readData(s);
        sound.init(data, 5);
    }

    public final void play()
    {
        sound.play(1);
    }

    public final byte[] readData(String s)
    {
        byte abyte0[] = null;
        try
        {
            InputStream inputstream = getClass().getResourceAsStream("/snd/" + s + ".amr");
            if(inputstream == null)
                System.err.println("not found " + s);
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            int i = inputstream.read();
            do
            {
                if(i < 0)
                    break;
                bytearrayoutputstream.write(i);
                i = inputstream.read();
            } while(true);
            abyte0 = bytearrayoutputstream.toByteArray();
            inputstream.close();
        }
        catch(Exception exception)
        {
            System.err.println("Exception at iSound.readData " + exception);
        }
        return abyte0;
    }

    public byte data[];
    public Sound sound;
}
