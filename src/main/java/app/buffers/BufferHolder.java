package app.buffers;

/** A growable buffer of values, [size] at the start (ComponentHandler's pair of buffers). */
public final class BufferHolder {
    public Object[] values;
    public int size;

    public BufferHolder(int size) {
        this.size = size;
        this.values = new Object[Math.max(size, 16)];
    }
}
