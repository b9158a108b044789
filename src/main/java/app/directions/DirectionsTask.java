/*
 * A single pause flag that pause sets and resume clears; nothing else here reads or changes it.
 */
package app.directions;

// A background job listed with the live map's overlays; it stands still while the map is paused.
public class DirectionsTask {
    public boolean paused;

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
