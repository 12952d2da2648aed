// Stand-in for the stark library's AudioBean: one audio file of a list (path, name, duration in ms,
// modification time in s, selected row).
package stark.common.basic.media.bean;

public class AudioBean {
    private String path;
    private String name;
    private long duration;
    private long dateModified;
    private boolean selected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
