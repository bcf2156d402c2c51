// Stand-in for Mob SMSSDK's EventHandler (SMS verification SDK; Mob's own repository, not served):
// gets each event's outcome, afterEvent(event, result, data).
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
