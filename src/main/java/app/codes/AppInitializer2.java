/*
 * Offers a static init entry point whose empty body does nothing.
 */
package app.codes;

public class AppInitializer2 {

	public static void init() {
	}
}
