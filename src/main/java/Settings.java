/**
 * Mutable static options shared across the game. Music, effects, hints and display toggles start
 * on, with two players, two lives, level 1 and an 8x6 grid.
 */
final class Settings {
    static boolean musicOn = true;
    static boolean sfxOn = true;
    static int playerCount = 2;
    static int startLives = 2;
    static boolean hintsOn = true;
    static boolean tutorialOn = true;
    static int startLevel = 1;
    public static int speed = 1;
    public static int gridWidth = 8;
    public static int gridHeight = 6;
    static boolean showFps = true;
    static int difficulty = 2;
    static boolean autoSave = true;
    static boolean dropShadows = true;
    static boolean fullscreen = true;
    static boolean vibration = true;
}
