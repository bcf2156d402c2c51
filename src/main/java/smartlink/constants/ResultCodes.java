/*
 * Integer result codes named after their own values. Only CODE_100 omits the explicit public
 * modifier, though interface fields are implicitly public, static and final anyway.
 */
package smartlink.constants;

public interface ResultCodes {

    static final int CODE_100 = 100;

    public static final int CODE_201 = 201;
    public static final int CODE_202 = 202;

    public static final int CODE_301 = 301;

    public static final int CODE_302 = 302;
    public static final int CODE_303 = 303;
    public static final int CODE_304 = 304;
    public static final int CODE_305 = 305;

    public static final int CODE_310 = 310;

}
