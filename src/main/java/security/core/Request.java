/*
 * Plain mutable holder for one transport call: operation, mode number and string parameters.
 */
package security.core;

import java.util.HashMap;
import java.util.Map;

public class Request {
    public String operation;
    public int mode ;
    public Map<String, String> parameters = new HashMap<String, String>();
    public String tag;
    public String note;
}
