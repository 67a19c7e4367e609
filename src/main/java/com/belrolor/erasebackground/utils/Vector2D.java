package com.belrolor.erasebackground.utils;

/**
 * Mutable 2D float vector. set and add change this instance and return it for chaining, while the
 * static helpers always return new vectors.
 */
public class Vector2D {
    // Vector Components
    private float x;
    private float y;

    public Vector2D() {}
    public Vector2D(Vector2D vector){
        this.x = vector.x;
        this.y = vector.y;
    }
    public Vector2D(float x, float y){
        this.x = x;
        this.y = y;
    }

    /**
     * this method returns x component of this vector
     * @return float value x
     */
    public float getX() { return x; }

    /**
     * this method returns y component of this vector
     * @return float value y
     */
    public float getY() { return y; }

    /**
     * this method returns lenght of this vector
     * @return float value
     */
    public float getLength() {
        // Euclidean length, sqrt(x² + y²); for example (3, 4) gives 5.
        return (float)Math.sqrt((this.x * this.x) + (this.y * this.y));
    }

    /**
     * set new x and y value in this vector
     * @param vector new vector values
     * @return this vector
     */
    public Vector2D set(Vector2D vector) {
        this.x = vector.getX();
        this.y = vector.getY();
        return this;
    }

    public Vector2D set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    /**
     * adds new vector to this vector
     * @param vector new vector values to add
     * @return this vector
     */
    public Vector2D add(Vector2D vector) {
        this.x = this.x + vector.getX();
        this.y = this.y + vector.getY();
        return this;
    }

    /**
     * this method subctract two vector
     * @param v1 first vector
     * @param v2 second vector
     * @return calculated vector
     */
    public static Vector2D subtract(Vector2D v1, Vector2D v2) {
        return new Vector2D(v1.x - v2.x, v1.y - v2.y);
    }

    public static float getDistance(Vector2D v1, Vector2D v2) {
        return subtract(v1, v2).getLength();
    }

    /**
     * this method returns the signed angle in radians from v1 to v2
     * @param v1 first vector
     * @param v2 second vector
     * @return angle in radians
     */
    public static float getSignedAngleBetween(Vector2D v1, Vector2D v2) {
        // Normalizing keeps the direction, so atan2 gives the same angles; a zero vector becomes
        // (0, 0), whose atan2 is 0.
        v1 = Vector2D.getNormalized(v1);
        v2 = Vector2D.getNormalized(v2);

        double angle1 = Math.atan2(v1.y, v1.x);
        double angle2 = Math.atan2(v2.y, v2.x);
        // The difference is not wrapped, so it lies between -2π and 2π. For v1 at 170° and v2 at
        // -170° it gives -340° (in radians), not 20°.
        return (float) (angle2 - angle1);
    }

    /**
     * this method returns a normalized vector of the given vector reference
     * @param vector vector to normalize
     * @return normalized vector, or a zero vector if the length is zero
     */
    public static Vector2D getNormalized(Vector2D vector) {
        float len = vector.getLength();
        float nx = 0;
        float ny = 0;
        // A zero length returns (0, 0) rather than dividing by zero.
        if (len != 0) {
            nx = vector.x / len;
            ny = vector.y / len;
            return new Vector2D(nx, ny);
        }
        else
            return new Vector2D();
    }

    @Override
    public String toString() {
        return String.format("(%.4f, %.4f)", this.x, this.y);
    }
}
