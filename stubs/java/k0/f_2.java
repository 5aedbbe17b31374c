// Stand-in for Room's runtime (shrunk names), written for this project: the bindings of a
// statement or query (k0.f_2). Positions start at 1.
package k0;

/**
 * Takes the values of a statement's or query's `?` parameters.
 */
public interface f_2 {
    /**
     * Binds a whole number at index.
     */
    void r(int index, long value);

    /**
     * Binds NULL at index.
     */
    void n(int index);

    /**
     * Binds text at index.
     */
    void i(int index, String value);
}
