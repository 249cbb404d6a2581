/*
 * Draws a text string in bold yellow 20-point SansSerif onto an image and writes the result.
 * addTextWatermark copies the source onto a new canvas, draws the text centred horizontally with
 * its baseline at half the height, and writes it to destination in the given format. main applies
 * it to every readable image in a fixed folder and overwrites each file.
 */
package CalnoLix;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class mainTextToImage {
 
    public static void main(String[] args) {
    	String folder = "/home/user/Desktop/Auto Blog/newblog/image_post/";
    	// folder image
    	File dir = new File(folder);
    	// If the folder does not exist, dir.list() returns null and Arrays.asList throws
    	// NullPointerException.
    	ArrayList<String> names = new ArrayList<String>(Arrays.asList(dir.list())); // create list name image from folder
		System.out.println(names.size());
		for (String name : names) {

            System.out.println(name);
            String text = "Running Man Việt Nam: Lịch phát sóng, cách xem lại Running Man mùa 2 ha ha ha";
    		File input = new File(folder+name);
            File output = new File(folder+name);
            BufferedImage image = null;
            try {
            		image = ImageIO.read(input);
            		// ImageIO.read returns null for files it has no reader for, so such files are
            		// skipped.
            		if (image == null) continue;
            }catch (Exception e) {
    			e.printStackTrace();
    			continue;
    		}
            try {
            	mainTextToImage watermarker = new mainTextToImage();
                // The format name is the text after the last dot, in lowercase; for example,
                // "Photo.PNG" gives "png", and a name with no dot gives the whole name.
                watermarker.addTextWatermark(text, name.substring(name.lastIndexOf('.') + 1).toLowerCase(), input, output);
            } catch (Exception ex) {
            	ex.printStackTrace();            }
        }
     }
     //Add text watermark to image    
     public void addTextWatermark(String text, String type, File source,
             File destination) throws Exception {
 
         BufferedImage image = ImageIO.read(source);
         // PNG keeps an alpha channel, while other formats such as jpg get plain RGB.
         int imageType = "png".equalsIgnoreCase(type) ? BufferedImage.TYPE_INT_ARGB
                 : BufferedImage.TYPE_INT_RGB;
         BufferedImage watermarked = new BufferedImage(image.getWidth(), 
                 image.getHeight(), imageType);

         //initializes necessary graphic 
         //properties
         Graphics2D g = (Graphics2D)watermarked.getGraphics();
         g.drawImage(image, 0, 0, null);
         AlphaComposite alphaChannel = AlphaComposite.getInstance(
                 AlphaComposite.SRC_OVER, 1f);
         g.setComposite(alphaChannel);
         g.setColor(Color.YELLOW);
         Font newFont = new Font("SansSerif", Font.BOLD, 20);
         g.setFont(newFont);
         FontMetrics fontMetrics = g.getFontMetrics();
         Rectangle2D rect = fontMetrics.getStringBounds(text, g);

         //calculate center of the image
         int centerX = (image.getWidth() - (int) rect.getWidth()) / 2;
         // drawString treats y as the baseline, so the text sits just above the vertical middle.
         int centerY = image.getHeight() / 2;

         //add text to image
         g.drawString(text, centerX, centerY);
         ImageIO.write(watermarked, type, destination);
         g.dispose();
     }
 
}
