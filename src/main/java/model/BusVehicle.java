/*
 * Built by the schedule listener from the row's routeId and a blockId string.
 */
package model;

// A bus due at the selected stop: the line it runs on and its block, which locates it live.
public class BusVehicle {
    public String routeId;
    public String blockId;
}
