// Stand-in for Mob SMSSDK's EventHandler (SMS verification SDK; Mob's own repository, not served):
// gets each event's outcome, a(event, result, data) under the shrunk name the app overrides.
package cn.smssdk;

public class EventHandler {
    public void a(int event, int result, Object data) {
    }
}
