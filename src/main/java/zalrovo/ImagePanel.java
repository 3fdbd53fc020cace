package zalrovo;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImagePanel
{
    public ImagePanel(Image panelImage, int panelX, int panelY)
    {
        image = panelImage;
        x = panelX;
        y = panelY;
    }

    // Slides down into place: above the clip at 0, standing at (x, y) at 60
    public final void drawSliding(Graphics g, int slide)
    {
        // Example: slide 30 draws the image 30 pixels above (x, y).
        g.drawImage(image, x, (y - 60) + slide, Graphics.TOP | Graphics.LEFT);
    }

    // The caller's clip, grown from the screen's centre, does the zoom
    public final void drawZoom(Graphics g, int slide)
    {
        g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public Image image;
    public int x;
    public int y;
}
