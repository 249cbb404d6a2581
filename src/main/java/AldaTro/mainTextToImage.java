/*
 * Stamps a fixed yellow caption onto every image in one hard-coded folder and overwrites each file
 * in place. main lists the folder, decodes each entry to skip anything ImageIO cannot read, and
 * passes the file to addTextWatermark with its lowercased extension as the output format. That
 * method decodes the source again, copies it onto a new canvas, draws the text near the middle and
 * writes the canvas to the destination, which main sets to the source file itself.
 */
package AldaTro;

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
        String folder = "/home/alex/Desktop/Auto Blog/newalex/image_post/";
        File dir = new File(folder);
        // File.list returns null when the path is not a readable directory, and Arrays.asList then
        // throws NullPointerException before any file is handled.
        ArrayList<String> names = new ArrayList<>(Arrays.asList(dir.list()));
        System.out.println(names.size()); 
        for (String name : names) {
            System.out.println(name);
            String text = "Running Man Việt Nam: Lịch phát sóng, cách xem lại Running Man mùa 2 ha ha ha";
            File input = new File(folder + name);
            File output = new File(folder + name);
            BufferedImage image = null;
            try {
                image = ImageIO.read(input);
                // skip files that are not readable images
                if(image == null){
                    continue;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                continue;
            }
            try {
                mainTextToImage mainTextToImage = new mainTextToImage();
                // The format is the text after the last dot, so photo.JPG gives jpg; with no dot,
                // lastIndexOf gives -1 and the whole lowercased name is used.
                mainTextToImage.addTextWatermark(text, name.substring(name.lastIndexOf('.') + 1).toLowerCase(), input, output);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void addTextWatermark(String text, String type, File source, File destination) throws Exception {
        BufferedImage image = ImageIO.read(source);

        // Only png gets an ARGB canvas that keeps transparency; every other format gets an opaque
        // RGB canvas.
        int imageType = "png".equalsIgnoreCase(type) ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;

        BufferedImage watermarked = new BufferedImage(image.getWidth(), image.getHeight(), imageType);

        Graphics2D graphics = (Graphics2D) watermarked.getGraphics();
        graphics.drawImage(image, 0, 0, null);

        AlphaComposite alphaChannel = AlphaComposite.getInstance(AlphaComposite.SRC_OVER);
        graphics.setComposite(alphaChannel);

        graphics.setColor(Color.YELLOW);
        graphics.setFont(new Font("SansSerif", Font.BOLD, 20));
        FontMetrics fontMetrics = graphics.getFontMetrics();
        Rectangle2D rect = fontMetrics.getStringBounds(text, graphics);

        // Centres the measured width: an 800 px image and 300 px text give x = 250, and text wider
        // than the image gives a negative x and is clipped on both sides. centerY is the baseline,
        // so the glyphs sit just above the middle.
        int centerX = (image.getWidth() - (int) rect.getWidth()) / 2;
        int centerY = image.getHeight() / 2;

        graphics.drawString(text, centerX, centerY);

        ImageIO.write(watermarked, type, destination);
        graphics.dispose();
    }

}
