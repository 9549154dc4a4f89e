/**
 * Sound is muted exactly when ImageBank reports no sound available.
 */
interface InputFlags {

    static final boolean muted = !ImageBank.soundAvailable;
}
