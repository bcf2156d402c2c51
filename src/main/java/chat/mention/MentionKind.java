/*
 * Integer kind codes: MentionMap compares MentionRecord.type with AT, and with TOPIC in
 * findTopicKey.
 */
package chat.mention;

public interface MentionKind {
    int TOPIC = 1;
    int AT    = 2;
}
