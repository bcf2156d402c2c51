package app.nav.callback;

/** The navigation host a link-opening handler belongs to. */
public class NavHost {
}
