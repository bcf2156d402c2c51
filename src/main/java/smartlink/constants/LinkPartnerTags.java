/*
 * String tags that share the cf.linkpartner prefix; each constant's name mirrors its value's
 * suffix, with dots written as underscores.
 */
package smartlink.constants;

public interface LinkPartnerTags {

    /**
     * The declaration order is not numeric, so refer to a tag by its name rather than its
     * position.
     */
    public static final String TAG_CF_2_1 = "cf.linkpartner.2.1";
    public static final String TAG_CF_2_2 = "cf.linkpartner.2.2";
    public static final String TAG_CF_2_4 = "cf.linkpartner.2.4";
    public static final String TAG_CF_1_1 = "cf.linkpartner.1.1";
    public static final String TAG_CF_1_3 = "cf.linkpartner.1.3";
    public static final String TAG_CF_4_1 = "cf.linkpartner.4.1";
    public static final String TAG_CF_4_2 = "cf.linkpartner.4.2";
    public static final String TAG_CF_4_3 = "cf.linkpartner.4.3";
    public static final String TAG_CF_5_1 = "cf.linkpartner.5.1";
    public static final String TAG_CF_5_2 = "cf.linkpartner.5.2";
    public static final String TAG_CF_5_3 = "cf.linkpartner.5.3";
    public static final String TAG_CF_0_1 = "cf.linkpartner.0.1";
    /**
     * The only tag whose suffix is a word rather than two numbers.
     */
    public static final String TAG_CF_BACK = "cf.linkpartner.back";

}
