package app.handlers;

/**
 * Holds one story's title and icon (a drawable id); both fields stay mutable.
 */
public class StoryItem {
    public String title;
    public int icon;

    public StoryItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

}
