/*
 * Plain holder; fromId and toId are the addresses paired with the from and to texts.
 */
package app.model;

// A trip saved in the "SavedTrips" preferences: its name, the from/to texts and their addresses.
public class SavedTrip {
    public String name;
    public String from;
    public String to;
    public String fromId;
    public String toId;
}
