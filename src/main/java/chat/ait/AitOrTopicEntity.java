/*
 * Holds one @ or # span of the edited text: its visible text, a type string, an optional relation
 * number and a start offset that AitList and AitWatcher keep in step with edits.
 */
package chat.ait;

public class AitOrTopicEntity {



    public String content;
    // VideoContentType 的值：topic / at
    public String  type;
    /**
     * AitWatcher sets this to null whenever a topic's text changes by typing or deleting, and
     * insertEntity fills it from the chosen entry.
     */
    public String     relationNo;
    /**
     * 在文本中的起始位置
     */
    public int     start;

    public String getContent() {
        return content;
    }

    public String getRelationNo() {
        return relationNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "AitOrTopicEntity{" +
                "content='" + content + '\'' +
                ", type='" + type + '\'' +
                ", relationNo='" + relationNo + '\'' +
                ", start=" + start +
                '}';
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRelationNo(String relationNo) {
        this.relationNo = relationNo;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

}
