/*
 * Plain pair of display name and address; toString returns the name, so list rows and completion
 * text show it.
 */
package app.model;

// A place offered to the trip planner's inputs: a Places prediction or a favourite stop.
public class FavoritePlace {
    public String name;
    public String address;

    @Override
    public String toString() {
        // The auto-complete filter and the picked suggestion's text use this.
        return name;
    }
}
