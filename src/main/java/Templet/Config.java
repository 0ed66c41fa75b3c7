package Templet;

/**
 * Screen size used before the canvas reports its own.
 */
final class Config {
    /**
     * Portrait default of 240 x 320, used until the canvas reports its size.
     */
    static int screenWidth = 240;
    static int screenHeight = 320;
}
