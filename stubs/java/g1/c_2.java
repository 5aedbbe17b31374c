// Stand-in for the ad SDK's initialisation listener (shrunk name g1.c_2). It serves no ads.
package g1;

/**
 * Called once the ad SDK has finished initialising.
 */
public interface c_2 {
    void a(b_2 status);
}
