/*
 * Describes a rectangle by its minimum corner x and y plus its width and height. DefaultImpls
 * holds shared bodies for set and contains, written only in terms of the getters and setters.
 */
package nl.dionsegijn.konfetti.core.models;

public interface CoreRect {
    public abstract boolean contains(int x, int y);

    public abstract float getHeight();

    public abstract float getWidth();

    public abstract float getX();

    public abstract float getY();

    public abstract void set(float x, float y, float width, float height);

    public abstract void setHeight(float height);

    public abstract void setWidth(float width);

    public abstract void setX(float x);

    public abstract void setY(float y);

    abstract class DefaultImpls {
        /**
         * Assigns x, y, width and height in that order through the setters, so an implementation
         * sees four separate updates rather than one.
         */
        public static void set(CoreRect _this, float x, float y, float width, float height) {
            _this.setX(x);
            _this.setY(y);
            _this.setWidth(width);
            _this.setHeight(height);
        }

        public static boolean contains(CoreRect _this, int x, int y) {
            // Both edges are inclusive: for a rect at x 10 with width 5, points with x from 10
            // through 15 pass. The int coordinates are widened to float before comparing, and a
            // negative width or height makes every point fail.
            return ((float) x) >= _this.getX() && ((float) x) <= _this.getX() + _this.getWidth() && ((float) y) >= _this.getY() && ((float) y) <= _this.getY() + _this.getHeight();
        }
    }
}
