package app.handlers;

/**
 * Holds one story's title and number; both fields stay mutable.
 */
public class StoryItem {
    public String title;
    public int number;

    public StoryItem(String title, int number) {
        this.title = title;
        this.number = number;
    }

}
