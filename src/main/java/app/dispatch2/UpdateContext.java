/*
 * Holds where an update happened: the channel object, its index and the track type, all final and
 * set at construction.
 */
package app.dispatch2;

/** Where an update happened: the channel, its index, and the track type (0-3). */
public final class UpdateContext {
    public final Object channel;
    public final int index;
    public final int type;

    public UpdateContext(Object channel, int index, int type) {
        this.channel = channel;
        this.index = index;
        this.type = type;
    }
}
