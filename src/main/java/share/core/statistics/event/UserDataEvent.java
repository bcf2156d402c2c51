/*
 * Plain public holder: the strings start null and version starts at zero.
 */
package share.core.statistics.event;

/** Statistics record of a signed-in platform user: platform version, user name or id, user data JSON. */
public class UserDataEvent {
    public int version;
    public String name;
    public String data;
    public String userId;
}
