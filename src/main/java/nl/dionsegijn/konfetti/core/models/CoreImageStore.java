/*
 * Pairs images of type T with int ids: storeImage takes an image and yields an int, and getImage
 * takes an int and yields a T.
 */
package nl.dionsegijn.konfetti.core.models;

public interface CoreImageStore<T> {
    public abstract int storeImage(T image);

    public abstract T getImage(int id);
}
