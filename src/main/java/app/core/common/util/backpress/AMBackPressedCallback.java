package app.core.common.util.backpress;

/** One handler of the back key, registered on an activity's AMBackPressedOwner. */
public abstract class AMBackPressedCallback {

    /** Returns true when the press was handled and must go no further. */
    public abstract boolean handleBackPressed(AMBackPressedOwner owner);
}
