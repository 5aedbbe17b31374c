// Stand-in for Room's runtime (shrunk names), written for this project: a query with its bound
// values (h0.d_2).
package h0;

import java.util.Arrays;

/**
 * The SQL of a query and the values of its `?` parameters, bound through k0.f_2.
 */
public final class d_2 implements k0.f_2 {
    private final String sql;
    private final Object[] args;

    private d_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /**
     * A query with argCount parameters, all NULL until bound.
     */
    public static d_2 B(String sql, int argCount) {
        return new d_2(sql, argCount);
    }

    @Override
    public void r(int index, long value) {
        args[index - 1] = value;
    }

    @Override
    public void n(int index) {
        args[index - 1] = null;
    }

    @Override
    public void i(int index, String value) {
        args[index - 1] = value;
    }

    public String getSql() {
        return sql;
    }

    /**
     * The bound values in order: Long, String or null.
     */
    public Object[] getArgs() {
        return args.clone();
    }

    /**
     * Releases the query once its user is done: the bound values are dropped.
     */
    public void E() {
        // Room hands a released query back to a shared pool for reuse; here nothing is pooled, and
        // only the bound values are cleared.
        Arrays.fill(args, null);
    }
}
