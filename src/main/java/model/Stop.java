/*
 * number is a string, so StopComparator parses its leading digits when sorting.
 */
package model;

// One row of the route list: route number, route name and colour.
public class Stop {
    public String number;
    public String name;
    public String color;
}
