/*
 * Holds display and state options for a conversation: a type, a name, a tag list, text labels and
 * a set of flags. The flags are Boolean wrappers, so each can be true, false or null when never
 * set. Their getters return null in that last case, so callers unboxing into boolean must handle
 * it. getIgnoredClasses turns the tags into an array.
 */
package app.im.message;

import java.util.Arrays;
import java.util.List;

public class ChatOptions {
    /**
     * 会话类型
     */
    public int type;
    /**
     * 会话名称
     */
    public String name;
    /**
     * 所有的标签
     */
    public List<String> tags;
    public String title;
    public String subtitle;
    public String note;
    public String label;
    public Boolean selected;

    /**
     * No constructor sets these flags; each stays null until its setter runs.
     */
    public Boolean pinned;/*是否固定*/
    public Boolean hidden;/*是否隐藏*/
    public Boolean muted;/*是否禁音*/
    public Boolean archived;/*是否归档*/
    public Boolean blocked;/*是否屏蔽*/
    public Boolean locked;/*是否锁定*/
    public Boolean visible;/*是否可见*/
    public Boolean enabled;/*是否可用*/
    public Boolean starred;/*是否收藏*/
    public Boolean flagged;/*是否关注*/
    public Boolean readOnly;/*是否只读*/

    /**
     * Called with no tags, Java passes an empty array, which gives an empty list; only an explicit
     * null array leaves tags null.
     */
    public ChatOptions(int type, String name, String... tags) {
        this.name = name;
        this.type = type;
        if (tags != null) {
            // Arrays.asList returns a fixed-size list backed by the caller's array, so adding or
            // removing tags on it throws UnsupportedOperationException, and later changes to that
            // array show through.
            this.tags = Arrays.asList(tags);
        }
    }

    public String getLabel() {
        return label;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getStarred() {
        return starred;
    }

    public Boolean getFlagged() {
        return flagged;
    }

    public Boolean getArchived() {
        return archived;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setMuted(Boolean muted) {
        this.muted = muted;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getName() {
        return name;
    }

    public Boolean getLocked() {
        return locked;
    }

    public Boolean getMuted() {
        return muted;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Boolean getReadOnly() {
        return readOnly;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public String getNote() {
        return note;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public Boolean getBlocked() {
        return blocked;
    }

    public void setStarred(Boolean starred) {
        this.starred = starred;
    }

    public void setFlagged(Boolean flagged) {
        this.flagged = flagged;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public int getType() {
        return type;
    }

    /** Screens that ignore this update (the tags), never null. */
    public String[] getIgnoredClasses() {
        // toArray copies into a new array on each call, so editing the result leaves the tag list
        // unchanged.
        return tags == null ? new String[0] : tags.toArray(new String[0]);
    }

    public List<String> getTags() {
        return tags;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Replaces the list outright, null included, which getIgnoredClasses then reports as no tags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Leaves type at 0 and every reference field, tags included, at null.
     */
    public ChatOptions() {

    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
