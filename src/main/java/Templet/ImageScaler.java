/*
 * Resizes an image by reading its ARGB pixels, taking one source pixel for each target pixel, and
 * building the new image with alpha.
 */
package Templet;

import javax.microedition.lcdui.Image;

final class ImageScaler {
    /**
     * Resizes the image to width x height by nearest neighbour, keeping its transparency.
     */
    static Image scale(Image source, int width, int height) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] in = new int[sourceWidth * sourceHeight];
        source.getRGB(in, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Integer division rounds each source position down: shrinking a width of 240 to
                // 120, target x 5 reads source column 5*240/120 = 10.
                out[y * width + x] = in[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];
            }
        }
        return Image.createRGBImage(out, width, height, true);
    }
}
